/*
 * Connects InputSecretLevelDialog to its inflated views. It assigns editSecret and routes clicks
 * on secret_sure to clickSure and on secret_close to clickClose through debouncing listeners.
 * unbind reverses this and throws if it is called a second time.
 */
package com.garribex.live.widget.createLive;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class InputSecretLevelDialog_ViewBinding implements Unbinder {
    private InputSecretLevelDialog target;

    private View sureView;
    private View closeView;

    public InputSecretLevelDialog_ViewBinding(final InputSecretLevelDialog target, View source) {
        this.target = target;

        // A required lookup: a missing view or a view that is not an AppCompatEditText fails here,
        // naming the field.
        target.editSecret = Utils.findRequiredViewAsType(source, R.id.edit_secret, "field 'editSecret'", AppCompatEditText.class);
        sureView = Utils.findRequiredView(source, R.id.secret_sure, "method 'clickSure'");
        // Debouncing drops rapid repeat taps, so one burst of taps does not start several updates
        // or activities.
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSure();
            }
        });

        closeView = Utils.findRequiredView(source, R.id.secret_close, "method 'clickClose'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
    }

    @Override
    public void unbind() {
        InputSecretLevelDialog dialog = target;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail at the null check above.
        target = null;

        dialog.editSecret = null;

        // The listeners are detached before the references are dropped, so stale views cannot call
        // into a dismissed dialog.
        sureView.setOnClickListener(null);
        sureView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
