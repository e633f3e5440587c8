/*
 * Places a one-item order for a goods entry through the order API and reports the outcome. On
 * success it posts the returned wealth value on the EventBus and ends the loading state. On
 * failure it either offers a recharge dialog or shows a network toast. The Context is captured by
 * the callback so the dialog and the account screen can still be opened once the response arrives.
 */
package com.garribex.live.presenter.store;

import android.content.Context;

import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.event.TextValue;
import com.garribex.live.store.callback.LoadingView2;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.CreateOrderResponseEntity;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.utils.ResModelCallback2;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;

public class GoodsBuyPresenter extends BasePresenter<LoadingView2> {
   public GoodsBuyPresenter(LoadingView2 view) {
      super(view);
   }

   public void buyGoodsWithWealth(final Context context, String goodsId, String logo) {

      // Loading is switched on before the request, and both callback branches switch it off again
      // behind a null check on view.
      view.setLoading(true);
      HashMap params = new HashMap();
      params.put("goodsId", goodsId);
      params.put("goodsNum", 1);
      params.put("receiveUserId", 0);
      params.put("logoId", UserSession.getInstance().getSessionKey());
      // The map is serialised into the JSON request body by the inherited toJsonBody; the quantity
      // is fixed at 1 and receiveUserId at 0.
      RequestBody createOrderBody = toJsonBody(params);

      Call<ResModel<CreateOrderResponseEntity>> createOrderCall = ApiManager.getInstance().getOrderApi().generateOrder(createOrderBody);

      createOrderCall.enqueue(new ResModelCallback2<CreateOrderResponseEntity>() {
         @Override
         public void onError(Throwable error) {
            if(view != null) {
               view.setLoading(false);
            }
            // An ApiException carries a server error code, and only 20020 opens a dialog. Any
            // other code ends with just the loading state cleared.
            if(error instanceof ApiException) {
               // 20020: balance too low, offer to recharge
               if(((ApiException) error).getErrorCode() == 20020) {
                  DialogUtils.showTwoButtons(context,error.getMessage(), "去支付", (dialog, which) -> {
                     dialog.dismiss();
                     AccountActivity.launch(context);
                  },"取消", (dialog, which) -> dialog.dismiss()).setCancelable(false);
               }

            }else {
               // Errors that are not an ApiException, such as transport failures, get one generic
               // toast.
               ToastUtils.showFail2("网络异常");
            }
         }

         @Override
         public void onSuccess(CreateOrderResponseEntity data) {
            if(view != null) {
               EventBus.getDefault().post(new TextValue(data.getWealth()));
               view.setLoading(false);
               view.hideLoading();
            }
         }
      });
      addCall(createOrderCall);
   }
}
