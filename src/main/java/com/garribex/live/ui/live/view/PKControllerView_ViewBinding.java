/*
 * Binds PKControllerView's annotated fields to children of a source view and clears them again.
 * The constructor looks up each id with ButterKnife's required-view helpers, which throw
 * IllegalStateException naming the field when a view is missing or has the wrong type. unbind
 * nulls the same fields and then drops the target, so it can run only once per binding.
 */
package com.garribex.live.ui.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.widget.CountdownTextView;
import com.garribex.live.R;
import com.garribex.live.widget.GetSeatView;

public class PKControllerView_ViewBinding implements Unbinder {
  private PKControllerView target;

  /**
   * The source is the view searched for ids; for this custom view it is the controller itself,
   * after its layout has been inflated into it.
   */
  public PKControllerView_ViewBinding(PKControllerView target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CountdownTextView.class);
    target.pkProgressBar = Utils.findRequiredViewAsType(source, R.id.pk_progress_bar, "field 'pkProgressBar'", PkProgressBar.class);
    target.tvOneNum = Utils.findRequiredViewAsType(source, R.id.tv_one_num, "field 'tvOneNum'", TextView.class);
    target.tvTwoNum = Utils.findRequiredViewAsType(source, R.id.tv_two_num, "field 'tvTwoNum'", TextView.class);
    target.vResult = Utils.findRequiredViewAsType(source, R.id.v_result, "field 'vResult'", PKResultView.class);
    target.myPkRankRcyclerView = Utils.findRequiredViewAsType(source, R.id.myPkRank_re, "field 'myPkRankRcyclerView'", RecyclerView.class);
    target.taPkRankRecyclerView = Utils.findRequiredViewAsType(source, R.id.taP_Rank_re, "field 'taPkRankRecyclerView'", RecyclerView.class);
    // These two are assigned as plain View, so no type check applies to them.
    target.myGroupOut = Utils.findRequiredView(source, R.id.my_group_out, "field 'myGroupOut'");
    target.taGroupOut = Utils.findRequiredView(source, R.id.ta_group_out, "field 'taGroupOut'");
    target.getSeatView = Utils.findRequiredViewAsType(source, R.id.get_seat_v, "field 'getSeatView'", GetSeatView.class);
    target.mImageMeActivityRankLevel = Utils.findRequiredViewAsType(source, R.id.iv_activity_rank_level, "field 'mImageMeActivityRankLevel'", ImageView.class);
    target.mImageOtherActivityRankLevel = Utils.findRequiredViewAsType(source, R.id.iv_activity_other_rank_level, "field 'mImageOtherActivityRankLevel'", ImageView.class);
  }

  @Override
  public void unbind() {
    PKControllerView target = this.target;
    // Guards against a second unbind; the target is cleared before the fields so the binding no
    // longer holds the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.pkProgressBar = null;
    target.tvOneNum = null;
    target.tvTwoNum = null;
    target.vResult = null;
    target.myPkRankRcyclerView = null;
    target.taPkRankRecyclerView = null;
    target.myGroupOut = null;
    target.taGroupOut = null;
    target.getSeatView = null;
    target.mImageMeActivityRankLevel = null;
    target.mImageOtherActivityRankLevel = null;
  }
}
