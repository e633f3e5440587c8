/*
 * Connects the send-code screen's views to fields of AddBankCardSendCodeActivity and routes their
 * events. Edits in the code box go to afterTextChanged, taps on the get-code label go to
 * doCountDown, and taps on the submit button go to submit. The constructor must get a view tree
 * that holds every listed id, because each lookup is required and fails on a missing or mistyped
 * view. unbind undoes all of it by nulling the fields and detaching the listeners, and it may be
 * called only once.
 */
package com.garribex.live.ui.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

public class AddBankCardSendCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
   * already released.
   */
  private AddBankCardSendCodeActivity target;

  /**
   * Kept alongside the watcher so unbind can remove that same watcher instance from the same view.
   */
  private View etCodeView;

  private TextWatcher etCodeTextWatcher;

  /**
   * Held only so unbind can detach the click listener from the get-code label.
   */
  private View getCodeView;

  private View submitView;

  public AddBankCardSendCodeActivity_ViewBinding(final AddBankCardSendCodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'afterTextChanged'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", EditText.class);
    etCodeView = view;
    // Only afterTextChanged forwards to the activity; the two other callbacks are left empty, so
    // the activity sees each finished edit of the code box, not the in-progress changes.
    etCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etCodeTextWatcher);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'doCountDown'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap normally triggers
    // doCountDown once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doCountDown();
      }
    });
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.qd_logo = Utils.findRequiredViewAsType(source, R.id.qd_logo, "field 'qd_logo'", QiniuDraweeView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    target.tv_last_bank_card_no = Utils.findRequiredViewAsType(source, R.id.tv_last_bank_card_no, "field 'tv_last_bank_card_no'", TextView.class);
    target.qd_translute_logo = Utils.findRequiredViewAsType(source, R.id.qd_translute_logo, "field 'qd_translute_logo'", QiniuDraweeView.class);
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    target.iv_gradient_color_bg = Utils.findRequiredViewAsType(source, R.id.iv_gradient_color_bg, "field 'iv_gradient_color_bg'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
  }

  @Override
  public void unbind() {
    AddBankCardSendCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second unbind call fails at the check above instead
    // of touching released views.
    this.target = null;

    target.et_code = null;
    target.tv_phone = null;
    target.tv_getCode = null;
    target.tv_count_down = null;
    target.qd_logo = null;
    target.btn_submit = null;
    target.tv_last_bank_card_no = null;
    target.qd_translute_logo = null;
    target.fl_top = null;
    target.iv_gradient_color_bg = null;
    target.tv_bank_name = null;

    ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
    etCodeTextWatcher = null;
    etCodeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
