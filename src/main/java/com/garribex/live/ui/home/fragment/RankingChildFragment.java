/*
 * Shows one ranking list whose type comes from the "type" argument. onViewReady registers for
 * EventBus, reads the type, builds an AttentionPresenter and an initial adapter, and then starts a
 * BListLoader over a RankingModel. Each successful load replaces the adapter with the newest
 * records. Follow changes, from either the presenter callback or a ToggleText event, update the
 * matching row's attention flag. The host ranking fragments call refresh when this page is
 * selected.
 */
package com.garribex.live.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.adapter3.RankAdapter2;
import com.garribex.live.home.presenter.AttentionPresenter;
import com.garribex.live.event.ToggleText;
import com.garribex.live.ui.home.entity.GuardRankEntity;
import com.garribex.live.ui.home.entity.RankEntity;
import com.garribex.live.ui.home.model.RankingModel;
import com.garribex.live.utils.DataUtils;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingChildFragment extends BaseFragment implements View.OnClickListener, AttentionPresenter.AttentionView {
    private BListLoader loader;
    @BindView(R.id.mFmPtrFrameLayout)
    FMPtrFrameLayout mFmPtrFrameLayout;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private RankAdapter2 adapter;
    private String rankType;
    /**
     * Backing list shared by the RankingModel and the first adapter built in initView.
     */
    List<RankEntity> records = new ArrayList<>();
    /**
     * Records from the most recent successful load; each load replaces them.
     */
    private List<RankEntity> rankRecords;
    private AttentionPresenter presenter;

    /**
     * Needs rankType and the bound mFmPtrFrameLayout; the same frame layout drives both the
     * load-state display and pull-to-refresh.
     */
    private void loadData() {
        RankingModel model = new RankingModel(records, rankType);
        loader = new BListLoader<>(this, model);
        loader.setLoadStateHelper(new LoadStateHelper(mFmPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.setOnLoadSuccessListener((OnLoadSuccessListener<ResModel>) (isRefresh, resModel) -> onRankLoaded(isRefresh, resModel));
        loader.load();
        //上报事件
        reportRankEvent();
    }

    /**
     * Refresh and load-more results are handled alike: the list is rebuilt to show only this
     * response's records.
     */
    private void onRankLoaded(boolean isRefresh, ResModel resModel) {
        rankRecords = ((GuardRankEntity) resModel.getData()).getRecords();
        setupRecyclerView();
    }

    public static RankingChildFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        RankingChildFragment fragment = new RankingChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateAdapterData() {
        adapter.setNewData(rankRecords);
    }

    /**
     * Each load creates a new layout manager and an empty adapter, then fills it through
     * setNewData; it relies on the presenter created in initView.
     */
    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RankAdapter2(new ArrayList<>(), rankType, getChildFragmentManager(), presenter);
        mRecyclerView.setAdapter(adapter);
        updateAdapterData();
    }

    private void reportRankEvent() {
        // Only types "0" to "3" are reported, so of the types "4", "0", "6" and "8" that the host
        // fragments use, only "0" sends an event. A null rankType would make this switch throw, so
        // initArguments must run first.
        switch (rankType) {
            case "0":
                MobclickAgent.onEvent(getActivity(), "rank_ml_week");
                break;
            case "1":
                MobclickAgent.onEvent(getActivity(), "rank_th_week");
                break;
            case "2":
                MobclickAgent.onEvent(getActivity(), "rank_ml_all");
                break;
            case "3":
                MobclickAgent.onEvent(getActivity(), "rank_th_all");
                break;
        }
    }

    private void initView() {
        presenter = new AttentionPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RankAdapter2(records, rankType, getChildFragmentManager(), presenter);
        mRecyclerView.setAdapter(adapter);
    }

    private void initArguments() {
        rankType = getArguments().getString("type");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_grifts_child;
    }

    @Override
    protected void onViewReady(View view) {
        EventBus.getDefault().register(this);
        // rankType is read first, then the presenter and adapter are built, then loading starts;
        // loading reads rankType and later uses the presenter.
        initArguments();
        initView();
        loadData();
    }

    /**
     * Before onViewReady has created the loader, this does nothing.
     */
    public void refresh() {
        if (loader == null) return;
        loader.manualRefresh();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onAttentionChanged(String userId, boolean follow) {
        List<RankEntity> data = adapter.getData();
        if (DataUtils.isListEmpty(data)) return;
        for (RankEntity anchor : data) {
            if (TextUtils.equals(anchor.getUserId(), userId)) {
                anchor.setAttention(follow ? 1 : 0);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Also releases the AttentionPresenter created in initView.
        presenter.onDisconnected();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleText text) {
        onAttentionChanged(text.getText(), text.isEnabled());
    }
}
