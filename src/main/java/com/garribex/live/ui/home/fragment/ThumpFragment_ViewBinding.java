/*
 * Connects ThumpFragment's tab layout and view pager and routes clicks on the publish view to
 * onPublish(). The click goes through ButterKnife's debouncing listener, so a burst of rapid taps
 * triggers one call. unbind clears the fields and removes that click listener.
 */
package com.garribex.live.ui.home.fragment;

import com.galreren.live.R;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.widget.MyTabLayout;

public class ThumpFragment_ViewBinding implements Unbinder {

  private ThumpFragment target;

  private View view;

  public ThumpFragment_ViewBinding(final ThumpFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_thump_fragment, "field 'mTabLayout'", MyTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.view_publish, "method 'onPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublish();
      }
    });
  }

  @Override
  public void unbind() {
    ThumpFragment target = this.target;
    // Fails on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Without this, a tap after unbind would still reach the fragment through the old listener.
    view.setOnClickListener(null);
    view = null;
  }
}
