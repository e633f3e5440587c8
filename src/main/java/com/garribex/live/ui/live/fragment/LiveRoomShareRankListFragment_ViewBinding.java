/*
 * Binds the pull-to-refresh frame and the recycler view of LiveRoomShareRankListFragment by id.
 * unbind nulls both fields and throws if the bindings were already cleared. The fragment's
 * initView and initLoader read both fields, so binding must happen before either of them runs.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class LiveRoomShareRankListFragment_ViewBinding implements Unbinder {
    private LiveRoomShareRankListFragment target;

    public LiveRoomShareRankListFragment_ViewBinding(LiveRoomShareRankListFragment target,
                                                     View source) {
        this.target = target;

        target.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pfl_content, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LiveRoomShareRankListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFmPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
