/*
 * Connects SelectSecretDialog to its views. The two check boxes call onSelectSecretLevel and
 * onSelectSecretPW through checked-change listeners, and the close view calls clickClose through a
 * debouncing click listener. unbind removes these listeners and may run only once.
 */
package com.garribex.live.widget.createLive;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class SelectSecretDialog_ViewBinding implements Unbinder {
    private SelectSecretDialog target;

    private View levelCheckBox;
    private View pwCheckBox;
    private View closeView;

    public SelectSecretDialog_ViewBinding(final SelectSecretDialog target, View source) {
        this.target = target;

        // The view is found as a plain View and then cast, so level_check_box and pw_check_box
        // must be CompoundButtons or the cast throws.
        levelCheckBox = Utils.findRequiredView(source, R.id.level_check_box, "method 'onSelectSecretLevel'");
        ((CompoundButton) levelCheckBox).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // p1 is the new checked state. The handler runs on both checking and unchecking,
                // and it ignores the value.
                target.onSelectSecretLevel(p1);
            }
        });

        pwCheckBox = Utils.findRequiredView(source, R.id.pw_check_box, "method 'onSelectSecretPW'");
        ((CompoundButton) pwCheckBox).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onSelectSecretPW(p1);
            }
        });

        closeView = Utils.findRequiredView(source, R.id.select_secret_close, "method 'clickClose'");
        // Only the close view is debounced. The check boxes react to every state change.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, and then each listener is detached before its view reference is
        // dropped.
        target = null;

        ((CompoundButton) levelCheckBox).setOnCheckedChangeListener(null);
        levelCheckBox = null;
        ((CompoundButton) pwCheckBox).setOnCheckedChangeListener(null);
        pwCheckBox = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
