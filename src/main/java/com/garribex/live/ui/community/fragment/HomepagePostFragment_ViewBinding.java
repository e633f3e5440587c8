package com.garribex.live.ui.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

/**
 * Binds the two fields from the inflated view. unbind clears them again.
 */
public class HomepagePostFragment_ViewBinding implements Unbinder {
  private HomepagePostFragment target;

  public HomepagePostFragment_ViewBinding(HomepagePostFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131296683, "field 'mRecyclerView'", RecyclerView.class);
    target.fmPtrFrameLayout = Utils.findRequiredViewAsType(source, 2131297214, "field 'fmPtrFrameLayout'", FMPtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    HomepagePostFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fmPtrFrameLayout = null;
  }
}
