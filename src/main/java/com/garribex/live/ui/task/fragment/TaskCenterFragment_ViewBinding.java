/*
 * Wires the fragment's pull-to-refresh layout and RecyclerView into its fields when constructed,
 * and clears both fields in unbind. findRequiredViewAsType throws if the layout has no view with
 * that id or the view has the wrong type.
 */
package com.garribex.live.ui.task.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class TaskCenterFragment_ViewBinding implements Unbinder {
    private TaskCenterFragment target;

    public TaskCenterFragment_ViewBinding(TaskCenterFragment target, View source) {
        this.target = target;

        target.fmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fm_ptr_frame_layout, "field 'fmPtrFrameLayout'", FMPtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskCenterFragment target = this.target;
        // target is set to null on the first unbind, so a second call fails here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fmPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
