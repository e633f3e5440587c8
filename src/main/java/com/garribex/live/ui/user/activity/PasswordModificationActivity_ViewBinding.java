/*
 * Wires a PasswordModificationActivity's views and click handlers from an inflated view tree, then
 * clears them again. The constructor looks up three password EditTexts, the warning TextView,
 * three eye-icon ImageViews and the confirm Button by id and stores them in the activity's fields.
 * The four clickable views also get debouncing listeners that call the matching activity method.
 * Each clickable view is kept in a field of this class so unbind can detach its listener; unbind
 * must follow the constructor, and a second call throws.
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

public class PasswordModificationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private PasswordModificationActivity target;

    /**
     * Views whose click listeners this class installed, kept only so unbind can remove those
     * listeners without looking the views up again.
     */
    private View view2131297888;
    private View view2131297883;
    private View view2131297756;
    private View view2131296552;

    public PasswordModificationActivity_ViewBinding(PasswordModificationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is absent or the view
        // has another type, so a layout missing any of these views fails at binding time rather
        // than on later use.
        target.etOriginalPassword = Utils.findRequiredViewAsType(source, R.id.et_original_password, "field 'etOriginalPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
        View view;
        // The description names both the field and the method because this one view feeds both;
        // castView then checks it is an ImageView before it is stored in the field.
        view = Utils.findRequiredView(source, R.id.iv_original_password_visible, "field 'ivOriginalPasswordVisible' and method 'onClickOriginalPassWordVisible'");
        target.ivOriginalPasswordVisible = Utils.castView(view, R.id.iv_original_password_visible, "field 'ivOriginalPasswordVisible'", ImageView.class);
        view2131297888 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the first one, so one quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOriginalPassWordVisible();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onClickNewPassWordVisible'");
        target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
        view2131297883 = view;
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
        // The confirm button is bound to onClickLogin, the activity's submit handler.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickLogin'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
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
        // Read into a local first so the fields can still be cleared through it after this.target
        // is set to null.
        PasswordModificationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind reaches the exception above.
        this.target = null;

        // Nulling the activity's view fields stops the activity from holding the views after
        // unbinding.
        target.etOriginalPassword = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
        target.tvWarn = null;
        target.ivOriginalPasswordVisible = null;
        target.ivPasswordVisible = null;
        target.ivConfirmPasswordVisible = null;
        target.btnConfirm = null;

        // Removing each listener breaks the link from the view back to the activity, then the
        // stored view itself is dropped.
        view2131297888.setOnClickListener(null);
        view2131297888 = null;
        view2131297883.setOnClickListener(null);
        view2131297883 = null;
        view2131297756.setOnClickListener(null);
        view2131297756 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
    }
}
