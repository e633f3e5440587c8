/*
 * Connects PasswordSettingSuccessActivity's confirm button to its onClickLogin method and removes
 * that listener on unbind. No view field of the activity is set; the button is kept here only so
 * unbind can detach it.
 */
package com.garribex.live.ui.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class PasswordSettingSuccessActivity_ViewBinding implements Unbinder {
    private PasswordSettingSuccessActivity target;

    private View view2131296552;

    public PasswordSettingSuccessActivity_ViewBinding(final PasswordSettingSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The description names only the method because the button is not stored in any activity
        // field.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickLogin'");
        view2131296552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Detaching the listener removes the link from the button back to the activity.
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
    }
}
