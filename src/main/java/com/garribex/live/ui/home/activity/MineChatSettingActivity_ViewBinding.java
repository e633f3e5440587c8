/*
 * Binds MineChatSettingActivity's tab layout and pager fields from the inflated view and routes
 * clicks on the back view to onViewClicked through a debouncing listener. unbind may be called
 * once: it nulls the two fields and the kept back view, removing its listener first.
 */
package com.garribex.live.ui.home.activity;

import com.galreren.live.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.MyTabLayout;

public class MineChatSettingActivity_ViewBinding implements Unbinder {
  private MineChatSettingActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view2131296473;

  public MineChatSettingActivity_ViewBinding(final MineChatSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", MyTabLayout.class);
    target.vpGreetContent = Utils.findRequiredViewAsType(source, R.id.vp_greet_setting_content, "field 'vpGreetContent'", ViewPager.class);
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
    MineChatSettingActivity target = this.target;
    // A repeated unbind throws rather than dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.vpGreetContent = null;

    view2131296473.setOnClickListener(null);
    view2131296473 = null;
  }
}
