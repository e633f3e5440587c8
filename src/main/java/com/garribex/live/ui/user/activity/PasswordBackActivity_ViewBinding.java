/*
 * Connects PasswordBackActivity to its layout. It binds next_btn and phone_et into the activity's
 * fields and routes clicks on next_btn to onClickLogin; unbind undoes all of it.
 */
package com.garribex.live.ui.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class PasswordBackActivity_ViewBinding implements Unbinder {
    private PasswordBackActivity target;

    /**
     * Kept here so unbind can still detach the click listener after the activity's field has been
     * cleared.
     */
    private View nextBtnView;

    public PasswordBackActivity_ViewBinding(final PasswordBackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClickLogin'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
        nextBtnView = view;
        // The debouncing listener drops a click that follows another before the main thread has
        // moved on, so a quick double tap does not start two checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLogin();
            }
        });
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    }

    @Override
    public void unbind() {
        PasswordBackActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNextBtn = null;
        target.mPhoneEt = null;

        // Removing the listener keeps the button from calling back into the activity after
        // unbinding.
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
