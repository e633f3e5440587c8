/*
 * Binds the list and empty-view fields of a ReceiveGiftFragment by id, and nulls both on unbind. A
 * missing id fails when binding, and calling unbind twice throws.
 */
package com.garribex.live.ui.mine.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReceiveGiftFragment_ViewBinding implements Unbinder {
  private ReceiveGiftFragment target;

  public ReceiveGiftFragment_ViewBinding(ReceiveGiftFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_receive_gift_fragment, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up as a plain View with no type check, since the fragment only toggles its
    // visibility.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    ReceiveGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
