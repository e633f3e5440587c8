/*
 * Shows the VIP purchase page that VipBuyActivity hosts. It follows the same order-then-pay flow
 * as VipBuyDialogFrg, but it also shows the user's remaining VIP time and stays open after a
 * purchase. initView registers with EventBus and builds the pay-way and package lists before the
 * loader fills vipPackages and, on success, payTypes and the remaining-time label. A package tap
 * creates an order, and onOrderCreated sends the payment request for the selected pay type.
 * Results return through the VipView callbacks and ValueHolder events.
 */
package com.garribex.live.ui.vip;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.rv.LineDividerItemDecoration;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.entity.OrderEntity;
import com.garribex.live.ui.pay.holder.ValueHolder;
import com.garribex.live.ui.vip.adapter.PayOptionAdapter;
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

public class VipBuyFrg extends BaseFragment implements VipPresenter.VipView, OneKeyLoginCallback {
    @BindView(R.id.lv_vip_package)
    RecyclerView lvVipPackage;
    @BindView(R.id.lv_pay_way)
    RecyclerView lvPayWay;
    @BindView(R.id.v_main)
    ViewGroup vMain;
    @BindView(R.id.tvRemainTime)
    TextView tvRemainTime;
    /**
     * Shared by VipPackageAdapter, VipModel and the click handler, so all three see the same
     * loaded rows.
     */
    List<VipPackageEntity> vipPackages;
    PayOptionAdapter payWayAdapter;
    VipPresenter presenter;
    BListLoader loader;
    /**
     * The same list instance is held by payWayAdapter and is filled by the loader's success
     * callback.
     */
    ArrayList<String> payTypes;


    /**
     * Unlike the dialog version, this gives the pay-way list its own 1 dp divider.
     */
    private void initPayWayList() {
        lvPayWay.setLayoutManager(new LinearLayoutManager(getContext()));
        lvPayWay.addItemDecoration(
                new LineDividerItemDecoration(DensityUtils.dp2px(getContext(), 1.0F),
                        0, 0, ContextCompat.getColor(getContext(), R.color.line1)));
        lvPayWay.setNestedScrollingEnabled(false);
        payTypes = new ArrayList<>();
        payWayAdapter = new PayOptionAdapter(getContext(), payTypes);
        lvPayWay.setAdapter(payWayAdapter);
    }

    private void initLoader() {
        VipModel model = new VipModel(vipPackages);
        presenter = new VipPresenter(this);
        loader = new BListLoader(this, model);
        loader.setLoadStateHelper(new LoadStateHelper(vMain));
        // Here the package RecyclerView is also handed to the loader, which the dialog version
        // does not do.
        loader.setListViewHelper(new RecyclerViewHelper(lvVipPackage));
        loader.load();
        loader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<VipChangeEntity>>() {
            @Override
            public void onSuccess(boolean isRefresh, ResModel<VipChangeEntity> tResModel) {
                // Pay types are appended to the adapter's list, and then the adapter selection is
                // reset. The same response supplies vip_time for the label.
                payTypes.addAll(tResModel.getData().getPay_type());
                payWayAdapter.resetSelection();
                showRemainTime(tResModel.getData().getVip_time());
            }
        });
    }

    /**
     * Creates vipPackages, so it must run before initLoader passes the list to VipModel.
     */
    private void initPackageList() {
        vipPackages = new ArrayList<>();
        VipPackageAdapter packageAdapter = new VipPackageAdapter(vipPackages);
        lvVipPackage.setLayoutManager(new LinearLayoutManager(getContext()));
        lvVipPackage.setAdapter(packageAdapter);
        lvVipPackage.setNestedScrollingEnabled(false);
        lvVipPackage.addItemDecoration(
                new LineDividerItemDecoration(DensityUtils.dp2px(getContext(), 1.0F),
                        0, 0, ContextCompat.getColor(getContext(), R.color.line1)));
        packageAdapter.setOnItemClickListener((adapter, view, position) -> {
                onPackageSelected(position);
            });
    }


    /**
     * Unlike the dialog version, this does not record the package's days. It only asks the
     * presenter to create an order.
     */
    private void onPackageSelected(int position) {
        String id = vipPackages.get(position).getId();
        presenter.createPayOrder(id);
    }

    /**
     * Set on every pause and cleared on every resume, so each return to the foreground reloads
     * user info once.
     */
    private boolean pendingRefresh = false;//是否等待刷新


    /**
     * A null or empty vip_time shows the remain_time_2 string. Otherwise the server text is shown
     * as it is.
     */
    private void showRemainTime(String vipTime) {
        if (TextUtils.isEmpty(vipTime)) {
            tvRemainTime.setText(getString(R.string.remain_time_2));
        } else {
            tvRemainTime.setText(vipTime);
        }

    }

    @Override
    public void onSuccess2() {
        ToastUtils.showFail2(R.string.toast_fail_vip_buy);
    }

    @Override
    public void onError(Throwable ex) {
        ApiErrorHandler.handleError(ex);
    }

    /**
     * On true, it shows the success dialog with the days from UserSession and sets the label to
     * the remain_time string. The page itself stays open.
     */
    @Override
    public void onVipStatusChanged(boolean flag) {
        if (flag) {
            //vip购买成功
            int remainDays = UserSession.getInstance().getUserInfo().getVipSurplusDays();
            VipBuySuccessFrg.showVipSuccess(getFragmentManager(), remainDays);
            tvRemainTime.setText(getString(R.string.remain_time));
        }
    }

    @Override
    public void onWxPayInfo(WeiChatPayInfo payInfo) {
        new WeiChatPay(getActivity()).pay(payInfo);
    }

    @Override
    public void onFailure() {
        presenter.loadUserInfo();
    }

    @Override
    public void onWebPayUrl(String url) {
        FragmentNavigator.getInstance().openBrowser(getActivity(), url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_buy;
    }

    /**
     * Registration pairs with unregister in onDestroy. The lists are built before initLoader
     * because it needs vipPackages and payWayAdapter.
     */
    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        initPayWayList();
        initPackageList();
        initLoader();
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

    /**
     * Uses the same value mapping as the dialog: 0 reloads user info, 1 shows the failure toast,
     * -1 shows "error sign", and any other value goes to onSuccess2.
     */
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
     * A null or empty order string is ignored. Each call creates its own PayManager.
     */
    @Override
    public void onAliPayInfo(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                PayManager payManager = new PayManager(getActivity());
                payManager.startPay(str);
                // Attached after startPay. Exceptions are printed and passed to ApiErrorHandler.
                payManager.setPayListener(this);
            } catch (Exception e) {
                e.printStackTrace();
                ApiErrorHandler.handleError(e);
            }
        }
    }

    /**
     * Logs the "vip_buy" analytics event, then maps the selected pay type code the same way as the
     * dialog. An unmatched code starts no payment.
     */
    @Override
    public void onOrderCreated(OrderEntity orderEntity) {
        MobclickAgent.onEvent(getActivity(),"vip_buy");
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

}
