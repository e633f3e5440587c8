/*
 * Butter Knife binder for AddRouteActivity. The constructor finds the recycler view, the search
 * box, the clear icon and the pull-to-refresh frame in source by id and assigns them to the
 * activity's fields. unbind sets all four fields to null and drops the target.
 */
package com.garribex.live.ui.live.activity;

import com.galreren.live.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class AddRouteActivity_ViewBinding implements Unbinder {
    private AddRouteActivity target;

    public AddRouteActivity_ViewBinding(AddRouteActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or its view has a
        // different type, and the message names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_add_route_activity, "field 'mRecyclerView'", RecyclerView.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
        target.ivSearchDelContent = Utils.findRequiredViewAsType(source, R.id.iv_search_del_content, "field 'ivSearchDelContent'", ImageView.class);
        target.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fm_ptr_frame_layout_mine_mount_frg, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        AddRouteActivity target = this.target;
        // Unbinding twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view references are cleared so the activity no longer holds these views.
        target.mRecyclerView = null;
        target.editContent = null;
        target.ivSearchDelContent = null;
        target.mFmPtrFrameLayout = null;
    }
}
