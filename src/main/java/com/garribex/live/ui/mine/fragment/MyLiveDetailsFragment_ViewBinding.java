/*
 * Fills the refresh frame and list fields of a MyLiveDetailsFragment from its inflated view, and
 * nulls them on unbind. Both lookups are required, so a layout missing either id, or with the
 * wrong view type under it, fails when binding.
 */
package com.garribex.live.ui.mine.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class MyLiveDetailsFragment_ViewBinding implements Unbinder {
  private MyLiveDetailsFragment target;

  public MyLiveDetailsFragment_ViewBinding(MyLiveDetailsFragment target, View source) {
    this.target = target;

    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", FMPtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_live_details_fragment, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyLiveDetailsFragment target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
  }
}
