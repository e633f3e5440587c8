package com.garribex.live.ui.store.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class StoreManagementFragment_ViewBinding implements Unbinder {
  private StoreManagementFragment target;

  public StoreManagementFragment_ViewBinding(StoreManagementFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131299025, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131298836, "field 'refreshLayout'", FMPtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    StoreManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
