/*
 * Connects AddLiveRoomMiniShopGoodsActivity to its layout. It binds the recyclerView into
 * mRecyclerView and makes tv_search call onViewClicked through a debouncing click listener. unbind
 * clears both and can run only once; a second call throws IllegalStateException.
 */
package com.garribex.live.ui.store.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class AddLiveRoomMiniShopGoodsActivity_ViewBinding implements Unbinder {
  private AddLiveRoomMiniShopGoodsActivity target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View searchClickView;

  public AddLiveRoomMiniShopGoodsActivity_ViewBinding(
      final AddLiveRoomMiniShopGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddLiveRoomMiniShopGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
