/*
 * Shows the user's income balance with two three-column option grids, loaded on every resume
 * through a BDataLoader over MySecretIncomeModel. Both grid adapters write into one shared
 * mealSelector, and a tap in either grid clears the selection in the other. onClickRecharge acts
 * on the chosen option. An option whose isMeal is true opens RequestCashActivity, or the real-name
 * screen for an unverified user. Any other option goes through UserActionPresenter, whose
 * showMessage or onExchangeError re-enables the button.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.utils.ObservableValue;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.config.AppConfig;
import com.garribex.live.session.UserSession;
import com.garribex.live.toolbar.IncomeListAction;
import com.garribex.live.ui.mine.entity.MySecretIncomeEntity;
import com.garribex.live.ui.mine.adapter.SecretIncomeAdapter;
import com.garribex.live.ui.mine.presenter.UserActionPresenter;
import com.garribex.live.ui.mine.mvp.MySecretIncomeModel;
import com.garribex.live.ui.pay.RequestCashActivity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.ResourceRequest;

/**
 * 我的收益
 */

public class MySecretIncomeActivity extends BaseActivity implements UserActionPresenter.UserActionView {
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.btn_income_recharge)
    Button btnIncomeRecharge;
    @BindView(R.id.rl_recharge)
    RecyclerView mRlvMeal;
    @BindView(R.id.rl_exchange)
    RecyclerView mRlvExchange;

    private SecretIncomeAdapter mealAdapter;
    private SecretIncomeAdapter exchangeAdapter;

    /**
     * Shared by both adapters; it holds the option onClickRecharge acts on and is kept across
     * reloads, since only the adapters are rebuilt.
     */
    private ObservableValue<MySecretIncomeEntity.MealsBean> mealSelector;

    private UserActionPresenter presenter;

    BDataLoader<MySecretIncomeEntity> dataLoader;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MySecretIncomeActivity.class));
    }

    /**
     * These three handlers each open a WebActivity page with a URL from AppConfig, empty second
     * and third arguments and both flags true.
     */
    @OnClick
    public void onClickExplain() {
        WebActivity.start(this, AppConfig.getMahuaExchangeUrl(), "", "", true, true);
    }

    @OnClick
    public void onClickExplainHead() {
        WebActivity.start(this, AppConfig.getMahuaEarningsUrl(), "", "", true, true);
    }

    @OnClick
    public void onClickWithdrawal() {
        WebActivity.start(this, AppConfig.getMahuaWithdrawUrl(), "", "", true, true);
    }

    @OnClick
    public void onClickRecharge() {
        // With no option chosen, a toast asks the user to pick a package and nothing is sent.
        if (mealSelector != null) {
            if (mealSelector.getValue() == null) {
                ToastUtils.showFail2("请选择套餐");
                return;
            }
            MySecretIncomeEntity.MealsBean meal = mealSelector.getValue();
            if (meal.isMeal()) {
                // Meal options need a verified real name; unverified users are sent to
                // RealNameIdentificationActivity instead of the cash request.
                if (UserSession.getInstance().getUserInfo().getRealNameStatus()) {
                    RequestCashActivity.startWithMeal(this, meal);
                } else {
                    RealNameIdentificationActivity.start(this);
                }
            } else {
                // The button stays disabled until showMessage or onExchangeError re-enables it.
                // This blocks a second submit while the request is pending.
                btnIncomeRecharge.setEnabled(false);
                presenter.exchangeMeal(meal.getId());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLoader must run here because onResume calls dataLoader.load, which needs the loader
        // to exist.
        initRecyclerViews();
        initLoader();
    }

    private void initRecyclerViews() {
        titleBar.addAction(new IncomeListAction(true));
        // Both grids use three columns.
        GridLayoutManager mealManager = new GridLayoutManager(this, 3);
        mRlvMeal.setLayoutManager(mealManager);

        GridLayoutManager exchangeManager = new GridLayoutManager(this, 3);
        mRlvExchange.setLayoutManager(exchangeManager);

        mealSelector = new ObservableValue<>();

    }

    private void onDataLoaded(boolean isRefresh, ResModel resModel) {
        MySecretIncomeEntity entity = (MySecretIncomeEntity) resModel.getData();
        // A response without data leaves the previous balance and grids in place.
        if (entity == null) {
            return;
        }
        tvIncome.setText(entity.getMmoney());
        // Adapters are rebuilt on every load, and both receive the same selector and
        // btnIncomeRecharge; the third argument is true for the meal grid and false for the
        // exchange grid.
        mealAdapter = new SecretIncomeAdapter(entity.getMeals(), mealSelector, true, btnIncomeRecharge);
        mRlvMeal.setAdapter(mealAdapter);

        exchangeAdapter = new SecretIncomeAdapter(entity.getExchangeList(), mealSelector, false, btnIncomeRecharge);
        mRlvExchange.setAdapter(exchangeAdapter);
        // Each grid's click clears the other's selection, so only the grid tapped last shows a
        // choice.
        mealAdapter.setOnItemClickListener((adapter, view, position) -> {
                exchangeAdapter.clearSelection();
            });
        exchangeAdapter.setOnItemClickListener((adapter, view, position) -> {
                mealAdapter.clearSelection();
            });
    }

    private void initLoader() {
        presenter = new UserActionPresenter(this);
        MySecretIncomeModel model = new MySecretIncomeModel();
        dataLoader = new BDataLoader<>(this, model);
        dataLoader.setLoadStateHelper(new LoadStateHelper(contentView));
        // Loading does not start here; onResume triggers it, including the first time.
        dataLoader.setOnLoadSuccessListener((isRefresh, resModel) -> onDataLoaded(isRefresh, resModel));
    }

    @Override
    public void showMessage(String message) {
        // On a successful exchange, this requests the EXCHANGE_M_DOU resource, re-enables the
        // button, shows the message and closes the screen.
        ResourceRequest.requestResource("EXCHANGE_M_DOU");
        btnIncomeRecharge.setEnabled(true);
        ToastUtils.showSuccess2(message);
        finish();
    }

    @Override
    public void onExchangeError() {
        btnIncomeRecharge.setEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on each resume, so returning from the cash or real-name screen shows the current
        // balance.
        dataLoader.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_secret_income;
    }
}
