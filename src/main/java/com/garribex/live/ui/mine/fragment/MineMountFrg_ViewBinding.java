/*
 * Butter Knife binding for MineMountFrg. The constructor assigns the mount list's pull-to-refresh
 * layout and RecyclerView from the inflated view. unbind clears them again, and a second unbind
 * throws.
 */
package com.garribex.live.ui.mine.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class MineMountFrg_ViewBinding implements Unbinder {
    private MineMountFrg target;

    public MineMountFrg_ViewBinding(MineMountFrg target, View source) {
        this.target = target;

        // Both views are required: a missing id or a view of another class fails during binding
        // rather than later in the fragment.
        target.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fm_ptr_frame_layout_mine_mount_frg, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_mine_mount_frg, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineMountFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any further unbind call hit the check above and throw.
        this.target = null;

        target.mFmPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
