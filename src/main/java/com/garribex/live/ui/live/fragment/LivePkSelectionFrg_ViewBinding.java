/*
 * Looks up the fragment's RecyclerView by id in the inflated view and assigns it to mRecyclerView;
 * unbind sets the field back to null.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class LivePkSelectionFrg_ViewBinding implements Unbinder {
  private LivePkSelectionFrg target;

  public LivePkSelectionFrg_ViewBinding(LivePkSelectionFrg target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pk_host_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LivePkSelectionFrg target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
