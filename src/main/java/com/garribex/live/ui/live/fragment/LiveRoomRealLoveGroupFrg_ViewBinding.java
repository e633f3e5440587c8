/*
 * Connects the join button to the fragment. The constructor requires tv_clubJoin to exist in the
 * source view and routes its clicks through a debouncing listener to onClickJoinGroup. unbind
 * detaches that listener and drops both references, and calling it a second time throws
 * IllegalStateException.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class LiveRoomRealLoveGroupFrg_ViewBinding implements Unbinder {
  private LiveRoomRealLoveGroupFrg target;

  private View viewClubJoin;

  public LiveRoomRealLoveGroupFrg_ViewBinding(final LiveRoomRealLoveGroupFrg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_clubJoin, "method 'onClickJoinGroup'");
    viewClubJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickJoinGroup();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewClubJoin.setOnClickListener(null);
    viewClubJoin = null;
  }
}
