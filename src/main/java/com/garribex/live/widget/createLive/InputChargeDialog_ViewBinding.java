/*
 * Connects InputChargeDialog to its inflated views. It assigns editCharging and routes clicks on
 * charging_sure to clickSure and on charging_close to clickClose through debouncing listeners.
 * unbind undoes all of this and may run only once.
 */
package com.garribex.live.widget.createLive;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class InputChargeDialog_ViewBinding implements Unbinder {
    private InputChargeDialog target;
    private View sureView;
    private View closeView;

    public InputChargeDialog_ViewBinding(final InputChargeDialog target, View source) {
        this.target = target;

        // A required lookup: a missing view or one of the wrong type fails here, and the quoted
        // field description appears in the error.
        target.editCharging = Utils.findRequiredViewAsType(source, R.id.edit_charging, "field 'editCharging'", AppCompatEditText.class);
        sureView = Utils.findRequiredView(source, R.id.charging_sure, "method 'clickSure'");
        // The debouncing listener ignores clicks that arrive too soon after a previous one, which
        // limits duplicate limit requests.
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSure();
            }
        });
        closeView = Utils.findRequiredView(source, R.id.charging_close, "method 'clickClose'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
    }

    @Override
    public void unbind() {
        InputChargeDialog dialog = target;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the views are released, so a second unbind hits the check above
        // and throws.
        target = null;

        dialog.editCharging = null;

        // The listeners are removed before the view references are dropped, so the views no longer
        // call back into the dialog.
        sureView.setOnClickListener(null);
        sureView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
