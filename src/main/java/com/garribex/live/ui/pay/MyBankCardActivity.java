/*
 * Shows the current user's bank cards in a pull-to-refresh list and lets the user unbind one.
 * loadBankCards fetches the cards by user id into the shared bankList that the adapter renders. It
 * runs on create, on pull-to-refresh, on every RequestCashBankEntity posted on the default
 * EventBus, and after a successful unbind. Tapping a card opens UnbindBankCardDialog, and the
 * dialog's confirm callback calls unbindCard with that card's id. The EventBus registration in
 * onCreate is paired with the unregister in onDestroy.
 */
package com.garribex.live.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.adapter.BankCardAdapter2;
import com.garribex.live.ui.pay.dialog.UnbindBankCardDialog;
import com.garribex.live.ui.pay.entity.RequestCashBankEntity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ResModelCallback2;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBankCardActivity extends BaseActivity {

    @BindView(R.id.rv_my_bank_card)
    RecyclerView rvMyBankCard;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private BankCardAdapter2 adapter;
    /**
     * The adapter is given this same list instance, so reloads clear and refill it in place
     * instead of replacing it, and notifyDataSetChanged redraws from it.
     */
    private List<RequestCashBankEntity> bankList = new ArrayList<>();

    /**
     * The annotation names no id; MyBankCardActivity_ViewBinding connects this method to
     * tv_add_bank_card.
     */
    @OnClick
    public void addBankCard() {
        AddBankCardActivity.start(this);
    }

    /**
     * Connected to tv_finish_add by the binding class and simply closes the screen.
     */
    @OnClick
    public void finishAdd() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This activity only receives RequestCashBankEntity reloads while registered. onDestroy
        // undoes the registration so the bus stops holding the activity.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any posted RequestCashBankEntity triggers a reload on the main thread, whatever its
     * contents; the event's fields are never read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RequestCashBankEntity event) {
        loadBankCards();
    }

    private void initViews() {
        adapter = new BankCardAdapter2(bankList);
        rvMyBankCard.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        rvMyBankCard.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
                // A tap only opens the confirmation dialog; the card is unbound from the dialog's
                // callback.
                // The id is looked up by position when the item is tapped, not when the callback
                // runs.
                String cardId = bankList.get(position).getId();
                UnbindBankCardDialog.show(getSupportFragmentManager(), () -> {
                    unbindCard(cardId);
                });
            });

        // The header and footer only give the layout its pull indicators; each load's callbacks
        // end the animation with finishRefresh.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        loadBankCards();
    }

    /**
     * The RefreshLayout argument is ignored; a pull runs the same load as onCreate.
     */
    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadBankCards();
    }

    /**
     * Loading is shown until either callback ends it, and both callbacks also call finishRefresh() on the
     * refresh layout.
     */
    private void loadBankCards() {
        setLoading(true);
        ApiManager.getInstance().getSettlementApi().getByUserId(UserSession.getInstance().getUserId2()).enqueue(new ResModelCallback2<List<RequestCashBankEntity>>() {
            @Override
            public void onError(Throwable throwable) {
                mRefreshLayout.finishRefresh();
                setLoading(false);
                ToastUtils.showFail(throwable.getMessage());
            }

            @Override
            public void onSuccess(List<RequestCashBankEntity> model) {
                mRefreshLayout.finishRefresh();
                setLoading(false);
                // The list is cleared before copying, so a reload never duplicates cards. For
                // example, three cards before and two returned leaves exactly two.
                bankList.clear();
                bankList.addAll(model);

                // An empty result hides the whole refresh layout, list included. A later non-empty
                // load, such as one after a card is added, makes it visible again.
                if (!DataUtils.isListEmpty(bankList)) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    mRefreshLayout.setVisibility(View.GONE);
                }
                // initViews assigns the adapter before its first load call, so this guard only
                // matters if a callback arrives without it.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Only a true response shows the success toast and reloads the list. A false response just
     * ends the loading state and leaves the list unchanged. Errors show the throwable's message
     * and keep the current list.
     */
    private void unbindCard(String id) {
        setLoading(true);
        ApiManager.getInstance().getSettlementApi().deleteBankCard(id).enqueue(new ResModelCallback2<Boolean>() {
            @Override
            public void onError(Throwable e) {
                setLoading(false);
                ToastUtils.showFail(e.getMessage());
            }

            @Override
            public void onSuccess(Boolean model) {
                setLoading(false);
                if (model) {
                    ToastUtils.showSuccess2("解绑成功");

                    loadBankCards();
                }
            }
        });
    }

    /**
     * Starts the screen from any Context with no extras; the card list is always fetched fresh.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyBankCardActivity.class);
        context.startActivity(intent);
    }
}
