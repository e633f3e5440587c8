/*
 * Assigns MyIncomeActivity's seven annotated views from the inflated layout and nulls each one in
 * unbind.
 */
package com.garribex.live.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garribex.live.R;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  public MyIncomeActivity_ViewBinding(MyIncomeActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws an exception
    // naming the field, so the layout must hold all seven ids.
    target.mhintTv = Utils.findRequiredViewAsType(source, R.id.f_hint, "field 'mhintTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.f_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.f_view_page, "field 'mViewPager'", ViewPager.class);
    target.mWithDrawBtn = Utils.findRequiredViewAsType(source, R.id.f_withdraw_btn, "field 'mWithDrawBtn'", TextView.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.f_icon, "field 'mIconIv'", ImageView.class);
    target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.f_income_scroll_title, "field 'tvIncomeTitle'", TextView.class);
    target.ivIncomeIcon = Utils.findRequiredViewAsType(source, R.id.f_income_scroll_icon, "field 'ivIncomeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity. A second unbind finds the field null and throws.
    MyIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mhintTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mWithDrawBtn = null;
    target.mIconIv = null;
    target.tvIncomeTitle = null;
    target.ivIncomeIcon = null;
  }
}
