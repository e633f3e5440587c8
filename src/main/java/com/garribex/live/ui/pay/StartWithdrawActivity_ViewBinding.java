/*
 * Binds StartWithdrawActivity's three text views from the source view and sends taps on the
 * deal-detail view to jumpDealDetail through a debouncing listener. unbind clears those fields and
 * the listener, and throws if called a second time.
 */
package com.garribex.live.ui.pay;

import com.galreren.live.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartWithdrawActivity_ViewBinding implements Unbinder {
    private StartWithdrawActivity target;
    private View dealDetailView;

    public StartWithdrawActivity_ViewBinding(final StartWithdrawActivity target, View source) {
        this.target = target;
        target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
        target.tv_bank_money = Utils.findRequiredViewAsType(source, R.id.tv_bank_money, "field 'tv_bank_money'", TextView.class);
        target.tv_title_bank = Utils.findRequiredViewAsType(source, R.id.tv_title_bank, "field 'tv_title_bank'", TextView.class);
        // The click target has no field in the activity, so its reference is kept here only so
        // unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.view_jump_deal_detail, "method 'jumpDealDetail'");
        this.dealDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpDealDetail();
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is nulled before the fields are cleared, so a repeat call reaches the
        // exception instead of touching a released activity.
        StartWithdrawActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_bank_no = null;
        target.tv_bank_money = null;
        target.tv_title_bank = null;
        this.dealDetailView.setOnClickListener(null);
        this.dealDetailView = null;
    }
}
