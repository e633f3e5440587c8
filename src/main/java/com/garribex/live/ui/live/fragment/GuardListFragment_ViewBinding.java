/*
 * Connects GuardListFragment to its layout by looking up the required recycler view and refresh
 * layout. unbind nulls both fields and throws if it runs twice.
 */
package com.garribex.live.ui.live.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class GuardListFragment_ViewBinding implements Unbinder {
  private GuardListFragment target;

  public GuardListFragment_ViewBinding(GuardListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_store_management_fragment, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", FMPtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    GuardListFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
