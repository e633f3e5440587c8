/*
 * Assigns nine of LiveRoomActivity's view fields from source by resource id and attaches one click
 * listener, on ll_recommend_tips, that forwards to onClickClose with the clicked view. A missing
 * id or wrong view class fails in the constructor with IllegalStateException. unbind may run once;
 * it nulls those fields and removes the listener.
 */
package com.garribex.live.ui.live.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.widget.CountdownTextView;
import com.garribex.live.R;
import com.garribex.live.ui.live.view.DragViewGroup;
import com.garribex.live.ui.live.view.LiveActivityView;
import com.garribex.live.ui.live.view.LiveRecommendView;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  private LiveRoomActivity target;

  /**
   * Kept so unbind can clear the listener on ll_recommend_tips without going through the
   * activity's field.
   */
  private View viewRecommendTips;

  public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
    this.target = target;

    View view;
    target.mOpeningCtv = Utils.findRequiredViewAsType(source, R.id.ctv_liveroom_opening, "field 'mOpeningCtv'", CountdownTextView.class);
    target.mDragViewGroup = Utils.findRequiredViewAsType(source, R.id.drag_live_room, "field 'mDragViewGroup'", DragViewGroup.class);
    target.vLiveRoomRoot = Utils.findRequiredViewAsType(source, R.id.rl_live_starting_root, "field 'vLiveRoomRoot'", ViewGroup.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivRightActivity = Utils.findRequiredViewAsType(source, R.id.iv_right_activity, "field 'ivRightActivity'", ImageView.class);
    target.vRoomActivity = Utils.findRequiredViewAsType(source, R.id.ll_room_activity, "field 'vRoomActivity'", LiveActivityView.class);
    target.mRecommendView = Utils.findRequiredViewAsType(source, R.id.lrv_live_recommend_view, "field 'mRecommendView'", LiveRecommendView.class);
    // ll_recommend_tips is both the mRecommendTips field and the click source; unlike the
    // create-live handlers this one passes v, so onClickClose receives this LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_recommend_tips, "field 'mRecommendTips' and method 'onClickClose'");
    target.mRecommendTips = Utils.castView(view, R.id.ll_recommend_tips, "field 'mRecommendTips'", LinearLayout.class);
    viewRecommendTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose(v);
      }
    });
    target.flLiveRoomRedEnvelope = Utils.findRequiredViewAsType(source, R.id.fl_live_room_red_envelope, "field 'flLiveRoomRedEnvelope'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpeningCtv = null;
    target.mDragViewGroup = null;
    target.vLiveRoomRoot = null;
    target.drawerLayout = null;
    target.ivRightActivity = null;
    target.vRoomActivity = null;
    target.mRecommendView = null;
    target.mRecommendTips = null;
    target.flLiveRoomRedEnvelope = null;

    // The listener captures the final target parameter, so removing it is what stops a late click
    // from reaching the activity after unbind.
    viewRecommendTips.setOnClickListener(null);
    viewRecommendTips = null;
  }
}
