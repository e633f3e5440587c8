/*
 * Looks up PayActivity's views by id and throws on any that is missing. btn_pay_money is connected
 * both to the mPayBtn field and, through a debouncing listener, to onClick. unbind nulls every
 * field, detaches that listener and throws if it is called a second time.
 */
package com.garribex.live.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View payButtonView;

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.mDiamondNumTv = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num, "field 'mDiamondNumTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyTv'", TextView.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_diamond, "field 'mIconIv'", ImageView.class);
    View view;
    // One lookup serves both the field and the click method, so the same view is cast to Button
    // for mPayBtn and kept in payButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_pay_money, "field 'mPayBtn' and method 'onClick'");
    // castView throws if the view found under btn_pay_money is not a Button.
    target.mPayBtn = Utils.castView(view, R.id.btn_pay_money, "field 'mPayBtn'", Button.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.lvPayType = Utils.findRequiredViewAsType(source, R.id.lv_pay_type, "field 'lvPayType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiamondNumTv = null;
    target.mMoneyTv = null;
    target.mIconIv = null;
    target.mPayBtn = null;
    target.lvPayType = null;

    // The listener captures the activity, so detaching it lets the activity be released even if
    // the button outlives the binding.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
