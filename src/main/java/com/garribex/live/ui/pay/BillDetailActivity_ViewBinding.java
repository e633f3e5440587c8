/*
 * Connects BillDetailActivity's seventeen view fields and wires the close view to doClose. The
 * constructor looks up each id in the given view tree and fails if one is missing or has the wrong
 * type. unbind nulls all those fields, detaches the close listener and clears target. It may run
 * only once, and afterwards the activity's view fields read as null.
 */
package com.garribex.live.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.base.widget.ImaginaryLineView;
import com.garribex.live.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  /**
   * The close view has no field in the activity, so this reference is the only handle unbind has
   * for removing its click listener.
   */
  private View closeView;

  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_tixianjine = Utils.findRequiredViewAsType(source, R.id.tv_tixianjine, "field 'tv_tixianjine'", TextView.class);
    target.tv_request_time = Utils.findRequiredViewAsType(source, R.id.tv_request_time, "field 'tv_request_time'", TextView.class);
    target.tv_money_get_time = Utils.findRequiredViewAsType(source, R.id.tv_money_get_time, "field 'tv_money_get_time'", TextView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.cv_first_dot = Utils.findRequiredViewAsType(source, R.id.cv_first_dot, "field 'cv_first_dot'", CardView.class);
    target.cv_second_dot = Utils.findRequiredViewAsType(source, R.id.cv_second_dot, "field 'cv_second_dot'", CardView.class);
    target.first_line = Utils.findRequiredViewAsType(source, R.id.first_line, "field 'first_line'", ImaginaryLineView.class);
    target.second_line = Utils.findRequiredViewAsType(source, R.id.second_line, "field 'second_line'", ImaginaryLineView.class);
    target.iv_third = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'iv_third'", ImageView.class);
    target.tv_request_time_first = Utils.findRequiredViewAsType(source, R.id.tv_request_time_first, "field 'tv_request_time_first'", TextView.class);
    target.tv_get_money_first = Utils.findRequiredViewAsType(source, R.id.tv_get_money_first, "field 'tv_get_money_first'", TextView.class);
    target.tv_bank_working = Utils.findRequiredViewAsType(source, R.id.tv_bank_working, "field 'tv_bank_working'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.lay_payment_date = Utils.findRequiredViewAsType(source, R.id.lay_payment_date, "field 'lay_payment_date'", LinearLayout.class);
    // The description names only the method, which is why this view is neither cast nor assigned
    // to the target.
    view = Utils.findRequiredView(source, R.id.view_close_2, "method 'doClose'");
    closeView = view;
    // Debounced, so a fast double tap normally calls doClose once rather than opening the income
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClose();
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.tv_money = null;
    target.tv_tixianjine = null;
    target.tv_request_time = null;
    target.tv_money_get_time = null;
    target.bank_name = null;
    target.tv_order_no = null;
    target.cv_first_dot = null;
    target.cv_second_dot = null;
    target.first_line = null;
    target.second_line = null;
    target.iv_third = null;
    target.tv_request_time_first = null;
    target.tv_get_money_first = null;
    target.tv_bank_working = null;
    target.tv_result = null;
    target.lay_payment_date = null;

    // The listener holds the activity through the captured target, so removing it from the view
    // drops that reference.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
