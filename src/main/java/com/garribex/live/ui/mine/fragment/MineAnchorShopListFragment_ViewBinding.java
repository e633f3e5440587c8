/*
 * Butter Knife binding for MineAnchorShopListFragment. The constructor assigns the order
 * RecyclerView and the pull-to-refresh layout from the inflated view by id. unbind sets both back
 * to null so the fragment drops its view references.
 */
package com.garribex.live.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class MineAnchorShopListFragment_ViewBinding implements Unbinder {
    private MineAnchorShopListFragment target;

    public MineAnchorShopListFragment_ViewBinding(MineAnchorShopListFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if its id is missing or the view is of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_order_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'refreshLayout'", FMPtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        MineAnchorShopListFragment target = this.target;
        // Calling unbind a second time throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
    }
}
