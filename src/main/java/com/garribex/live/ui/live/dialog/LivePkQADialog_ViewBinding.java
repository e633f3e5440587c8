/*
 * Routes clicks in LivePkQADialog's layout. The close icon goes to onClickClose, the rule area to
 * onClose, and the background view to onCloseBg. Each view is saved so unbind can remove its
 * listener. No dialog fields are assigned, because the dialog has none bound.
 */
package com.garribex.live.ui.live.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.R;

public class LivePkQADialog_ViewBinding implements Unbinder {
  private LivePkQADialog target;

  /**
   * There is one saved view per click target, three in all. Each exists only to detach its
   * listener in unbind.
   */
  private View closeView;

  private View ruleView;

  private View bgView;

  public LivePkQADialog_ViewBinding(final LivePkQADialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pk_qa_close, "method 'onClickClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onClose'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onCloseBg'");
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBg(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is checked directly. After the first unbind it is null, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    bgView.setOnClickListener(null);
    bgView = null;
  }
}
