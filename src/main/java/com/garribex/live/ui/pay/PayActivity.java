/*
 * Payment screen for an order passed in the launching intent. It shows the order's amount and
 * item, lists the pay types from the intent, and on the pay button dispatches by the selected type
 * to PayPresenter. The presenter reports back through the PayView callbacks implemented here.
 * Results can also arrive as ValueHolder events on EventBus, which map to onFailure, onClose,
 * onSuccess2 or an error toast. Most outcome callbacks log a MobclickAgent event keyed by the
 * order's change_rmb, open a follow-up screen and finish.
 */
package com.garribex.live.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.OrderEntity;
import com.garribex.live.ui.mine.entity.PayTypeEntity;
import com.garribex.live.ui.pay.holder.ValueHolder;
import com.garribex.live.ui.pay.mvp.PayPresenter;
import com.garribex.live.ui.pay.mvp.PayRequests;
import com.garribex.live.ui.pay.mvp.PayViewHelper;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.FragmentNavigator;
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

public class PayActivity extends BaseActivity implements PayPresenter.PayView, OneKeyLoginCallback {


    PayTypeAdapter adapter;

    private OrderEntity order;

    private PayPresenter presenter;

    /**
     * Written by showPaymentString whenever a non-empty payment string arrives.
     */
    private String paymentString;

    @BindView(R.id.tv_diamond_num)
    TextView mDiamondNumTv;
    @BindView(R.id.tv_money)
    TextView mMoneyTv;
    @BindView(R.id.lv_pay_type)
    RecyclerView lvPayType;
    @BindView(R.id.iv_diamond)
    ImageView mIconIv;
    @BindView(R.id.btn_pay_money)
    Button mPayBtn;

    /**
     * A blank selected type or a blank or "0" change_rmb stops with a toast. After that, type "3"
     * and "2" request a QR code with mode "1" and "2", "1" calls payWeChat and "0" calls
     * payAliPay. Types "4" and "5" choose showXiaoPay or showXiaoPayH5 from the order's pay_type,
     * passing "0" or "1". For example, type "4" with pay_type "1" calls showXiaoPayH5(o_id, "0").
     * Any other type, or a pay_type other than "0" or "1", does nothing.
     */
    @OnClick
    public void onClick() {

        String type = adapter.getSelectedType();
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showFail2("请选择支付方式");
            return;
        }
        if (TextUtils.isEmpty(order.getChange_rmb()) || order.getChange_rmb().equals("0")) {
            ToastUtils.showFail2("支付出错,请重新选择套餐");
            return;
        }

        if (type.equals("3")) {
            presenter.showQrcode(order.getO_id(), "1");
        } else if (type.equals("2")) {
            presenter.showQrcode(order.getO_id(), "2");
        } else if (type.equals("1")) {
            presenter.payWeChat(order);
        } else if (type.equals("0")) {
            presenter.payAliPay(order);
        } else if (type.equals("4")) {
            if (order.getPay_type().equals("0")) {
                presenter.showXiaoPay(order.getO_id(), "0");
            } else if (order.getPay_type().equals("1")) {
                presenter.showXiaoPayH5(order.getO_id(), "0");
            }
        } else if (type.equals("5")) {
            if (order.getPay_type().equals("0")) {
                presenter.showXiaoPay(order.getO_id(), "1");
            } else if (order.getPay_type().equals("1")) {
                presenter.showXiaoPayH5(order.getO_id(), "1");
            }
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both setup steps read intent extras put there by start(); setupViews assigns order,
        // which onClick and every callback dereference.
        initPayTypeList();
        setupViews();

        PayRequests requests = new PayRequests();
        // The presenter gets this activity as its PayView, so its results come back through the
        // overrides below.
        this.presenter = new PayPresenter(this, requests);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no threadMode, EventBus delivers on the posting thread, so these UI calls run on
     * whichever thread posted the ValueHolder.
     */
    @Subscribe
    public void onWxPayEvent(ValueHolder event) {
        // Value 0 goes to onFailure, 1 to onClose, and -1 only shows a toast and leaves the screen
        // open. Any other value, for example 2, goes to onSuccess2.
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

    private void setupViews() {

        // Reads the OrderEntity that start() stored under "order"; launching without that extra
        // leaves order null.
        order = (OrderEntity) getIntent().getSerializableExtra("order");

        mMoneyTv.setText(getString(R.string.pay_money, order.getChange_rmb()));
        mPayBtn.setText(getString(R.string.ok_pay_money, order.getChange_rmb()));

        // A non-blank virtual_count other than "0" shows the diamond icon with the count.
        // Otherwise a non-blank shop name is shown without the icon. If both are missing, the text
        // view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(order.getVirtual_count()) && !order.getVirtual_count().equals("0")) {
            mIconIv.setVisibility(View.VISIBLE);
            mDiamondNumTv.setText(getString(R.string.diamond_num, order.getVirtual_count()));
        } else if (!TextUtils.isEmpty(order.getShopName())) {
            mIconIv.setVisibility(View.GONE);
            mDiamondNumTv.setText(order.getShopName());
        }
    }

    private void initPayTypeList() {
        // The list is read back from the extra that start() put under "payType"; the cast there
        // means the list passed in must itself be Serializable.
        List<PayTypeEntity> list = (List<PayTypeEntity>) getIntent().getSerializableExtra("payType");
        // Pay types are laid out two per row.
        lvPayType.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new PayTypeAdapter(PayActivity.this, list);
        lvPayType.setAdapter(adapter);
    }


    public static void start(Context context, OrderEntity orderEntity, List<PayTypeEntity> payTypeEntityList) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("order", orderEntity);
        intent.putExtra("payType", (Serializable) payTypeEntityList);
        context.startActivity(intent);
    }

    @Override
    public void showAliPayForm(String form) {
        PayViewHelper.setupPayView(this, form);
    }

    @Override
    public void openPayPage(String url) {
        FragmentNavigator.getInstance().openBrowser(this, url);
        finish();
    }

    /**
     * Logs the recharge event, then maps the selected type back to a QRCodePayActivity mode: "2"
     * opens mode 2 and "3" opens mode 1. Any other type opens nothing, but the activity still
     * finishes.
     */
    @Override
    public void showBarcode(String url) {

        HashMap<String, String> params = new HashMap<>();
        params.put("ID", order.getChange_rmb());
        MobclickAgent.onEvent(this, "m_recharge", params);

        String type = adapter.getSelectedType();
        switch (type) {
            case "2":
                QRCodePayActivity.start(this, 2, url);
                break;
            case "3":
                QRCodePayActivity.start(this, 1, url);
                break;
        }
        finish();
    }

    /**
     * Kept in the weiChatPayInfo field before the WeChat payment is started with it.
     */
    @Override
    public void showWeChatPayInfo(WeiChatPayInfo weiChatPayInfo) {
        this.weiChatPayInfo = weiChatPayInfo;
        WeiChatPay weiChatPay = new WeiChatPay(this);
        weiChatPay.pay(weiChatPayInfo);
    }

    /**
     * The WeChat flow continues outside this screen, so the activity closes once it has started.
     */
    @Override
    public void onWeChatPayStarted() {
        finish();
    }

    /**
     * Logs m_recharge_error with the order amount, shows the pay_call_back toast and opens
     * PayFailedActivity for the order; onClose does the same steps.
     */
    @Override
    public void onSuccess2() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ID", order.getChange_rmb());
        MobclickAgent.onEvent(this, "m_recharge_error", params);
        ToastUtils.showFail2(R.string.pay_call_back);
        PayFailedActivity.start(this, order);
        finish();
    }

    @Override
    public void onClose() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ID", order.getChange_rmb());
        MobclickAgent.onEvent(this, "m_recharge_error", params);
        ToastUtils.showFail2(R.string.pay_call_back);
        PayFailedActivity.start(this, order);
        finish();
    }

    /**
     * Logs m_recharge and opens PaySuccessActivity before finishing; a ValueHolder value of 0 also
     * lands here.
     */
    @Override
    public void onFailure() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ID", order.getChange_rmb());
        MobclickAgent.onEvent(this, "m_recharge", params);
        PaySuccessActivity.start(this);
        finish();
    }

    /**
     * Unlike the other outcomes, an error keeps the screen open after logging and handing the
     * throwable to ApiErrorHandler.
     */
    @Override
    public void showError(Throwable e) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ID", order.getChange_rmb());
        MobclickAgent.onEvent(this, "m_recharge_error", params);
        ApiErrorHandler.handleError(e);
    }


    private WeiChatPayInfo weiChatPayInfo;

    /**
     * Same steps as openPayPage: open the URL in the browser navigator, then finish.
     */
    @Override
    public void showPayUrl(String url) {

        FragmentNavigator.getInstance().openBrowser(this, url);
        finish();
    }

    @Override
    public void showPaymentString(String payment) {

        // TextUtils.isEmpty also treats null as empty, so a missing payment string is ignored and
        // the screen stays as it is.
        if (!TextUtils.isEmpty(payment)) {
            paymentString = payment;
            // PayManager failures are printed, reported to analytics and passed to ApiErrorHandler.
            // The listener is set only after startPay returns.
            try {
                PayManager payManager = new PayManager(this);
                payManager.startPay(payment);
                payManager.setPayListener(this);
            } catch (Exception e) {
                e.printStackTrace();

                MobclickAgent.reportError(this, e);
                ApiErrorHandler.handleError(e);
            }
        }
    }


}
