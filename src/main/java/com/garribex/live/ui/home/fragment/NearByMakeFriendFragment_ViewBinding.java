/*
 * ButterKnife binding for NearByMakeFriendFragment. The constructor finds the refresh layout and
 * list in the root view and assigns them to the fragment. unbind nulls both fields, which is why
 * the fragment null-checks mRefreshLayout in its late callbacks.
 */
package com.garribex.live.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NearByMakeFriendFragment_ViewBinding implements Unbinder {
  private NearByMakeFriendFragment target;

  public NearByMakeFriendFragment_ViewBinding(NearByMakeFriendFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NearByMakeFriendFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
