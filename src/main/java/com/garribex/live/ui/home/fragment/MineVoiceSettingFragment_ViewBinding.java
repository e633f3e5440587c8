/*
 * Wires a fragment's views and its add-row tap for ButterKnife. The constructor looks up four
 * required views in the given root, assigns them to the fragment's fields, and routes taps on the
 * add row to onAddClick. unbind clears those fields and the listener, and it can run only once.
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

public class MineVoiceSettingFragment_ViewBinding implements Unbinder {
  private MineVoiceSettingFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view that received it.
   */
  private View addClickView;

  public MineVoiceSettingFragment_ViewBinding(final MineVoiceSettingFragment target, View source) {
    this.target = target;

    View view;
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", FMPtrFrameLayout.class);
    target.mTvAddHint = Utils.findRequiredViewAsType(source, R.id.mTvAddHint, "field 'mTvAddHint'", TextView.class);
    target.mTvAddTitleHint = Utils.findRequiredViewAsType(source, R.id.mTvAddTitleHint, "field 'mTvAddTitleHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mLlAdd, "method 'onAddClick'");
    addClickView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap on the add row
    // calls onAddClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    MineVoiceSettingFragment target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrFrameLayout = null;
    target.mTvAddHint = null;
    target.mTvAddTitleHint = null;
    target.mRecyclerView = null;

    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
