/*
 * Binds VideoDyActivity's recyclerView from the source view and nulls it on unbind.
 */
package com.garribex.live.ui.live.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class VideoDyActivity_ViewBinding implements Unbinder {
  private VideoDyActivity target;

  public VideoDyActivity_ViewBinding(VideoDyActivity target, View source) {
    this.target = target;

    // Fails when the view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoDyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
