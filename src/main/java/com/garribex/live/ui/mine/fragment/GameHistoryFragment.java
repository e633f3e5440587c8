/*
 * Game-history list that fills a RecyclerView through a pull-to-refresh paging loader. initView
 * calls initViews and then loadData. The order matters: initViews creates historyList and hands it
 * to the adapter, and loadData passes that same list to GameHistoryModel. Data the model loads
 * therefore lands in the list the adapter already displays.
 */
package com.garribex.live.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.rv.LineDividerItemDecoration;
import com.garribex.live.R;
import com.garribex.live.ui.mine.adapter.GameHistoryAdapter;
import com.garribex.live.ui.mine.entity.GameHistoryEntity;
import com.garribex.live.ui.mine.mvp.GameHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏记录列表
 */
public class GameHistoryFragment extends BaseFragment {

    @BindView(R.id.fm_pfl_)
    FMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.rv_)
    RecyclerView mRecyclerView;
    private List<GameHistoryEntity> historyList;

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Items are separated by a 1dp line, converted to pixels for this device before the
        // decoration is built.
        mRecyclerView.addItemDecoration(new LineDividerItemDecoration(DensityUtils.dipToPx(getContext(), 1)));
        historyList = new ArrayList<>();
        GameHistoryAdapter historyAdapter = new GameHistoryAdapter(historyList);
        mRecyclerView.setAdapter(historyAdapter);
    }

    private void loadData() {
        GameHistoryModel historyModel = new GameHistoryModel(historyList);
        BListLoader loader = new BListLoader<>(this, historyModel);
        // Empty, error and loading states are shown on the pull-to-refresh layout rather than on
        // the RecyclerView.
        loader.setLoadStateHelper(new LoadStateHelper(mPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.load();
    }

    @Override
    protected void initView(View view) {
        initViews();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_history;
    }
}
