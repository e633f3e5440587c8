/*
 * Connects a HomePageMoreDialog to its inflated layout and later undoes that link. The constructor
 * finds each of the five rows by id and casts it into the dialog's matching TextView field. It
 * keeps each view in a private field and attaches a click listener that calls the dialog's handler
 * for that row. unbind clears the dialog's fields, detaches every listener and drops the kept
 * views, and it can succeed only once per binding.
 */
package com.garribex.live.ui.community.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class HomePageMoreDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null value marks the binding as already released.
   */
  private HomePageMoreDialog target;

  /**
   * Each of these view fields keeps one bound row so that unbind can later remove its click
   * listener.
   */
  private View view2131299396;

  private View view2131299400;

  private View view2131299399;

  private View view2131299397;

  private View view2131299398;

  public HomePageMoreDialog_ViewBinding(HomePageMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id and puts the description text in
    // its message, so a layout missing a row fails here and not later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_dialog_attention, "field 'tvDialogAttention' and method 'onClickAttention'");
    target.tvDialogAttention = Utils.castView(view, R.id.tv_dialog_attention, "field 'tvDialogAttention'", TextView.class);
    view2131299396 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread after a click, so a quick double tap runs onClickAttention once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
	target.onClickAttention();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_share, "field 'tvDialogShare' and method 'onClickShare'");
    target.tvDialogShare = Utils.castView(view, R.id.tv_dialog_share, "field 'tvDialogShare'", TextView.class);
    view2131299400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
	target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_report, "field 'tvDialogReport' and method 'onClickReport'");
    target.tvDialogReport = Utils.castView(view, R.id.tv_dialog_report, "field 'tvDialogReport'", TextView.class);
    view2131299399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
	target.onClickReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_black, "field 'tvDialogBlack' and method 'onClickBlack'");
    target.tvDialogBlack = Utils.castView(view, R.id.tv_dialog_black, "field 'tvDialogBlack'", TextView.class);
    view2131299397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
	target.onClickBlack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_report_cancel, "field 'tvDialogReportCancel' and method 'onClickCancel'");
    target.tvDialogReportCancel = Utils.castView(view, R.id.tv_dialog_report_cancel, "field 'tvDialogReportCancel'", TextView.class);
    view2131299398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
	target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    HomePageMoreDialog target = this.target;
    // target is cleared before anything else, so a second call to unbind finds it null and throws
    // instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogAttention = null;
    target.tvDialogShare = null;
    target.tvDialogReport = null;
    target.tvDialogBlack = null;
    target.tvDialogReportCancel = null;

    // Removing the listeners drops the anonymous listeners, which hold the dialog, so the views no
    // longer keep a reference to it.
    view2131299396.setOnClickListener(null);
    view2131299396 = null;
    view2131299400.setOnClickListener(null);
    view2131299400 = null;
    view2131299399.setOnClickListener(null);
    view2131299399 = null;
    view2131299397.setOnClickListener(null);
    view2131299397 = null;
    view2131299398.setOnClickListener(null);
    view2131299398 = null;
  }
}
