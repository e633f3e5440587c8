/*
 * Shows VIP packages and payment methods in a dialog and runs a purchase through VipPresenter.
 * onCreateView binds the views, registers with EventBus, applies the cancelable flag and calls
 * initView, which sets the state hint, builds both lists and starts loading packages into
 * vipPackages. Tapping a package asks the presenter to create an order, and onOrderCreated then
 * sends the payment request that matches the selected pay type. Results come back through the
 * VipView callbacks and through ValueHolder events. onVipStatusChanged(true) shows the success
 * dialog and closes this one.
 */
package com.garribex.live.ui.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garribex.lib.base.BaseDialogFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.rv.LineDividerItemDecoration;
import com.garribex.live.LiveApplication;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.entity.OrderEntity;
import com.garribex.live.ui.pay.holder.ValueHolder;
import com.garribex.live.ui.vip.adapter.PayTypeAdapter;
import com.garribex.live.ui.vip.adapter.VipPackageAdapter;
import com.garribex.live.ui.vip.entity.VipChangeEntity;
import com.garribex.live.ui.vip.entity.VipPackageEntity;
import com.garribex.live.ui.vip.mvp.VipModel;
import com.garribex.live.ui.vip.mvp.VipPresenter;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.FragmentNavigator;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.tencent.qcloud.tim.uikit.R;
import com.brivirix.interfaces.OneKeyLoginCallback;
import com.brivirix.model.WeiChatPayInfo;
import com.brivirix.pay.PayManager;
import com.brivirix.pay.weichatpay.WeiChatPay;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VipBuyDialogFrg extends BaseDialogFragment implements VipPresenter.VipView, OneKeyLoginCallback {
    /**
     * These view fields stay null until ButterKnife.bind in onCreateView fills them, so initView
     * must not run before that call.
     */
    @BindView(R.id.lvVipPackage)
    RecyclerView lvVipPackage;
    @BindView(R.id.lvPayWay)
    RecyclerView lvPayWay;
    @BindView(R.id.vMain)
    ViewGroup vMain;
    @BindView(R.id.ivVipBuyState)
    ImageView ivVipBuyState;
    @BindView(R.id.tvVipHint)
    TextView tvVipHint;
    /**
     * One list instance is shared by VipPackageAdapter and VipModel, so packages that the loader
     * puts in are the rows shown. Click positions index into this same list.
     */
    List<VipPackageEntity> vipPackages;
    int selectedDays = 0;
    /**
     * Holds the pay type codes from the server and is the same list payWayAdapter displays.
     * onOrderCreated compares the selected code as a string.
     */
    ArrayList<String> payTypes;
    PayTypeAdapter payWayAdapter;
    /**
     * Optional listener. It is called only from the close button, not when onVipStatusChanged
     * dismisses the dialog after a purchase.
     */
    OnDismissListener dismissListener;
    VipPresenter presenter;
    BListLoader loader;
    /**
     * Set on every pause and cleared on every resume, so each return to the foreground triggers
     * one loadUserInfo call. The first resume after creation triggers none.
     */
    boolean pendingRefresh = false;//是否等待刷新

    /**
     * Needs vipPackages, vMain and payWayAdapter to exist already, which is why initView calls it
     * last. Unlike VipBuyFrg, no RecyclerViewHelper is set for the package list here.
     */
    private void initLoader() {
        VipModel model = new VipModel(vipPackages);
        presenter = new VipPresenter(this);
        loader = new BListLoader(this, model);
        loader.setLoadStateHelper(new LoadStateHelper(vMain));
        loader.load();
        loader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<VipChangeEntity>>() {
            @Override
            public void onSuccess(boolean isRefresh, ResModel<VipChangeEntity> tResModel) {
                // Pay types are appended to the list the adapter already holds. The adapter is
                // then asked to reset its selection for the new contents.
                payTypes.addAll(tResModel.getData().getPay_type());
                payWayAdapter.resetSelection();
            }
        });
    }

    /**
     * Besides the pay-way list, the braced block also sets up the package list's layout manager
     * and a 1 dp divider in the line1 color. initPackageList supplies that list's adapter.
     */
    private void initPayWayList() {
        lvPayWay.setLayoutManager(new LinearLayoutManager(getContext()));
        lvPayWay.setNestedScrollingEnabled(false);
        payTypes = new ArrayList<>();
        // The adapter starts with an empty list and shows pay types only after the loader's
        // success callback fills payTypes.
        payWayAdapter = new PayTypeAdapter(getContext(), payTypes);
        lvPayWay.setAdapter(payWayAdapter);
        //套餐列表
        {
            lvVipPackage.setLayoutManager(new LinearLayoutManager(getContext()));
            lvVipPackage.addItemDecoration(new LineDividerItemDecoration(DensityUtils.dp2px(LiveApplication.getInstance(), 1.0F), 0, 0, ContextCompat.getColor(getContext(), R.color.line1)));
        }
    }

    /**
     * vipPackages is created here, so this must run before initLoader hands it to VipModel.
     */
    private void initPackageList() {
        vipPackages = new ArrayList<>();
        VipPackageAdapter packageAdapter = new VipPackageAdapter(vipPackages);
        lvVipPackage.setAdapter(packageAdapter);
        lvVipPackage.setNestedScrollingEnabled(false);
        // The adapter position is passed through unchanged and indexes vipPackages.
        packageAdapter.setOnItemClickListener((adapter, view, position) -> {
                onPackageSelected(position);
            });
    }


    /**
     * Reads the arguments that newInstance stored. States 0, 1 and 2 each pick a hint string and
     * an image, and any other value leaves the layout's defaults. A non-empty msg then replaces
     * only the hint text. For example, state 1 with msg "X" shows ic_vip_buy_state and the text
     * "X".
     */
    private void applyState() {
        int state = getArguments().getInt("state");
        String s = getArguments().getString("msg");
        switch (state) {
            case 0:
                tvVipHint.setText(R.string.vip_hint);
                ivVipBuyState.setImageResource(R.drawable.ic_vip_buy_state_3);
                break;
            case 1:
                tvVipHint.setText(R.string.vip_hint_2);
                ivVipBuyState.setImageResource(R.drawable.ic_vip_buy_state);
                break;
            case 2:
                tvVipHint.setText(R.string.vip_buy_text);
                ivVipBuyState.setImageResource(R.drawable.ic_vip_buy_state_2);
                break;
        }
        if (!TextUtils.isEmpty(s)) {
            tvVipHint.setText(s);
        }
    }


    /**
     * Package-private factory. Outside callers go through showVipBuy, which also handles
     * replacement.
     */
    static VipBuyDialogFrg newInstance(int state, String msg, boolean cancelable) {
        VipBuyDialogFrg frg = new VipBuyDialogFrg();
        Bundle b = new Bundle();
        b.putInt("state", state);
        b.putBoolean("cancelable", cancelable);
        b.putString("msg", msg);
        frg.setArguments(b);
        return frg;
    }

    /**
     * Records the package's days and asks for an order. Payment itself starts only when the
     * presenter reports the order in onOrderCreated.
     */
    private void onPackageSelected(int position) {
        String id = vipPackages.get(position).getId();
        selectedDays = vipPackages.get(position).getDays();
        presenter.createPayOrder(id);
    }


    /**
     * 显示vip弹窗
     */
    public static VipBuyDialogFrg showVipBuy(FragmentManager fm, int state, String msg, boolean cancelable) {
        // Any fragment already tagged "vipBuyDialog" is removed in its own committed transaction.
        // The new instance is then shown under the same tag, so a repeated call replaces the
        // earlier dialog.
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("vipBuyDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.commit();
        VipBuyDialogFrg frg = VipBuyDialogFrg.newInstance(state, msg, cancelable);
        frg.showDialog(fm, "vipBuyDialog");
        return frg;
    }

    /**
     * Order matters: applyState, then the list setup that creates payTypes, payWayAdapter and
     * vipPackages, then the loader that uses all of them.
     */
    private void initView() {
        applyState();
        initPayWayList();
        initPackageList();
        initLoader();
    }

    /**
     * Shows the failure toast. onWxPayEvent also calls it for any event value other than 0, 1 and
     * -1.
     */
    @Override
    public void onSuccess2() {
        ToastUtils.showFail2(R.string.toast_fail_vip_buy);
    }

    @Override
    public void onError(Throwable ex) {
        ApiErrorHandler.handleError(ex);
    }

    /**
     * Only true acts: it reads the remaining days from UserSession, shows VipBuySuccessFrg through
     * this dialog's fragment manager, then dismisses this dialog. False changes nothing.
     */
    @Override
    public void onVipStatusChanged(boolean flag) {
        if (flag) {
            //vip购买成功
            int remainDays = UserSession.getInstance().getUserInfo().getVipSurplusDays();
            VipBuySuccessFrg.showVipSuccess(getFragmentManager(), remainDays);
            this.dismissDialog();
        }
    }


    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Reached through the debounced click listener in VipBuyDialogFrg_ViewBinding. The dialog is
     * dismissed before the optional listener is told.
     */
    @OnClick(R.id.view_close_3)
    void onClickClose() {
        dismissDialog();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onWxPayInfo(WeiChatPayInfo payInfo) {
        new WeiChatPay(getActivity()).pay(payInfo);
    }

    /**
     * Reloads user info through the presenter rather than showing an error. It also handles event
     * value 0.
     */
    @Override
    public void onFailure() {
        presenter.loadUserInfo();
    }

    @Override
    public void onWebPayUrl(String url) {
        FragmentNavigator.getInstance().openBrowser(getActivity(), url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_vip_buy, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroy. While registered, onWxPayEvent receives every
        // posted ValueHolder.
        EventBus.getDefault().register(this);
        // Takes the value newInstance stored under "cancelable".
        setDialogCancelable(getArguments().getBoolean("cancelable"));
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        pendingRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            presenter.loadUserInfo();
        }
        pendingRefresh = false;
    }

    @Subscribe
    public void onWxPayEvent(ValueHolder event) {
        if (event.getValue() == 0) {
            onFailure();
        } else if (event.getValue() == 1) {
            onClose();
        } else if (event.getValue() == -1) {
            ToastUtils.showText("error sign");
        } else {
            onSuccess2();
        }

    }

    @Override
    public void onClose() {
        ToastUtils.showFail2(R.string.toast_fail_vip_buy);
    }

    /**
     * A null or empty order string is ignored. Each call builds a new PayManager on the host
     * activity.
     */
    @Override
    public void onAliPayInfo(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                PayManager payManager = new PayManager(getActivity());
                payManager.startPay(str);
                // The listener is attached after startPay. An exception from either call is
                // printed and passed to ApiErrorHandler.
                payManager.setPayListener(this);
            } catch (Exception e) {
                e.printStackTrace();
                ApiErrorHandler.handleError(e);
            }
        }
    }

    /**
     * Logs the "vip_dialog_buy" analytics event, then maps the pay type selected in the adapter:
     * "0" goes to requestWxPay, "1" to requestAliPay, "4" and "5" to requestWebPay with "0" and
     * "1". Any other code starts no payment.
     */
    @Override
    public void onOrderCreated(OrderEntity orderEntity) {
        MobclickAgent.onEvent(getActivity(),"vip_dialog_buy");
        String type = payWayAdapter.getSelectedItem();
        switch (type) {
            case "0":
                presenter.requestWxPay(orderEntity.getO_id());
                break;
            case "1":
                presenter.requestAliPay(orderEntity.getO_id());
                break;
            case "4":
                presenter.requestWebPay(orderEntity.getO_id(), "0");
                break;
            case "5":
                presenter.requestWebPay(orderEntity.getO_id(), "1");
                break;
        }
    }

    /**
     * Callers implement this to learn when the user closes the dialog with the close button.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
