/*
 * Connects BecomeGuardianActivity's five view fields to views in the inflated layout, with no
 * click listeners. Utils.findRequiredViewAsType fails at bind time if an id is missing or the view
 * has the wrong type. unbind nulls the fields once and throws on a second call.
 */
package com.garribex.live.ui.live.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.tencent.qcloud.tim.uikit.R;

public class BecomeGuardianActivity_ViewBinding implements Unbinder {
  private BecomeGuardianActivity target;

  public BecomeGuardianActivity_ViewBinding(BecomeGuardianActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.mActionBar, "field 'mActionBar'", MActionBar.class);
    target.mActionBar2 = Utils.findRequiredViewAsType(source, R.id.mActionBar2, "field 'mActionBar2'", MActionBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  /**
   * Clears target first, so a second unbind throws instead of running again.
   */
  @Override
  public void unbind() {
    BecomeGuardianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mActionBar = null;
    target.mActionBar2 = null;
    target.nestedScrollView = null;
    target.ivHead = null;
  }
}
