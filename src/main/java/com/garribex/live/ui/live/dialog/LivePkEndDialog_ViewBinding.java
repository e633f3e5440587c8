/*
 * Connects LivePkEndDialog to its layout. It assigns the content, wait-countdown, time and hint
 * views to the dialog's fields. Taps on the time view go to onClickTime, and taps on the close
 * icon go to onClickClose. unbind clears the four fields and both listeners, and it throws if
 * called twice.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.widget.CountdownTextView;
import com.tencent.qcloud.tim.uikit.R;

public class LivePkEndDialog_ViewBinding implements Unbinder {
  private LivePkEndDialog target;

  /**
   * The time view is saved separately so its listener can be removed after target.tvTime is
   * nulled.
   */
  private View timeView;

  /**
   * The close icon has no field on the dialog, so this saved view is the only reference unbind has
   * to it.
   */
  private View closeView;

  public LivePkEndDialog_ViewBinding(final LivePkEndDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_pk_end_content, "field 'tvContent'", TextView.class);
    target.tvWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", CountdownTextView.class);
    // The time view is found once as a plain View, then cast to CountdownTextView for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClickTime'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", CountdownTextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTime(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_pk_end_hint, "field 'tvHint'", TextView.class);
    // The close icon is bound only as a click target.
    view = Utils.findRequiredView(source, R.id.iv_pk_end_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose(v);
      }
    });
  }

  @Override
  public void unbind() {
    LivePkEndDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvWaitTime = null;
    target.tvTime = null;
    target.tvHint = null;

    timeView.setOnClickListener(null);
    timeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
