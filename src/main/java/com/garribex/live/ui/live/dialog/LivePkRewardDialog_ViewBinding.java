/*
 * Looks up the reward dialog's required vp_win view as a RecyclerViewPager in the source view.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.widget.banner.RecyclerViewPager;
import com.tencent.qcloud.tim.uikit.R;

public class LivePkRewardDialog_ViewBinding implements Unbinder {
  private LivePkRewardDialog target;

  public LivePkRewardDialog_ViewBinding(LivePkRewardDialog target, View source) {
    // the dialog has no vpWin field to receive the view, so binding always fails
    RecyclerViewPager vpWin = Utils.findRequiredViewAsType(source, R.id.vp_win, "field 'vpWin'", RecyclerViewPager.class);
    throw null;
  }

  @Override
  public void unbind() {
    LivePkRewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
