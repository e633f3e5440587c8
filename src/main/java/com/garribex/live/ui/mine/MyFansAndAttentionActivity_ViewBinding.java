/*
 * Binds MyFansAndAttentionActivity's tab strip and pager from the inflated view and clears both
 * again in unbind.
 */
package com.garribex.live.ui.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

public final class MyFansAndAttentionActivity_ViewBinding implements Unbinder {
  private MyFansAndAttentionActivity target;

  public MyFansAndAttentionActivity_ViewBinding(MyFansAndAttentionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted field name goes into that error message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.f_tab, "field 'mTabLayout'", MyTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.f_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyFansAndAttentionActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
