/*
 * Binds MineChatSettingFragment to its layout. Four required views are stored in the fragment's
 * fields, and the add row gets a debounced click listener that calls onAddClick. unbind clears
 * those fields and detaches the listener. It throws if the bindings were already cleared.
 */
package com.garribex.live.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.live.R;

public class MineChatSettingFragment_ViewBinding implements Unbinder {
  private MineChatSettingFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View addView;

  public MineChatSettingFragment_ViewBinding(final MineChatSettingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the ID or the view has a different type.
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", FMPtrFrameLayout.class);
    target.mTvAddHint = Utils.findRequiredViewAsType(source, R.id.tv_add_hint, "field 'mTvAddHint'", TextView.class);
    target.mTvAddTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_add_title_hint, "field 'mTvAddTitleHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mine_chat_setting, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onAddClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineChatSettingFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrameLayout = null;
    target.mTvAddHint = null;
    target.mTvAddTitleHint = null;
    target.mRecyclerView = null;

    // Removing the listener drops the captured fragment reference held by the view.
    addView.setOnClickListener(null);
    addView = null;
  }
}
