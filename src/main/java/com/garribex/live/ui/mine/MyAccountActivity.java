/*
 * Runs the account recharge screen: a BDataLoader over MyAccountModel fetches the account, whose
 * total, goods list and pay channels fill the screen, and a MyAccountPresenter on the same model
 * may then load user info. The chosen goods row lives in the selector, which the list adapter also
 * holds; submitting it opens PayDialogFragment with the pay channels that onDataLoaded stored in
 * PrefsCache. An order returned to onActivityResult can launch a WeChat mini program, and a
 * payCode link arriving in onNewIntent becomes a ValueHolder event on EventBus. Coming back after
 * a pause reloads the data.
 */
package com.garribex.live.ui.mine;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.utils.ObservableValue;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.HighlightTextView;
import com.garribex.live.config.AppConfig;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.entity.AccountEntity;
import com.garribex.live.ui.mine.adapter.AccountGoodsAdapter;
import com.garribex.live.ui.mine.presenter.MyAccountPresenter;
import com.garribex.live.ui.mine.mvp.MyAccountModel;
import com.garribex.live.ui.pay.PayDialogFragment;
import com.garribex.live.ui.pay.holder.ValueHolder;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.lib.utils.DensityUtils;
import com.pay.paytypelibrary.OrderInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.R;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 我的账户
 */
public class MyAccountActivity extends BaseActivity implements MyAccountPresenter.MyAccountView {

    @BindView(R.id.rv_account_pay)
    RecyclerView mRecyclerView;

    private List<AccountEntity.GoodsListBean> goodsList;
    private AccountGoodsAdapter adapter;
    @BindView(R.id.tv_account_tips)
    HighlightTextView tvPayTips;
    @BindView(R.id.tv_user_rule)
    HighlightTextView tvRule;
    @BindView(R.id.tv_account_total)
    TextView tvTotal;
    /**
     * Holds the picked goods row; the same instance goes to the adapter in initView and is read by
     * onClickRecharge.
     */
    private ObservableValue<AccountEntity.GoodsListBean> selector;
    private com.garribex.live.widget.adapter.AccountGoodsAdapter goodsAdapter;
    private MyAccountPresenter presenter;
    /**
     * Set in onPause and cleared in onResume, so only a resume that follows a pause refreshes, not
     * the first one after onCreate.
     */
    boolean paused = false;
    BDataLoader<AccountEntity> loader;
    LoadStateHelper loadStateHelper;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
        initLoader();
    }

    private void initLoader() {
        MyAccountModel model = new MyAccountModel();
        presenter = new MyAccountPresenter(this, model);
        loader = new BDataLoader<>(this, model);
        // This helper wraps R.id.root and is also passed to the presenter's loadMyInfo.
        loadStateHelper = new LoadStateHelper(findViewById(R.id.root));
        loader.setLoadStateHelper(loadStateHelper);
        loader.setOnLoadSuccessListener(this::onDataLoaded);
        loader.load();
    }

    private void initView() {
        goodsList = new ArrayList<>();
        selector = new ObservableValue<AccountEntity.GoodsListBean>();
        adapter = new AccountGoodsAdapter(goodsList, selector);
        mRecyclerView.setAdapter(adapter);
        tvPayTips.setVisibility(View.VISIBLE);
        tvRule.highlight(getString(R.string.my_account_text), getResources().getColor(R.color.text_yellow));
        tvPayTips.setText(getString(R.string.pay_tips));
    }

    private void onDataLoaded(boolean isRefresh, ResModel<AccountEntity> resModel) {

        AccountEntity data = resModel.getData();
        // A null payload leaves the screen as it was.
        if (data == null) {
            return;
        }
        // String concatenation picks the CharSequence overload of setText, so a numeric total
        // shows as digits instead of being read as a resource id.
        tvTotal.setText("" + data.getTotal());
        // The pay channels cached here are read back by showPayDialog when a recharge starts.
        PrefsCache.getInstance().setPayTypes(data.getChannelList());

        // The list is refilled in place because the adapter from initView was built over this same
        // object.
        goodsList.clear();
        goodsList.addAll(data.getGoodsList());
        // Each load builds a new recharge goods adapter over goodsList with an empty HashSet. The
        // list stays on the adapter set in initView, which holds the selector.
        goodsAdapter = new com.garribex.live.widget.adapter.AccountGoodsAdapter(mContext, goodsList, new HashSet<>());
        this.adapter.notifyDataSetChanged();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // The list is 256dp tall when the user's getIsRechange is true and 192dp otherwise,
        // converted to pixels.
        layoutParams.height = UserSession.getInstance().getUserInfo().getIsRechange() ? DensityUtils.dp2px(mContext, 256.0F) : DensityUtils.dp2px(mContext, 192.0F);
        mRecyclerView.setLayoutParams(layoutParams);
        // loadMyInfo runs only when AppConfig.isFirstHappy() and the user's getIsRechange are both
        // true.
        if (AppConfig.isFirstHappy()) {
            if (UserSession.getInstance().getUserInfo().getIsRechange()){
                presenter.loadMyInfo(loadStateHelper);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account;
    }


    private void showPayDialog(AccountEntity.GoodsListBean dataBean) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("PayDialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // The chosen row and the pay channels cached by onDataLoaded go to the dialog.
        PayDialogFragment fragment = PayDialogFragment.newInstance(dataBean, PrefsCache.getInstance().getPayTypes(), "");
        fragment.showDialog(getSupportFragmentManager(), "PayDialogFragment");
    }

    @OnClick(R.id.tv_rule)
    public void onClickRule() {
        WebActivity.start(this, AppConfig.getMahuaRechargeUrl(), getString(R.string.web_title_my_account), "", true, true);
    }

    @OnClick(R.id.tv_submit)
    public void onClickRecharge() {
        // Nothing happens while selector is unset; with no row chosen a toast asks for one, and
        // neither the dialog nor the analytics event follows.
        if (selector != null) {
            if (selector.getValue() == null) {
                ToastUtils.showFail2("请选择充值套餐");
                return;
            }
            // The row is the selector's value.
            AccountEntity.GoodsListBean item = selector.getValue();
            showPayDialog(item);

            MobclickAgent.onEvent(this, "recharge_diamon_click");
        }
    }

    @OnClick({R.id.iv_back})
    public void onBack() {
        finish();
    }

    @OnClick(R.id.utv_right)
    public void onRightAction() {
        MobclickAgent.onEvent(this, "mine_zhmx");
        // False selects the non-isMine mode of the income list.
        InComeListActivity.start(this, false);
    }


    /**
     * Registers the order's app id, names the target with getGhOriId, and appends token_id
     * directly to pathUrl, so pathUrl must already end in ? or &. For example, pathUrl pages/pay?
     * and token abc give pages/pay?token_id=abc.
     */
    public static void launchMiniProgram(Context context, OrderInfo orderInfo) {

        String appId = orderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId();
        req.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId();
        // Integer.parseInt throws NumberFormatException if the order's type string is not a whole
        // number.
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());
        api.sendReq(req);


    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored; only request code 100 with RESULT_OK and an order
        // carrying a non-empty token launch the mini program.
        if (null == data) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getTokenId())) {
                    launchMiniProgram(this, orderInfo);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            if (loader != null) {
                loader.manualRefresh();
            }
        }
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        // Intents without a data URI post nothing. payCode 2 posts ValueHolder(0), and any other
        // value, including a missing one, posts ValueHolder(1); for example ?payCode=2 gives 0 and
        // ?payCode=1 gives 1.
        if (uri != null) {
            String payCode = uri.getQueryParameter("payCode");
            if ("2".equals(payCode)) {
                EventBus.getDefault().post(new ValueHolder(0));
            } else {
                EventBus.getDefault().post(new ValueHolder(1));
            }
        }
    }
}
