/*
 * Finds the activity's tab layout and pager by id in the given root view and assigns them to its
 * fields, failing if either is missing or of the wrong type; unbind clears both fields.
 */
package com.garribex.live.ui.trtc;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  public AddressBookActivity_ViewBinding(AddressBookActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_find, "field 'mTabLayout'", MyTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_find, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
