/*
 * Connects the success screen's check-account button to the activity's no-argument onClick through
 * a debouncing listener. The button is kept so unbind can remove the listener and drop both
 * references.
 */
package com.garribex.live.ui.pay;

import com.galreren.live.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private View clickView;
    private PaySuccessActivity target;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.act_pay_success_check_account_btn, "method 'onClick'");
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Unbinding twice throws, because target is cleared on the first call and is the only
        // marker of a live binding.
        if (this.target != null) {
            this.target = null;
            this.clickView.setOnClickListener(null);
            this.clickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
