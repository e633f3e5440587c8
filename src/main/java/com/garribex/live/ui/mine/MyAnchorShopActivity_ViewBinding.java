/*
 * Binds MyAnchorShopActivity's tab layout, pager, two amount labels and explain text, and routes
 * debounced taps on the explain text to onClickExlain. The explain view is kept in a field so
 * unbind can remove its listener. unbind clears the five activity fields and that listener, and
 * throws if called again.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyAnchorShopActivity_ViewBinding implements Unbinder {
  private MyAnchorShopActivity target;

  private View viewTvExlain;

  public MyAnchorShopActivity_ViewBinding(final MyAnchorShopActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_my_anchor_shop_activity, "field 'mTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vpShop, "field 'mViewPager'", ViewPager.class);
    target.tvAccumulated = Utils.findRequiredViewAsType(source, R.id.tvAccumulated, "field 'tvAccumulated'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tvAvailable, "field 'tvAvailable'", TextView.class);
    // Found once as a View and then cast, because the same view is both the tvExlain field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.tvExlain, "field 'tvExlain' and method 'onClickExlain'");
    target.tvExlain = Utils.castView(view, R.id.tvExlain, "field 'tvExlain'", TextView.class);
    viewTvExlain = view;
    // The listener captures the final target parameter, not the field, so it keeps reaching the
    // activity until unbind detaches it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target marks the binding as spent, so a repeated unbind throws above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvAccumulated = null;
    target.tvAvailable = null;
    target.tvExlain = null;

    viewTvExlain.setOnClickListener(null);
    viewTvExlain = null;
  }
}
