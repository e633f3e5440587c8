/*
 * Binds RankActivity's tab layout and three header background views from the inflated layout and
 * sends back clicks to onViewClicked through a debouncing listener; unbind, allowed once, nulls
 * those fields and detaches the listener.
 */
package com.garribex.live.ui.home.activity;

import com.galreren.live.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.MyTabLayout;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View view2131296473;

  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MyTabLayout.class);
    // The header backgrounds are bound as plain View, with no type check, since the activity only
    // changes their visibility.
    target.mImageHeadBgDuanwei = Utils.findRequiredView(source, R.id.image_head_bg_duanwei, "field 'mImageHeadBgDuanwei'");
    target.mImageHeadBgTuHao = Utils.findRequiredView(source, R.id.image_head_bg_tu_hao, "field 'mImageHeadBgTuHao'");
    target.mImageHeadBgStar = Utils.findRequiredView(source, R.id.image_head_bg_star, "field 'mImageHeadBgStar'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mImageHeadBgDuanwei = null;
    target.mImageHeadBgTuHao = null;
    target.mImageHeadBgStar = null;

    // The listener captures the activity, so it is removed before the view reference is released.
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
