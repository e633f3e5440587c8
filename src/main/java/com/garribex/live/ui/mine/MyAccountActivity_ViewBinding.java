/*
 * Wires MyAccountActivity's views from an inflated layout. The constructor looks up the recycler
 * view, tips text, rule text and total text by resource id and assigns them to the activity's
 * fields. It then attaches debounced click listeners that forward taps on the rule text, recharge
 * button, back icon and right-side action to the matching activity methods. unbind can succeed
 * only once per binding; it clears the activity fields and the four listeners, then drops its own
 * references.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.widget.HighlightTextView;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Clickable views kept from construction until unbind so their listeners can be removed; they
   * are assigned only in the constructor.
   */
  private View viewTvRule, viewRecharge, viewBack, viewRightAction;

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_account_pay, "field 'mRecyclerView'", RecyclerView.class);
    target.tvPayTips = Utils.findRequiredViewAsType(source, R.id.tv_account_tips, "field 'tvPayTips'", HighlightTextView.class);
    // The rule text is both a field and a click target, so it is found once as a plain View and
    // then cast; the description string names both uses for Butterknife's error if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "field 'tvRule' and method 'onClickRule'");
    target.tvRule = Utils.castView(view, R.id.tv_user_rule, "field 'tvRule'", HighlightTextView.class);
    viewTvRule = view;
    // Taps that arrive in quick succession are collapsed by the debouncing listener, so a double
    // tap calls onClickRule once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRule();
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_account_total, "field 'tvTotal'", TextView.class);
    // Recharge, back and right action are bound only for their click handlers; the activity keeps
    // no field for these views.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClickRecharge'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_action, "method 'onRightAction'");
    viewRightAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightAction();
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind fail fast
    // instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvPayTips = null;
    target.tvRule = null;
    target.tvTotal = null;

    // The anonymous listeners hold the activity, so detaching them keeps the view tree from
    // keeping it reachable.
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightAction.setOnClickListener(null);
    viewRightAction = null;
  }
}
