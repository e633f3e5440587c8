/*
 * Connects BindPhoneActivity's fields and click handlers to the inflated layout, and disconnects
 * them again in unbind. The constructor looks up each view in the source view, failing if a
 * required one is missing, assigns the field-bound views to the activity and attaches a debouncing
 * listener that forwards clicks to the matching handler. Every clickable view is also kept here so
 * that unbind can detach its listener. unbind clears both the activity's fields and these
 * references, and it may be called only once.
 */
package com.garribex.live.ui.user.activity;

import com.galreren.live.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.widget.CountdownTextView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * These seven references hold the clickable views for unbind alone; the activity itself sees
   * only its five bound fields.
   */
  private View bindBtnView;

  private View codeBtnView;

  private View agreeRuleView;

  private View rule1View;

  private View rule2View;

  private View rule3View;

  private View rule4View;

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // etPhone and etCode are bound as fields only, with no click handler.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // For a view that is both a field and a click target, one lookup serves both roles, and
    // castView checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onBindClick'");
    target.bindBtn = Utils.castView(view, R.id.bind_btn, "field 'bindBtn'", TextView.class);
    bindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.codeBtn, "field 'codeBtn' and method 'onSendCode'");
    target.codeBtn = Utils.castView(view, R.id.codeBtn, "field 'codeBtn'", CountdownTextView.class);
    codeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCode();
      }
    });
    // ivAgreeRule stays a plain View, because the activity only reads and toggles its selected
    // state.
    view = Utils.findRequiredView(source, R.id.ivAgreeRule, "field 'ivAgreeRule' and method 'onClickToAgreeRule'");
    target.ivAgreeRule = view;
    agreeRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToAgreeRule();
      }
    });
    // The four rule views have no field in the activity; they are looked up here only to route
    // clicks to onClickRule1 through onClickRule4.
    view = Utils.findRequiredView(source, R.id.view_rule1, "method 'onClickRule1'");
    rule1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRule1();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_rule2, "method 'onClickRule2'");
    rule2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRule2();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_rule3, "method 'onClickRule3'");
    rule3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRule3();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_rule4, "method 'onClickRule4'");
    rule4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRule4();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.bindBtn = null;
    target.codeBtn = null;
    target.ivAgreeRule = null;

    // Each listener is removed before its reference is dropped, so a detached view can no longer
    // call back into the activity.
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
    codeBtnView.setOnClickListener(null);
    codeBtnView = null;
    agreeRuleView.setOnClickListener(null);
    agreeRuleView = null;
    rule1View.setOnClickListener(null);
    rule1View = null;
    rule2View.setOnClickListener(null);
    rule2View = null;
    rule3View.setOnClickListener(null);
    rule3View = null;
    rule4View.setOnClickListener(null);
    rule4View = null;
  }
}
