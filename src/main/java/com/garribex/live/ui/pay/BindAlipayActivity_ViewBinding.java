/*
 * Connects BindAlipayActivity's views to its fields and routes their events. Edits of the account
 * field go to afterTextChanged, the submit button calls doSubmit, and the close icon calls
 * finishAdd. The three view references and the watcher are kept so that unbind, which may run only
 * once, can remove exactly the listeners added here.
 */
package com.garribex.live.ui.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  /**
   * Paired with bankNoTextWatcher, because removing a watcher takes the same instance that was
   * added.
   */
  private View bankNoView;

  private TextWatcher bankNoTextWatcher;

  private View submitView;

  private View finishAddView;

  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_bank_no, "field 'et_bank_no' and method 'afterTextChanged'");
    target.et_bank_no = Utils.castView(view, R.id.et_bank_no, "field 'et_bank_no'", EditText.class);
    bankNoView = view;
    // Of the three callbacks only afterTextChanged forwards, so the activity sees each completed
    // edit.
    bankNoTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(bankNoTextWatcher);
    target.et_bank_card_name = Utils.findRequiredViewAsType(source, R.id.et_bank_card_name, "field 'et_bank_card_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'doSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSubmit();
      }
    });
    // iv_close is looked up for its click only and is never stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'finishAdd'");
    finishAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishAdd();
      }
    });
  }

  @Override
  public void unbind() {
    BindAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the check above.
    this.target = null;

    target.et_bank_no = null;
    target.et_bank_card_name = null;
    target.btn_submit = null;

    ((TextView) bankNoView).removeTextChangedListener(bankNoTextWatcher);
    bankNoTextWatcher = null;
    bankNoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    finishAddView.setOnClickListener(null);
    finishAddView = null;
  }
}
