/*
 * Binds LiveRoomShareRankActivity's tab layout and two header backgrounds from source, and routes
 * clicks on iv_back to onViewClicked through a debouncing listener. unbind may run once; it nulls
 * those fields and removes the listener.
 */
package com.garribex.live.ui.live.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

public class LiveRoomShareRankActivity_ViewBinding implements Unbinder {
  private LiveRoomShareRankActivity target;

  /**
   * iv_back has no activity field, so this is the only reference unbind can use to clear its
   * listener.
   */
  private View viewBack;

  public LiveRoomShareRankActivity_ViewBinding(final LiveRoomShareRankActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", MyTabLayout.class);
    // The header views are bound without a type check; the activity only calls setVisibility on
    // them, which any View supports.
    target.mImageHeadBgGive = Utils.findRequiredView(source, R.id.mImageHeadBgGive, "field 'mImageHeadBgGive'");
    target.mImageHeadBgShare = Utils.findRequiredView(source, R.id.mImageHeadBgShare, "field 'mImageHeadBgShare'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomShareRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mImageHeadBgGive = null;
    target.mImageHeadBgShare = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
