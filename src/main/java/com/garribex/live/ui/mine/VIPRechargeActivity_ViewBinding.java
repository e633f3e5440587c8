/*
 * Wires VIPRechargeActivity to its layout. Two RecyclerViews and a problem TextView are looked up
 * optionally and may stay null. The recharge button, the VIP agreement view and the privacy view
 * are required, and each gets a debouncing listener calling onClick, vipAgreement or privacy. The
 * three clicked views are kept in fields so unbind can remove their listeners after nulling the
 * four activity fields; a second unbind throws.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class VIPRechargeActivity_ViewBinding implements Unbinder {
  private VIPRechargeActivity target;

  private View view2131296584;

  private View view2131299759;

  private View view2131299647;

  public VIPRechargeActivity_ViewBinding(final VIPRechargeActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null instead of throwing when the id is absent, so the activity must
    // null-check mRecyclerView, mPayTypeRV and mRechargeProblemTv.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.act_vip_recharge_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mPayTypeRV = Utils.findOptionalViewAsType(source, R.id.mPayTypeRV, "field 'mPayTypeRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    // The recharge view serves as both the mRechargeBtn field and the onClick source; castView
    // fails if it is not a Button.
    target.mRechargeBtn = Utils.castView(view, R.id.btn_recharge, "field 'mRechargeBtn'", Button.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRechargeProblemTv = Utils.findOptionalViewAsType(source, R.id.mRechargeProblemTv, "field 'mRechargeProblemTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'vipAgreement'");
    view2131299759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_privacy, "method 'privacy'");
    view2131299647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacy();
      }
    });
  }

  @Override
  public void unbind() {
    VIPRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPayTypeRV = null;
    target.mRechargeBtn = null;
    target.mRechargeProblemTv = null;

    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131299759.setOnClickListener(null);
    view2131299759 = null;
    view2131299647.setOnClickListener(null);
    view2131299647 = null;
  }
}
