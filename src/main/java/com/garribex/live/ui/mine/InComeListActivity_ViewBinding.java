/*
 * Binds and later clears the two ButterKnife-injected views of InComeListActivity, looked up by id
 * in the given root view.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class InComeListActivity_ViewBinding implements Unbinder {
    private InComeListActivity activity;

    public InComeListActivity_ViewBinding(InComeListActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must hold both views.
        activity.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fm_ptr_frame_layout_in_come_list_activity, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_in_come_list_activity, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InComeListActivity activity = this.activity;
        // A second unbind call finds the reference already cleared and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.mFmPtrFrameLayout = null;
        activity.mRecyclerView = null;
    }
}
