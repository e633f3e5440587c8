/*
 * Binds the views of a StoreFragment's layout to its fields. The constructor looks up each
 * required view by ID in the given root and casts it to the field's type, and unbind() releases
 * them again. unbind() may run once per binding; a second call throws.
 */
package com.garribex.live.ui.store.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.widget.BannerViewPager;
import com.umeng.umcrash.R;

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  /**
   * Each lookup throws an exception naming the field if the ID is missing from source or the view
   * has another type, so the layout must contain all seven views.
   */
  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.banner, "field 'viewPager'", BannerViewPager.class);
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", MActionBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.danmaku_view, "field 'mDanmakuView'", ViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", FMPtrFrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail the null check above.
    this.target = null;

    target.viewPager = null;
    target.actionbar = null;
    target.recyclerView = null;
    target.mDanmakuView = null;
    target.rootView = null;
    target.refreshLayout = null;
    target.content = null;
  }
}
