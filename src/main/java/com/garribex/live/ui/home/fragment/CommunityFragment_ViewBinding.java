/*
 * Looks up the five views that CommunityFragment binds, each one required, and assigns them to its
 * public fields. unbind sets all five back to null.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.common_ptr, "field 'mPtrFrameLayout'", FMPtrFrameLayout.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.mActionBar, "field 'mActionBar'", MActionBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
    // root is bound as a plain View, so no type is checked for it.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrameLayout = null;
    target.bgIv = null;
    target.mActionBar = null;
    target.mRecyclerView = null;
    target.root = null;
  }
}
