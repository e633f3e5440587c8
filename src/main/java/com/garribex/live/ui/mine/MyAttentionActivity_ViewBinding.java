/*
 * Binds MyAttentionActivity's pull-to-refresh frame and recycler view fields by resource id,
 * failing with a descriptive error if either is missing or mistyped. unbind nulls both fields and
 * the stored target, so a second call throws IllegalStateException.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    this.target = target;

    target.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.fm_ptr_frame_layout_my_attention_activity, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_my_attention_activity, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first is what makes a repeated unbind fail.
    this.target = null;

    target.mFmPtrFrameLayout = null;
    target.mRecyclerView = null;
  }
}
