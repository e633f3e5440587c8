/*
 * Binds the list and empty-view fields of a SecretReceiveGiftFragment by id and nulls them on
 * unbind. A missing id fails when binding, and a second unbind throws.
 */
package com.garribex.live.ui.mine.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SecretReceiveGiftFragment_ViewBinding implements Unbinder {
  private SecretReceiveGiftFragment target;

  public SecretReceiveGiftFragment_ViewBinding(SecretReceiveGiftFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_receive_gift_fragment, "field 'mRecyclerView'", RecyclerView.class);
    // Bound without a type check because only its visibility is changed by the fragment.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
  }

  @Override
  public void unbind() {
    SecretReceiveGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
