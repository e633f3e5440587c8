/*
 * Binds the recycler view and refresh layout of a StoreManagementFragment's layout to its fields
 * and clears them on unbind(). A missing or wrongly typed view makes the constructor throw, and a
 * second unbind() throws.
 */
package com.garribex.live.ui.store.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class StoreManagementFragment_ViewBinding implements Unbinder {
  private StoreManagementFragment target;

  public StoreManagementFragment_ViewBinding(StoreManagementFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_store_management_fragment, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", FMPtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    StoreManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets a repeated unbind() be detected.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
