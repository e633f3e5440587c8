/*
 * Binds the payment fragment's pay-type list. The constructor looks up the required RecyclerView
 * in the source view and stores it on the fragment's lvPayType field, and unbind clears that
 * reference.
 */
package com.garribex.live.ui.pay;

import com.galreren.live.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PayDialogFragment_ViewBinding implements Unbinder {
  private PayDialogFragment target;

  public PayDialogFragment_ViewBinding(PayDialogFragment target, View source) {
    this.target = target;
    target.lvPayType = Utils.findRequiredViewAsType(source, R.id.act_pay_type_lv, "field 'lvPayType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayDialogFragment target = this.target;
    if (target != null) {
      this.target = null;
      target.lvPayType = null;
      return;
    }
    // Reached on a second unbind, because the first call already set target to null.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
