/*
 * Shows a dialog fragment that lists bag items in a horizontal row with the user's diamond
 * balance, and lets the user buy the gift bag. onCreateView binds the views and then calls
 * initView. initView builds the adapter, the FestivalListModel and a BListLoader around one shared
 * list, and each successful load refreshes the adapter and the balance text. buyGift enqueues the
 * model's purchase call. On success it notifies the listener, posts balance and purchase events,
 * and closes; on failure it either offers a recharge or hands the error on. onDestroy cancels a
 * pending purchase call.
 */
package com.garribex.live.ui.live.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.adapter4.BagInfoAdapter;
import com.garribex.live.module.live.event.GiftBagPurchasedEvent;
import com.garribex.live.event.TextValue;
import com.garribex.live.ui.live.entity.BagInfoEntity;
import com.garribex.live.ui.live.entity.PayChargeResult;
import com.garribex.live.ui.live.model.FestivalListModel;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 庆典弹窗
 */
public class FestivalDialog extends BaseDialogFragment {
    /**
     * Read only once, when initView builds the model, so setFestivalId has to be called before the
     * view is created for the value to reach the request.
     */
    String festivalId;

    public void setFestivalId(String festivalId) {
        this.festivalId = festivalId;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    BagInfoAdapter adapter;
    /**
     * The adapter and the model are given this same list instance; refreshBalance only calls
     * notifyDataSetChanged and never touches the list itself.
     */
    List<BagInfoEntity.ListBean> bagItems = new ArrayList<>();
    FestivalListModel model;
    BListLoader loader;
    io.reactivex.disposables.Disposable disposable;

    /**
     * Kept so onDestroy can cancel the purchase request if it is still running.
     */
    Call<ResModel<PayChargeResult>> giftBagCall;
    private FestivalDialog.OnSuccessListener successListener = null;

    public void setOnSuccessListener(FestivalDialog.OnSuccessListener successListener) {
        this.successListener = successListener;
    }

    public interface OnSuccessListener {
        void onSuccess();
    }

    /**
     * Runs on each loader success; the balance shown is the diamond value of the loaded
     * BagInfoEntity, formatted through the balance_str resource.
     */
    private void refreshBalance(boolean isRefresh, ResModel<BagInfoEntity> result) {
        adapter.notifyDataSetChanged();
        tvDiamond.setText(LiveApplication.getInstance().getString(R.string.balance_str, result.getData().getDiamond()));
    }


    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new BagInfoAdapter(bagItems);
        recyclerView.setAdapter(adapter);
        // The model receives both the shared item list and the festival id, which is why the id
        // must already be set.
        model = new FestivalListModel(bagItems,festivalId);
        loader = new BListLoader(this, model);
        // The loader's listener hands back an untyped result, so it is cast to
        // ResModel<BagInfoEntity> before the balance can be read.
        loader.setOnLoadSuccessListener((isRefresh, result) -> refreshBalance(isRefresh, (ResModel<BagInfoEntity>) result));
        loader.load();
    }



    public void buyGift() {
        // Each tap creates a new call and overwrites the field, so onDestroy can cancel only the
        // most recent purchase.
        giftBagCall = model.getGiftBag();
        giftBagCall.enqueue(new ResModelCallback2<PayChargeResult>() {
            @Override
            public void onSuccess(PayChargeResult res) {
                // The listener is optional and is only invoked after a successful purchase.
                if (successListener != null) {
                    successListener.onSuccess();
                }
                // The new virtual balance goes out as a TextValue, followed by a
                // GiftBagPurchasedEvent, so EventBus subscribers can update without holding a
                // reference to this dialog.
                EventBus.getDefault().post(new TextValue(res.getBalance_virtual()));
                EventBus.getDefault().post(new GiftBagPurchasedEvent());
                ToastUtils.showSuccess2(res.getMsg());
                // The state-loss variant is used because the network callback can arrive after the
                // fragment's state has been saved.
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(Throwable t) {
                // 20020: balance too low to send the gift
                if (t instanceof ApiException && ((ApiException) t).getErrorCode() == 20020) {
                    // The prompt is made non-cancelable, so the user must pick either cancel or
                    // recharge; recharge goes to onRechargeClicked.
                    DialogUtils.showWithCancel(getContext(), "当前余额不足，充值才能继续送礼哦", "取消", "充值", (dialog, which) -> onRechargeClicked(dialog, which))
                            .setCancelable(false);
                } else {
                    // Every failure other than the low-balance code goes to the shared API error
                    // handler.
                    ApiErrorHandler.handleError(t);
                }

            }

            // Logs the analytics event first, then opens the account screen so the user can top
            // up.
            private void onRechargeClicked(DialogInterface dialog, int which) {
                MobclickAgent.onEvent(getContext(), "live_room_recharge_by_gift");
                AccountActivity.launch(getContext());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_festival, container, false);
        // Binding must come before initView, which uses recyclerView and tvDiamond straight away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * No id is given here; the generated binding attaches this method to the tv_buy view.
     */
    @OnClick
    public void onClickBuy() {
        buyGift();
    }

    /**
     * The generated binding attaches this method to the ibtn_quit view.
     */
    @OnClick
    public void onClickDismiss() {
        dismiss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (disposable != null) {
            disposable.dispose();
        }
        // Cancels the purchase request if one was started.
        if (giftBagCall != null) {
            giftBagCall.cancel();
        }
    }
}
