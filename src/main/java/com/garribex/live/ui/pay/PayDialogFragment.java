/*
 * Bottom-sheet dialog that lists pay types for a goods item and starts payment as soon as a type
 * is tapped. newInstance packs the goods, pay-type list and jump scheme into arguments.
 * createDialog builds the window, binds views, then reads those arguments and creates the
 * PayPresenter. onItemClick validates the tap and calls presenter.payGoods, whose results return
 * through the PayView callbacks here or as ValueHolder events on EventBus. Most outcomes dismiss
 * the dialog, and every destroy posts a PayPlaceholder event.
 */
package com.garribex.live.ui.pay;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.entity.AccountEntity;
import com.garribex.live.ui.mine.entity.PayTypeEntity;
import com.garribex.live.ui.pay.holder.PayPlaceholder;
import com.garribex.live.ui.pay.holder.ValueHolder;
import com.garribex.live.ui.pay.mvp.PayPresenter;
import com.garribex.live.ui.pay.mvp.PayRequests;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.live.utils.FragmentNavigator;
import com.pay.paytypelibrary.PayUtil;
import com.brivirix.interfaces.OneKeyLoginCallback;
import com.brivirix.model.WeiChatPayInfo;
import com.brivirix.pay.PayManager;
import com.brivirix.pay.weichatpay.WeiChatPay;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayDialogFragment extends BaseDialogFragment implements PayPresenter.PayView, OneKeyLoginCallback, PayTypeAdapter.OnItemClickListener {


    PayTypeAdapter adapter;
    @BindView(R.id.act_pay_type_lv)
    RecyclerView lvPayType;
    private PayPresenter presenter;

    /**
     * Set from the "order" argument; the analytics calls in the callbacks read its payGoodsAmont.
     */
    private AccountEntity.GoodsListBean goods;
    /**
     * Passed unchanged to every payGoods call.
     */
    String jumpScheme;

    /**
     * setupPayTypes uses the bound RecyclerView, so this has to run after ButterKnife.bind in
     * createDialog. The root argument is not read.
     */
    private void initViews(View root) {
        setupPayTypes();

        goods = (AccountEntity.GoodsListBean) getArguments().getSerializable("order");

        PayRequests requests = new PayRequests();
        this.presenter = new PayPresenter(this, requests);
    }


    /**
     * The goods item is stored under the key "order", which initViews reads back, and the list is
     * cast to Serializable to fit in the Bundle.
     */
    public static PayDialogFragment newInstance(AccountEntity.GoodsListBean goods, List<PayTypeEntity> payTypeEntityList, String scheme) {
        Bundle args = new Bundle();
        args.putSerializable("order", goods);
        args.putSerializable("payType", (Serializable) payTypeEntityList);
        args.putString("jump_scheme", scheme);

        PayDialogFragment dialog =  new PayDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Registering this fragment as the item listener makes a tap on a pay type start the payment
     * directly.
     */
    private void setupPayTypes() {
        List<PayTypeEntity> list = (List<PayTypeEntity>) getArguments().getSerializable("payType");
        jumpScheme = getArguments().getString("jump_scheme");
        lvPayType.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PayTypeAdapter(getContext(), list);
        lvPayType.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.FullBottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.layout_pay_dialog);

        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();

        // Anchors the window to the bottom edge and stretches it to full width; the height comes
        // from the style and layout.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;


        window.setAttributes(layoutParams);

        // The layout is set on the Dialog itself, so binding searches the dialog; lvPayType must
        // be bound before initViews uses it.
        ButterKnife.bind(this, dialog);

        initViews(null);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so ValueHolder results are only handled
        // while the fragment exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The PayPlaceholder event goes out on every destroy, whether or not a payment finished,
        // and before this fragment leaves the bus.
        EventBus.getDefault().post(new PayPlaceholder());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same mapping as PayActivity: 0 calls onFailure, 1 calls onClose, -1 shows a toast and any
     * other value calls onSuccess2. With no threadMode, delivery happens on the posting thread.
     */
    @Subscribe
    public void onWxPayEvent(ValueHolder event) {
        if (event.getValue() == 0) {
            onFailure();
        } else if (event.getValue() == 1) {
            onClose();
        } else if (event.getValue() == -1) {
            ToastUtils.showFail2("error sign");
        } else {
            onSuccess2();
        }
    }

    /**
     * The form goes straight to PayUtil.CashierPay. A failure is printed and handed to
     * ApiErrorHandler, and the dialog stays open.
     */
    @Override
    public void showAliPayForm(String form) {

        try {
            PayUtil.CashierPay(getActivity(), form);
        } catch (Exception e) {
            e.printStackTrace();
            ApiErrorHandler.handleError(e);
        }
    }

    @Override
    public void openPayPage(String url) {
        FragmentNavigator.getInstance().openBrowser(getActivity(), url);
        dismissDialog();
    }

    /**
     * The analytics ID is payGoodsAmont concatenated with an empty string, so a null amount is
     * logged as "null". Type "2" opens QR mode 2 and "3" opens mode 1; the dialog is dismissed
     * either way.
     */
    @Override
    public void showBarcode(String url) {

        HashMap<String, String> params = new HashMap<>();
        params.put("ID", goods.getPayGoodsAmont()+"");
        MobclickAgent.onEvent(getActivity(), "m_recharge", params);

        String type = adapter.getSelectedType();
        switch (type) {
            case "2":
                QRCodePayActivity.start(getActivity(), 2, url);
                break;
            case "3":
                QRCodePayActivity.start(getActivity(), 1, url);
                break;
        }
        dismissDialog();
    }

    @Override
    public void showWeChatPayInfo(WeiChatPayInfo weiChatPayInfo) {
        WeiChatPay weiChatPay = new WeiChatPay(getActivity());
        weiChatPay.pay(weiChatPayInfo);
    }

    @Override
    public void onWeChatPayStarted() {
        dismissDialog();
    }

    /**
     * Logs m_recharge_error with the amount and dismisses without a toast.
     */
    @Override
    public void onSuccess2() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ID", goods.getPayGoodsAmont()+"");
        MobclickAgent.onEvent(getContext(), "m_recharge_error", params);
        dismissDialog();
    }

    /**
     * Unlike onSuccess2, this logs m_recharge_error with an empty parameter map and shows the
     * pay_call_back toast before dismissing.
     */
    @Override
    public void onClose() {
        HashMap<String, String> params = new HashMap<>();
        MobclickAgent.onEvent(getActivity(), "m_recharge_error", params);
        ToastUtils.showFail2(R.string.pay_call_back);
        dismissDialog();
    }

    /**
     * Logs m_recharge, marks the session's user info with setIsRechange(1) and shows pay_success2;
     * a ValueHolder value of 0 lands here.
     */
    @Override
    public void onFailure() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ID", goods.getPayGoodsAmont()+"");
        MobclickAgent.onEvent(getActivity(), "m_recharge", params);

        UserSession.getInstance().getUserInfo().setIsRechange(1);
        ToastUtils.showSuccess2(R.string.pay_success2);

        dismissDialog();
    }

    /**
     * Logs and reports the error but leaves the dialog open so another type can be tried.
     */
    @Override
    public void showError(Throwable e) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ID", goods.getPayGoodsAmont()+"");
        MobclickAgent.onEvent(getActivity(), "m_recharge_error", params);

        ApiErrorHandler.handleError(e);
    }

    @Override
    public void showPayUrl(String url) {

        FragmentNavigator.getInstance().openBrowser(getActivity(), url);
        dismissDialog();
    }

    @Override
    public void showPaymentString(String payment) {

        // An empty payment string is ignored, and startPay failures go to ApiErrorHandler.
        if (!TextUtils.isEmpty(payment)) {
            try {
                PayManager payManager = new PayManager(getActivity());
                payManager.startPay(payment);
                payManager.setPayListener(this);
            } catch (Exception e) {
                e.printStackTrace();
                ApiErrorHandler.handleError(e);
            }
        }
    }

    /**
     * Each check returns after its toast, in this order: blank type id, then a blank or "0" goods
     * amount, then a missing payment app. For example, a "SAND_WEIXIN_APP" type tapped without the
     * com.tencent.mm package installed stops at the last check and never reaches the presenter.
     */
    @Override
    public void onItemClick(View v, PayTypeEntity entity) {
        if (TextUtils.isEmpty(entity.getId())) {
            ToastUtils.showFail2("请选择支付方式");
            return;
        }
        if (TextUtils.isEmpty(goods.getPayGoodsAmont()) || goods.getPayGoodsAmont().equals("0")) {
            ToastUtils.showFail2("支付出错,请重新选择套餐");
            return;
        }

        if (entity.getType().equals("SAND_ALIPAY_APP") && !VersionUtils.isAppInstalled(getContext(), "com.eg.android.AlipayGphone")) {
            ToastUtils.showFail2("请先安装支付宝");
            return;
        } else if (entity.getType().equals("SAND_WEIXIN_APP") && !VersionUtils.isAppInstalled(getContext(), "com.tencent.mm")) {
            ToastUtils.showFail2("请先安装微信");
            return;
        }

        //自定义支付需要自己传递支付的金额
        if (goods.isCustomPay()) {
            presenter.payGoods(goods, entity.getId(), goods.getPayGoodsAmont(),getActivity(), jumpScheme);
        } else {
            // Fixed-price goods pass null as the amount; both branches send the tapped type's id
            // and the jump scheme from the arguments.
            presenter.payGoods(goods, entity.getId(), null, getActivity(), jumpScheme);
        }
    }

}
