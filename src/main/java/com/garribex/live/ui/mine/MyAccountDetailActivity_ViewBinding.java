/*
 * Binds MyAccountDetailActivity's tab layout and view pager fields by resource id, failing with a
 * descriptive error if either view is missing or of the wrong type. unbind clears both fields; a
 * second call throws IllegalStateException.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.widget.MyTabLayout;

public class MyAccountDetailActivity_ViewBinding implements Unbinder {
  private MyAccountDetailActivity target;

  public MyAccountDetailActivity_ViewBinding(MyAccountDetailActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.act_my_account_detail_tab_layout, "field 'mTabLayout'", MyTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_my_account_detail_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyAccountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target after the check is what marks the binding as spent.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
