/*
 * Fan-group member list for an anchor, reusing the live-room member fragment and adding a live
 * total-fans label. newInstance puts the anchor number into the arguments under the inherited key.
 * initLoader then builds a paging loader over the inherited anchorNo and fansList and attaches
 * recycler, pull-to-refresh and load-state helpers. After every successful load it refreshes the
 * count label.
 */
package com.garribex.live.ui.mine.fragment;

import com.galreren.live.R;
import android.os.Bundle;

import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.LiveApplication;
import com.garribex.live.presenter.RealLoveGroupPresenter;
import com.garribex.live.ui.live.entity.RealLoveGroupFansEntity;
import com.garribex.live.ui.live.fragment.LiveRoomRealLoveGroupMemberFrg;
import com.garribex.live.ui.mine.mvp.RealLoveGroupModel;

/**
 * des：粉丝团成员列表
 */
public class AnchorRealLoveGroupMemberFrg extends LiveRoomRealLoveGroupMemberFrg implements RealLoveGroupPresenter.RealLoveGroupView {

    /**
     * The anchor number goes in the arguments Bundle rather than a field, so the framework keeps
     * it when it recreates the fragment.
     */
    public static AnchorRealLoveGroupMemberFrg newInstance(String anchorNo) {
        Bundle args = new Bundle();
        args.putString(ANCHOR_NO_KEY, anchorNo);
        AnchorRealLoveGroupMemberFrg fragment = new AnchorRealLoveGroupMemberFrg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs whether or not isRefresh is set. The label changes only when the response holds data,
     * so a null model or null data leaves the previous count on screen.
     */
    private void updateFansCount(boolean isRefresh, ResModel<RealLoveGroupFansEntity> model) {
        if (model != null && model.getData() != null) {
            // Formats the response total into fans_count_format through the application instance,
            // so the text does not depend on this fragment still being attached.
            mTvFansCount.setText(LiveApplication.getInstance().getString(R.string.fans_count_format, model.getData().getTotal()));
        }
    }

    @Override
    protected void initLoader() {
        // The model receives the shared fansList, so rows it adds appear in the same list the
        // inherited adapter shows.
        BListLoader<RealLoveGroupFansEntity, RealLoveGroupFansEntity.ClubUserListBean> loader = new BListLoader<>(this, new RealLoveGroupModel(anchorNo, fansList));
        listLoader = loader;
        listLoader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        listLoader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        listLoader.setLoadStateHelper(new LoadStateHelper(mRecyclerView));
        // The listener is set on the local BListLoader reference before load() runs, so the first
        // response also updates the count.
        loader.setOnLoadSuccessListener((isRefresh, model) -> {
            updateFansCount(isRefresh, model);
        });
        listLoader.load();
    }
}
