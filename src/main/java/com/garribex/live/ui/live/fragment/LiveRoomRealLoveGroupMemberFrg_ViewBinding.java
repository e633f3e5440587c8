/*
 * Fills the member fragment's list, refresh-layout and fans-count fields from the inflated view.
 * Each lookup requires the view to exist with the given type. unbind nulls those fields and the
 * stored target, and a second call throws IllegalStateException.
 */
package com.garribex.live.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.tencent.qcloud.tim.uikit.R;

public class LiveRoomRealLoveGroupMemberFrg_ViewBinding implements Unbinder {
  private LiveRoomRealLoveGroupMemberFrg target;

  public LiveRoomRealLoveGroupMemberFrg_ViewBinding(LiveRoomRealLoveGroupMemberFrg target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_users, "field 'mRecyclerView'", RecyclerView.class);
    target.mFmPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pt_fansRefresh, "field 'mFmPtrFrameLayout'", FMPtrFrameLayout.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fansCount, "field 'mTvFansCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before the field is cleared, so the view fields can still be nulled below.
    LiveRoomRealLoveGroupMemberFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFmPtrFrameLayout = null;
    target.mTvFansCount = null;
  }
}
