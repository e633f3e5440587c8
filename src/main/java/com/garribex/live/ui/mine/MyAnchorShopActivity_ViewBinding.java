package com.garribex.live.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the shop screen. tvExlain is both a field and the click source for onClickExlain.
 */
public class MyAnchorShopActivity_ViewBinding implements Unbinder {
  private MyAnchorShopActivity target;

  private View viewTvExlain;

  public MyAnchorShopActivity_ViewBinding(final MyAnchorShopActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, 2131299108, "field 'mTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131299858, "field 'mViewPager'", ViewPager.class);
    target.tvAccumulated = Utils.findRequiredViewAsType(source, 2131299201, "field 'tvAccumulated'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, 2131299212, "field 'tvAvailable'", TextView.class);
    // One lookup is shared by the field cast and the listener.
    view = Utils.findRequiredView(source, 2131299236, "field 'tvExlain' and method 'onClickExlain'");
    target.tvExlain = Utils.castView(view, 2131299236, "field 'tvExlain'", TextView.class);
    viewTvExlain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExlain();
      }
    });
  }

  @Override
  public void unbind() {
    MyAnchorShopActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvAccumulated = null;
    target.tvAvailable = null;
    target.tvExlain = null;

    // Detaching the listener releases the activity reference held by the anonymous class.
    viewTvExlain.setOnClickListener(null);
    viewTvExlain = null;
  }
}
