/*
 * Binds the fragment's RecyclerView and pull-to-refresh frame from the inflated view, and fails if
 * either id is missing or has the wrong type. unbind clears both fields and the stored target.
 */
package com.garribex.live.ui.community.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class HomepagePostFragment_ViewBinding implements Unbinder {
  private HomepagePostFragment target;

  public HomepagePostFragment_ViewBinding(HomepagePostFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.fmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fm_ptr_frame_layout, "field 'fmPtrFrameLayout'", FMPtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    HomepagePostFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fmPtrFrameLayout = null;
  }
}
