/*
 * Binds the fragment's refresh layout and recycler view from its view by id, throwing if either is
 * missing or has another type, and sets both fields back to null on unbind.
 */
package com.garribex.live.ui.store.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class ShopSearchResultFragment_ViewBinding implements Unbinder {
  private ShopSearchResultFragment target;

  public ShopSearchResultFragment_ViewBinding(ShopSearchResultFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", FMPtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopSearchResultFragment target = this.target;
    // target is cleared below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
