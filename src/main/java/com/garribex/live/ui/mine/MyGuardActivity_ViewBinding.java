/*
 * Binds MyGuardActivity's recycler view and refresh frame from the inflated view and nulls both in
 * unbind.
 */
package com.garribex.live.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class MyGuardActivity_ViewBinding implements Unbinder {
  private MyGuardActivity target;

  public MyGuardActivity_ViewBinding(MyGuardActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if f_refresh_layout is missing or not an FMPtrFrameLayout; the
    // same holds for the list lookup below.
    target.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.f_refresh_layout, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.f_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGuardActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFmPtrFrameLayout = null;
    target.mRecyclerView = null;
  }
}
