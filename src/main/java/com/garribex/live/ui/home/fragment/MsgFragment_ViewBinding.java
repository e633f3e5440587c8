/*
 * Binds MsgFragment's action bar, pull-to-refresh layout and list by id from the root view.
 * findRequiredViewAsType fails right away if a view is missing or has the wrong type. unbind nulls
 * the three fields and throws if it is called twice.
 */
package com.garribex.live.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  public MsgFragment_ViewBinding(MsgFragment target, View source) {
    this.target = target;

    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.mActionBar, "field 'mActionBar'", MActionBar.class);
    target.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFmPtrFrameLayout, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so that this.target can be cleared before the fields
    // are nulled.
    MsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mFmPtrFrameLayout = null;
    target.mRecyclerView = null;
  }
}
