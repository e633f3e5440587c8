/*
 * Looks up the refresh frame and list of a ReceiveGiftRecordFragment under the common_ptr and
 * common_rv ids, and clears both fields on unbind. Calling unbind a second time throws.
 */
package com.garribex.live.ui.mine.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;

public class ReceiveGiftRecordFragment_ViewBinding implements Unbinder {
  private ReceiveGiftRecordFragment target;

  public ReceiveGiftRecordFragment_ViewBinding(ReceiveGiftRecordFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id, or a view of the wrong class under either id,
    // raises IllegalStateException here.
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.common_ptr, "field 'mPtrFrameLayout'", FMPtrFrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReceiveGiftRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrameLayout = null;
    target.mRecyclerView = null;
  }
}
