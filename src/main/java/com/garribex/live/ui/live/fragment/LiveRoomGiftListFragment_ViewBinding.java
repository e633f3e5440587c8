/*
 * Binds the gift-list fragment's RecyclerView and pull-to-refresh frame from its layout, and
 * clears them on unbind. A second unbind throws.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

@SuppressWarnings("all")
public class LiveRoomGiftListFragment_ViewBinding implements Unbinder {
    private LiveRoomGiftListFragment target;

    public LiveRoomGiftListFragment_ViewBinding(LiveRoomGiftListFragment target, View source) {
        this.target = target;

        // Both lookups are required, so a layout without these ids or with other view classes
        // fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fm_ptr_frame_layout, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        LiveRoomGiftListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.mFmPtrFrameLayout = null;
    }
}
