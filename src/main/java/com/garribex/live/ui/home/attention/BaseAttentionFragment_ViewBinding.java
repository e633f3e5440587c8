/*
 * Looks up the RecyclerView and pull-to-refresh frame of a BaseAttentionFragment by id when
 * constructed, and unbind nulls both fields. A second unbind throws IllegalStateException because
 * the target is already cleared.
 */
package com.garribex.live.ui.home.attention;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class BaseAttentionFragment_ViewBinding implements Unbinder {
  private BaseAttentionFragment target;

  @UiThread
  public BaseAttentionFragment_ViewBinding(BaseAttentionFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or the view has a different type.
    target.rcvAttention = Utils.findRequiredViewAsType(source, R.id.rcv_attention, "field 'rcvAttention'", RecyclerView.class);
    target.ptrAttention = Utils.findRequiredViewAsType(source, R.id.ptr_attention, "field 'ptrAttention'", FMPtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAttention = null;
    target.ptrAttention = null;
  }
}
