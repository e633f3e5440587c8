/*
 * Looks up the tab layout and view pager of an AttentionFragment by id when constructed, and
 * unbind nulls both fields. A repeated unbind throws, because the stored target has already been
 * cleared.
 */
package com.garribex.live.ui.home.attention;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.MyTabLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  @UiThread
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or the view has a different type.
    target.tabLayoutAttention = Utils.findRequiredViewAsType(source, R.id.tab_layout_attention, "field 'tabLayoutAttention'", MyTabLayout.class);
    target.vpAttentionContent = Utils.findRequiredViewAsType(source, R.id.vp_attention_content, "field 'vpAttentionContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutAttention = null;
    target.vpAttentionContent = null;
  }
}
