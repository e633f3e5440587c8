/*
 * Wires the payment-failed screen's two buttons to the activity's single onClick(View) handler.
 * The clicked view is passed through so the handler can branch on which button was pressed. Each
 * listener is a Butter Knife debouncing listener, so rapid repeat taps are dropped. Both views are
 * kept in fields so unbind can detach their listeners.
 */
package com.garribex.live.ui.pay;

import com.galreren.live.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayFailedActivity_ViewBinding implements Unbinder {
    private View firstClickView;
    private View secondClickView;
    private PayFailedActivity target;

    public PayFailedActivity_ViewBinding(PayFailedActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.act_pay_failed_check_account_btn, "method 'onClick'");
        this.firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View findRequiredView = Utils.findRequiredView(source, R.id.act_pay_failed_pay_again_btn, "method 'onClick'");
        this.secondClickView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target doubles as the bound flag: it is set to null first, so a second unbind call
        // reaches the exception below.
        if (this.target != null) {
            this.target = null;
            this.firstClickView.setOnClickListener(null);
            this.firstClickView = null;
            this.secondClickView.setOnClickListener(null);
            this.secondClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
