/*
 * Connects MyBankCardActivity's list and refresh-layout fields. Clicks on tv_add_bank_card and
 * tv_finish_add go to addBankCard and finishAdd through debouncing listeners. The two clicked
 * views are kept in fields so unbind can detach their listeners, and a second unbind throws.
 */
package com.garribex.live.ui.pay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  private View addBankCardView;

  private View finishAddView;

  public MyBankCardActivity_ViewBinding(MyBankCardActivity target, View source) {
    this.target = target;

    target.rvMyBankCard = Utils.findRequiredViewAsType(source, R.id.rv_my_bank_card, "field 'rvMyBankCard'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card, "method 'addBankCard'");
    addBankCardView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches addBankCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBankCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_add, "method 'finishAdd'");
    finishAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishAdd();
      }
    });
  }

  @Override
  public void unbind() {
    MyBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyBankCard = null;
    target.mRefreshLayout = null;

    // Each anonymous listener captures the activity, so clearing it lets the activity be released
    // even if the view outlives the binding.
    addBankCardView.setOnClickListener(null);
    addBankCardView = null;
    finishAddView.setOnClickListener(null);
    finishAddView = null;
  }
}
