/*
 * Runs a purchase flow for a goods item. askEquipAfterPurchase asks whether to equip right away,
 * checkBuyStatus queries checkGoodsBuy, and createOrder sends the one-item order. When the check's
 * isbBuy flag is set, its message is shown and the order waits for confirmation; otherwise the
 * order goes out directly. The equip choice travels unchanged through CheckBuyCallback and its
 * listeners into createOrder, where it decides whether an autoSetup extension is sent and which
 * toast appears.
 */
package com.garribex.live.presenter.store;

import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.store.callback.GoodsView;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.CreateOrderResponseEntity;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.store.entity.CheckBuyEntity;
import com.garribex.live.utils.ResModelCallback2;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;

public class GoodsPurchasePresenter extends BasePresenter<GoodsView> {
   public GoodsPurchasePresenter(GoodsView view) {
      super(view);
   }
   private void checkBuyStatus(Context context, final String goodsId, boolean equip) {
      Call<ResModel<CheckBuyEntity>> checkCall = ApiManager.getInstance().getLiveApi()
            .checkGoodsBuy(goodsId);
      checkCall.enqueue(new CheckBuyCallback(context,goodsId, equip));
      this.addCall(checkCall);
   }

   public void createOrder(final Context context, final String goodsId, final String extra, String price,
                           final boolean equip) {
      HashMap params;
      JSONObject json;
      Call<ResModel<CreateOrderResponseEntity>> orderCall;
      RequestBody body;
      params = new HashMap();
      if(equip) {
         // ask the server to equip the goods right after buying
         json = new JSONObject();
         json.put("autoSetup",Boolean.TRUE);
         // The object is stored as a string, so the body carries extention as escaped JSON text
         // such as "{\"autoSetup\":true}" rather than a nested object; without equip the key is
         // absent.
         params.put("extention",json.toJSONString());
      }

      params.put("goodsId", goodsId);
      params.put("goodsNum", 1);
      params.put("receiveUserId", 0);
      params.put("logoId", UserSession.getInstance().getSessionKey());
      body = toJsonBody(params);

      orderCall = ApiManager.getInstance().getOrderApi().generateOrder(body);
      orderCall.enqueue(new ResModelCallback2<CreateOrderResponseEntity>() {
         @Override
         public void onSuccess(CreateOrderResponseEntity data) {
            // The toast depends on equip: an equip request shows the equip text, a plain purchase
            // shows the purchase text.
            if(equip) {
               ToastUtils.showSuccess2("装备成功");
            }else {
               ToastUtils.showFail("购买成功");
            }
         }

         @Override
         public void onError(Throwable error) {
            // Only 20020 opens a dialog, other ApiException codes give no feedback, and non-API
            // errors show a network toast.
            if(error instanceof ApiException) {
               // 20020: balance too low, offer to recharge
               if(((ApiException) error).getErrorCode() == 20020) {
                  DialogUtils.showTwoButtons(context, error.getMessage(), "去支付", (dialog, which) -> {
                     dialog.dismiss();
                     // Both buttons report an analytics event through MobclickAgent:
                     // recharge_by_goods when the user goes to pay, and shop_no_pay with the goods
                     // ID when they cancel.
                     MobclickAgent.onEvent(context, "recharge_by_goods");
                     AccountActivity.launch(context);
                  }, "取消", (dialog, which) -> {
                     dialog.dismiss();
                     HashMap eventParams = new HashMap();
                     eventParams.put("ID", goodsId + "");
                     MobclickAgent.onEvent(context, "shop_no_pay", eventParams);
                  }).setCancelable(false);

               }

            }else {
               ToastUtils.showFail2("网络异常");
            }
         }
      });
      this.addCall(orderCall);
   }

   /**
    * Entry point of the flow. Either answer leads to checkBuyStatus, differing only in the equip
    * flag, and the dialog cannot be cancelled, so one button must be chosen.
    */
   public void askEquipAfterPurchase(Context context, String goodsId) {
      DialogUtils.showTwoButtons(context, "是否直接装备座驾", "是",new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            checkBuyStatus(context,goodsId, true);
         }
      }, "否", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            checkBuyStatus(context,goodsId, false);
            dialog.dismiss();
         }
      }).setCancelable(false);
   }


   /**
    * Handles the checkGoodsBuy response. As an inner class it can call the outer createOrder, and
    * it keeps the request's context, goodsId and equip for its dialog listeners.
    */
   class CheckBuyCallback extends ResModelCallback2<CheckBuyEntity> {
      final Context context;
      final String goodsId;
      final boolean equip;
      CheckBuyCallback(Context context, String goodsId, boolean equip) {
         this.context = context;
         this.goodsId = goodsId;
         this.equip = equip;
      }

      @Override
      public void onError(Throwable e) {
         // A failed check ends the flow with no order created.
         ToastUtils.showFail2(e.getMessage());
      }

      @Override
      public void onSuccess(CheckBuyEntity checkBuyEntity) {
         // When isbBuy is true the server message is shown and ordering waits for the confirm
         // button; when false the order is placed at once with null extra and price "0".
         if(checkBuyEntity.isbBuy()) {
            String message = checkBuyEntity.getMsg();
            DialogUtils.showTwoButtons(context, message, "确定", new ConfirmEquipListener(this),"取消", new CancelEquipListener(this)).setCancelable(false);
         }else {
            createOrder(context, this.goodsId, null,"0",equip);
         }
      }


      /**
       * Reads context, goodsId and equip from its owning callback, then places the same order as
       * the direct branch.
       */
      class ConfirmEquipListener implements DialogInterface.OnClickListener {

         final CheckBuyCallback owner;

         ConfirmEquipListener(CheckBuyCallback owner) {
            this.owner = owner;
         }

         @Override
         public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            CheckBuyCallback callback = this.owner;
            createOrder(callback.context, callback.goodsId, null,"0",callback.equip);
         }
      }

      /**
       * Cancel only closes the dialog; no order is sent.
       */
      class CancelEquipListener implements DialogInterface.OnClickListener {

         final CheckBuyCallback owner;

         CancelEquipListener(CheckBuyCallback owner) {
            this.owner = owner;
         }

         @Override
         public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
         }
      }
   }

}
