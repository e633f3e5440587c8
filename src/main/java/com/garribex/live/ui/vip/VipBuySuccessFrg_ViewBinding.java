/*
 * Assigns VipBuySuccessFrg's tvRemainDay field and sends debounced clicks on view_close_4 to
 * onClickClose. unbind undoes both steps.
 */
package com.garribex.live.ui.vip;

import com.galreren.live.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.widget.HighlightTextView;

public class VipBuySuccessFrg_ViewBinding implements Unbinder {
    private VipBuySuccessFrg target;

    private View clickView;

    public VipBuySuccessFrg_ViewBinding(final VipBuySuccessFrg target, View source) {
        this.target = target;

        target.tvRemainDay = Utils.findRequiredViewAsType(source, R.id.tvRemainDay, "field 'tvRemainDay'", HighlightTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.view_close_4, "method 'onClickClose'");
        // The clicked view is kept so unbind can detach the listener later.
        clickView = view;
        // The debouncing listener drops rapid repeat clicks, so the close event is posted once per
        // tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind() {
        VipBuySuccessFrg target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRemainDay = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
