/*
 * Lists the saved accounts and lets the user switch to one, remove one or add another. The
 * presenter loads the list into showAccounts. Tapping a row calls switchAccount, whose result
 * returns to onAccountSwitched; that method checks for a version update and then runs
 * refreshAccountState. The footer removes this device's push account before starting a login for
 * the new account, and onResume registers the push account again once that login screen returns.
 * accounts is the list given to the adapter, and it is refilled in place rather than replaced.
 */
package com.garribex.live.ui.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alrovo.library.bean.SwipeMenu;
import com.alrovo.library.widget.SwipeLayoutHelper;
import com.alrovo.library.widget.SwipeMenuLayout;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.rv.LineDividerItemDecoration;
import com.garribex.lib.widget.swipmenu.MySwipeRecyclerView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.settings.accountconfirm.UserInfoAdapter;
import com.garribex.live.module.home.event.AccountChangeEvent;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.service.ConfigService;
import com.garribex.live.ui.config.entity.UpdateEntity;
import com.garribex.live.ui.settings.mvp.AccountSettingPresenter;
import com.garribex.live.ui.settings.mvp.AccountSettingView;
import com.garribex.live.ui.user.activity.LoginMainActivity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.utils.ResModelCallback2;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AccountChangeActivity extends BaseActivity implements AccountSettingView, SwipeMenuLayout.OnMenuItemClickListener {

    @BindView(R.id.lvAccount)
    MySwipeRecyclerView lvAccount;

    AccountSettingPresenter presenter;
    UserInfoAdapter adapter;
    List<UserInfoDetailEntity> accounts;
    /**
     * Set only when the footer opens the login screen, so onResume restores the push account after
     * that trip alone.
     */
    private boolean pushAccountPending = false;

    /**
     * Removes the current user's push account and clears notifications before login opens;
     * onResume then registers whoever is the session user after the login.
     */
    private void logoutAccount() {
        pushAccountPending = true;
        XGPushManager.delAccount(this, UserSession.getInstance().getUserId2());
        XGPushManager.cancelAllNotifaction(this);
        LoginMainActivity.startWithReturn(this, true);
    }

    /**
     * Final step of a switch attempt: config sync with action 4, list redraw, loading turned off.
     * An AccountChangeEvent goes to EventBus last.
     */
    private void refreshAccountState() {
        Intent intent = new Intent(this, ConfigService.class);
        intent.putExtra("action", 4);
        ConfigService.startConfigSync(getApplicationContext(), intent);
        adapter.notifyDataSetChanged();
        setLoading(false);
        EventBus.getDefault().post(new AccountChangeEvent());
    }

    private void initPresenter() {
        presenter = new AccountSettingPresenter(this);
        presenter.loadAccounts();
    }

    public static void start(final Context context) {
        Intent starter = new Intent(context, AccountChangeActivity.class);
        context.startActivity(starter);
    }

    private void initView() {
        // accounts must exist before the adapter and before initPresenter runs, since showAccounts
        // clears and refills this list.
        accounts = new ArrayList<>();
        adapter = new UserInfoAdapter(accounts, this);
        lvAccount.setLayoutManager(new LinearLayoutManager(this));
        // Sizes are converted from dp to pixels for this screen's density before they reach the
        // divider.
        LineDividerItemDecoration dividerItemDecoration = new LineDividerItemDecoration(DensityUtils.dp2px(this, 1.0F),
                DensityUtils.dp2px(this, 15.0F), DensityUtils.dp2px(this, 15.0F), getResources().getColor(R.color.line1));
        lvAccount.addItemDecoration(dividerItemDecoration);
        lvAccount.setAdapter(adapter);
        adapter.setChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the tapped row from the adapter's data rather than from accounts, and
                // passes the full list together with that entry.
                presenter.switchAccount(AccountChangeActivity.this.adapter.getData(), (UserInfoDetailEntity) AccountChangeActivity.this.adapter.getData().get(position), AccountChangeActivity.this);
            }
        });
        // Added as a footer after setAdapter, so the add-account row stays below every account.
        addAddAccountFooter();
    }

    private void addAddAccountFooter() {
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_item_head_add_account, lvAccount, false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutAccount();
            }
        });
        adapter.addFooterView(footer);
    }

    @Override
    public void onItemClick(int position, SwipeMenu menu, int menuPosition) {
        UserInfoDetailEntity detailEntity = accounts.get(position);
        // Only menu item id 1 acts. The account is removed through the presenter, the session is
        // logged out if it was the signed-in account, and then the row at the same position is
        // removed from the adapter.
        if (menu.getMenuItem(menuPosition).getId() == 1) {
            presenter.removeAccount(detailEntity.getUserId());
            if (detailEntity.isCurrentLogin()) {
                AccountSettingPresenter.logout(this);
            }
            adapter.removeAt(position);
        }
    }

    @Override
    public void onAccountSwitched(UserInfoDetailEntity infoDetail) {
        // The switch finishes only once the version check answers. A success, or any error other
        // than an ApiException with code 2, runs the refresh; code 2 shows its message and skips
        // the refresh.
        ApiManager.getInstance().getRootApi().getVersionUpdate().enqueue(new ResModelCallback2<UpdateEntity>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException && ((ApiException) e).getErrorCode() == 2) {
                    ToastUtils.showFail2(e.getMessage());
                } else {
                    refreshAccountState();
                }
            }

            @Override
            public void onSuccess(UpdateEntity data) {
                refreshAccountState();
            }
        });
    }

    @Override
    public void showAccounts(List<UserInfoDetailEntity> data) {
        // Clearing and refilling keeps the same list instance the adapter was given.
        accounts.clear();
        accounts.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before use, so a later resume without a new login does nothing.
        if (pushAccountPending) {
            pushAccountPending = false;
            // The new session user is registered for push only when push is enabled in
            // preferences.
            if (PrefsCache.getInstance().isPush()) {
                XGPushManager.clearAndAppendAccount(this, UserSession.getInstance().getUserId2());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_change;
    }
}
