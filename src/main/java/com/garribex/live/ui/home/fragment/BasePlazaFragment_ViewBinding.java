/*
 * Butter Knife binding that finds the pull-to-refresh frame and the list by id and assigns them
 * into the fragment; unbind nulls both.
 */
package com.garribex.live.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.tencent.qcloud.tim.uikit.R;

public class BasePlazaFragment_ViewBinding implements Unbinder {
    private BasePlazaFragment mTarget;

    public BasePlazaFragment_ViewBinding(BasePlazaFragment target, View source) {
        mTarget = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the message
        // names the field.
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptr_frame_layout, "field 'mPtrFrameLayout'", FMPtrFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BasePlazaFragment target = mTarget;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.mPtrFrameLayout = null;
        target.mRecyclerView = null;
    }
}
