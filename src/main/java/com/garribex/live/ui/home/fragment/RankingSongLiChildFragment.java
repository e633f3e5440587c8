/*
 * Shows one gift's ranking list inside a pull-to-refresh frame. initView reads the gift id and
 * then runs setupView, which builds a model for that gift with type "0", hands the same model to
 * both a presenter and a loader, starts the first load and attaches an initially empty adapter.
 * Rows come back either through the loader's success callback or through showSongLiRank from the
 * presenter, and both replace the adapter contents via updateAdapter. Parent pagers call refresh
 * when this page becomes selected.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.widget.rv.ListRecyclerAdapter;
import com.garribex.live.adapter3.RankAdapter;
import com.garribex.live.home.presenter.SongLiRankPresenter;
import com.garribex.live.ui.home.entity.RankEntity;
import com.garribex.live.ui.home.entity.RankSongLiEntity;
import com.garribex.live.ui.home.helper.SongLiLoadStateHelper;
import com.garribex.live.ui.home.model.RankingSongLiModel;
import com.garribex.live.widget.dialog.InviteCodeDialog;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;

import java.util.ArrayList;
import java.util.List;

public class RankingSongLiChildFragment extends BaseFragment implements View.OnClickListener, SongLiRankPresenter.SongLiRankView, ListRecyclerAdapter.ItemBinder<RankEntity> {

    @BindView(R.id.fmPtrFrameLayout)
    FMPtrFrameLayout mFmPtrFrameLayout;
    @BindView(R.id.recycler_view_ranking_child_fragment)
    RecyclerView mRecyclerView;
    /**
     * Read from the "gift_id" argument; used to build the model and passed on each presenter
     * reload.
     */
    String giftId;
    /**
     * Only the initial ranking type for the model; onItemClick sets the type on the model directly
     * and leaves this field at "0".
     */
    String type = "0";
    RankAdapter adapter;
    BDataLoader<RankSongLiEntity> dataLoader;
    RankingSongLiModel model;
    SongLiLoadStateHelper loadStateHelper;
    /**
     * Holds the most recent list from either the loader or the presenter; updateAdapter copies
     * from here.
     */
    List<RankEntity> rankEntities;
    InviteCodeDialog inviteCodeDialog;
    SongLiRankPresenter presenter;

    /**
     * Relies on the bundle that newInstance attaches, under the same "gift_id" key.
     */
    private void readArguments() {
        giftId = getArguments().getString("gift_id");
    }

    private void setupView() {
        // The helper and the model are created first because the presenter and the loader both
        // take them.
        loadStateHelper = new SongLiLoadStateHelper(mFmPtrFrameLayout);
        model = new RankingSongLiModel(giftId, type);
        presenter = new SongLiRankPresenter(this, model);
        // The loader and the presenter share one model object rather than each holding a copy.
        dataLoader = new BDataLoader<>(this, model);
        dataLoader.setLoadStateHelper(loadStateHelper);
        dataLoader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));

        dataLoader.setOnLoadSuccessListener(new OnLoadSuccessListener<ResModel<RankSongLiEntity>>() {

            @Override
            public void onSuccess(boolean fromCache, ResModel<RankSongLiEntity> data) {
                // Swaps in the new top list and rebuilds the rows; unlike showSongLiRank, this
                // path has no empty-list branch of its own.
                rankEntities = data.getData().getTop_gift();
                updateAdapter();
                rankEntities.size();
            }
        });
        dataLoader.load();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list; rows only appear after a load reaches updateAdapter.
        adapter = new RankAdapter(false, new ArrayList<>(), "9", "", inviteCodeDialog, getChildFragmentManager());
        adapter.setItemBinder(this);
        initAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The key written here must match the one readArguments reads, or giftId ends up null.
     */
    public static RankingSongLiChildFragment newInstance(String giftId) {
        Bundle bundle = new Bundle();
        bundle.putString("gift_id", giftId);
        RankingSongLiChildFragment fragment = new RankingSongLiChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clearing and notifying before adding makes each call a full replacement. Rows from a
     * previous gift or type therefore never stay mixed with the new ones.
     */
    private void updateAdapter() {
        adapter.getEntities().clear();
        adapter.notifyDataSetChanged();
        adapter.addEntities(rankEntities);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_song_li_child;
    }

    @Override
    protected void initView(View view) {
        // Must run before setupView, because the model is built from giftId.
        readArguments();
        setupView();
    }

    private void initAdapter() {

    }

    /**
     * viewId is the id of the clicked view. Two ids switch the ranking type to "0" or "1" and
     * reload; any other id is ignored.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, RankEntity entity, int viewId) {
        switch (viewId) {
            case R.id.view_ranking_song_li_child_fragment:
                model.setType("0");
                presenter.loadSongLiRank(giftId, "0");
                break;
            case R.id.view_ranking_song_li_child_fragment_2:
                model.setType("1");
                presenter.loadSongLiRank(giftId, "1");
                break;
            default:
                break;
        }

    }

    /**
     * dataLoader only exists once setupView has run, so a parent pager calling this for a page
     * whose view was never built simply returns.
     */
    public void refresh() {
        if (dataLoader == null) {
            return;
        }
        dataLoader.manualRefresh();
    }


    @Override
    public void showSongLiRank(RankSongLiEntity songLiEntity) {
        // An empty top list shows the empty state and leaves the adapter untouched. A non-empty
        // list shows content and replaces the rows.
        rankEntities = songLiEntity.getTop_gift();
        if (rankEntities.size() == 0) {
            loadStateHelper.showEmpty();
        } else {
            loadStateHelper.showContent();
            updateAdapter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inviteCodeDialog != null) inviteCodeDialog = null;
    }
}
