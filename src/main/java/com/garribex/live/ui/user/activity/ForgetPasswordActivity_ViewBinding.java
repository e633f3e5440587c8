/*
 * Binds ForgetPasswordActivity's four view fields from a root view and routes clicks on
 * send_code_btn to onClickLoginSendCode and on login_btn to onClickLogin. unbind clears the fields
 * and listeners, and a second call throws.
 */
package com.garribex.live.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.lib.widget.CountdownTextView;
import com.garribex.live.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;
    /**
     * Clickable views are kept so unbind can detach their listeners; each name carries the view's
     * resource id value.
     */
    private View view2131298565;
    private View view2131296576;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view has another type.
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'mCodeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_code_btn, "field 'mSendCodeBtn' and method 'onClickLoginSendCode'");
        target.mSendCodeBtn = Utils.castView(view, R.id.send_code_btn, "field 'mSendCodeBtn'", CountdownTextView.class);
        view2131298565 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLoginSendCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onClickLogin'");
        target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
        // The confirm button is both a field and a click target, so it is stored here as well.
        view2131296576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call fails instead of passing
        // silently.
        ForgetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPhoneEt = null;
        target.mCodeEt = null;
        target.mSendCodeBtn = null;
        target.mLoginBtn = null;

        // Detaching the listeners stops the views from keeping the activity reachable after
        // unbind.
        view2131298565.setOnClickListener(null);
        view2131298565 = null;
        view2131296576.setOnClickListener(null);
        view2131296576 = null;
    }
}
