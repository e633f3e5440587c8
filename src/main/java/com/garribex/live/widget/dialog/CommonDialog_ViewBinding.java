/*
 * Binds the dialog's view fields by id from the source view and attaches a debounced click
 * listener that calls contentClick; unbind reverses both. Each lookup throws if the id is missing
 * or the view has another type, naming the field in the message.
 */
package com.garribex.live.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  /**
   * Kept only so unbind can detach the listener it was given.
   */
  private View contentView;

  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mBtnDefine = Utils.findRequiredViewAsType(source, R.id.btn_define, "field 'mBtnDefine'", Button.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    target.mLayoutBg = Utils.findRequiredView(source, R.id.layout_bg, "field 'mLayoutBg'");
    view = Utils.findRequiredView(source, R.id.layout_content_dialog_common, "method 'contentClick'");
    contentView = view;
    // A debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.contentClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind throws instead of running twice.
    this.target = null;

    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnDefine = null;
    target.mBtnCancel = null;
    target.mLayoutBg = null;

    contentView.setOnClickListener(null);
    contentView = null;
  }
}
