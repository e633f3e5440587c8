/*
 * Binds and clears the activity's two view fields: the constructor looks each one up by id in the
 * source view and casts it, and unbind sets them back to null.
 */
package com.garribex.live.ui.mine.mvp;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  private GiftDetailActivity target;

  public GiftDetailActivity_ViewBinding(GiftDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the field given here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'myTabLayout'", MyTabLayout.class);
  }

  @Override
  public void unbind() {
    GiftDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.myTabLayout = null;
  }
}
