/*
 * Wires GiveFeedBackActivity to its layout: it fills the tab layout and pager fields and sends
 * clicks on the action-bar back view to onClickBack. unbind reverses that wiring.
 */
package com.garribex.live.ui.web;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

public class GiveFeedBackActivity_ViewBinding implements Unbinder {
  private GiveFeedBackActivity target;

  private View backView;

  public GiveFeedBackActivity_ViewBinding(final GiveFeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayoutWeb = Utils.findRequiredViewAsType(source, R.id.tab_layout_web, "field 'tabLayoutWeb'", MyTabLayout.class);
    target.vpWebContent = Utils.findRequiredViewAsType(source, R.id.vp_web_content, "field 'vpWebContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onClickBack'");
    backView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not run onClickBack
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    GiveFeedBackActivity target = this.target;
    // A second unbind call fails at this point, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutWeb = null;
    target.vpWebContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
