/*
 * Binds PasswordSettingActivity's two password fields, warning text, two eye icons and confirm
 * button from the inflated layout, and routes clicks on the icons and button to the activity's
 * handlers. The clickable views are remembered here so unbind can remove their listeners. unbind
 * clears the activity's view fields and throws if it is called a second time.
 */
package com.garribex.live.ui.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;

public class PasswordSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private PasswordSettingActivity target;

    /**
     * Views that received listeners; unbind needs them to detach those listeners.
     */
    private View view2131297883;
    private View view2131297756;
    private View view2131296552;

    public PasswordSettingActivity_ViewBinding(PasswordSettingActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup fail at once, with the quoted field
        // name in the error.
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
        View view;
        // One lookup serves both the field and the click method, so the description names both.
        view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onClickNewPassWordVisible'");
        target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
        view2131297883 = view;
        // Debounced, so a rapid double tap on the icon triggers a single toggle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNewPassWordVisible();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_confirm_password_visible, "field 'ivConfirmPasswordVisible' and method 'onClickConfirmPassWordVisible'");
        target.ivConfirmPasswordVisible = Utils.castView(view, R.id.iv_confirm_password_visible, "field 'ivConfirmPasswordVisible'", ImageView.class);
        view2131297756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirmPassWordVisible();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickLogin'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131296552 = view;
        // Routes the confirm button to onClickLogin, which validates and then submits or forwards
        // the passwords.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is set to null.
        PasswordSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.tvWarn = null;
        target.ivPasswordVisible = null;
        target.ivConfirmPasswordVisible = null;
        target.btnConfirm = null;

        // Detaching each listener drops the link from the view back to the activity.
        view2131297883.setOnClickListener(null);
        view2131297883 = null;
        view2131297756.setOnClickListener(null);
        view2131297756 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
    }
}
