/*
 * Binds MyBackpackActivity's tab layout and view pager fields by resource id, with a descriptive
 * error if either is missing or mistyped. unbind clears both fields and the stored target; calling
 * it a second time throws IllegalStateException.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.widget.MyTabLayout;

public class MyBackpackActivity_ViewBinding implements Unbinder {
  private MyBackpackActivity target;

  public MyBackpackActivity_ViewBinding(MyBackpackActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.act_my_backpack_tab_layout, "field 'mTabLayout'", MyTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.act_my_backpack_vp, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyBackpackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
