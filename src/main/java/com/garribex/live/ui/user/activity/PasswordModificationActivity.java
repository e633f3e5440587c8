/*
 * Screen for changing the account password, with three masked fields for the current, new and
 * confirmation passwords. Each field's watcher records whether it holds at least 8 characters,
 * clears the warning line and recomputes the confirm button, which is enabled only when all three
 * do. A confirm click then runs stricter checks, writes the first failure to tvWarn, and passes
 * the passwords to ContactEditPresenter. On onContactUpdated a success toast is shown and the
 * screen finishes. Each eye icon toggles its own field between masked and plain text.
 */
package com.garribex.live.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.ui.user.login.ContactEditPresenter;
import com.garribex.live.utils.SimpleTextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordModificationActivity extends BaseActivity implements ContactEditPresenter.ContactEditView{

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_original_password)
    EditText etOriginalPassword;
    @BindView(R.id.iv_confirm_password_visible)
    ImageView ivConfirmPasswordVisible;
    @BindView(R.id.iv_original_password_visible)
    ImageView ivOriginalPasswordVisible;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;

    @BindView(R.id.tv_warn)
    TextView tvWarn;

    private ContactEditPresenter presenter;

    /**
     * Shows the text as asterisks through MaskedCharSequence; all three fields share this one
     * instance.
     */
    private TransformationMethod passwordTransformation = new TransformationMethod() {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new MaskedCharSequence(source);
        }

        @Override
        public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

        }
    };

    /**
     * Set by the text watchers and read only by updateConfirmButton. All three start false, so the
     * button stays disabled until each field has been typed into.
     */
    private boolean originalValid;
    private boolean newValid;
    private boolean confirmValid;

    private boolean isPasswordValid(String password) {
        // Matches 8 to 18 characters with at least one digit and at least one letter: "abcd1234"
        // passes, "abcdefgh" fails for lacking a digit, and "abc123" fails for being 6 long. The
        // pattern is compiled on every call.
        Pattern letterPattern = Pattern.compile("^(?=.*\\d)(?=.*[a-zA-Z]).{8,18}$");
        Matcher isLetter = letterPattern.matcher(password);
        return isLetter.matches();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PasswordModificationActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_modification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ContactEditPresenter(this);
        etOriginalPassword.setTransformationMethod(passwordTransformation);
        etNewPassword.setTransformationMethod(passwordTransformation);
        etConfirmPassword.setTransformationMethod(passwordTransformation);

        etOriginalPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked while typing; the content rules are applied on
                // confirm.
                originalValid = s.length() >= 8;
                // Any edit clears an earlier warning.
                tvWarn.setText("");
                updateConfirmButton();
            }
        });

        etNewPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                newValid = s.length() >= 8;
                tvWarn.setText("");
                updateConfirmButton();
            }
        });

        etConfirmPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                confirmValid = s.length() >= 8;
                tvWarn.setText("");
                updateConfirmButton();
            }
        });

    }



    @OnClick(R.id.iv_confirm_password_visible)
    public void onClickConfirmPassWordVisible(){
        setTransformation(etConfirmPassword,ivConfirmPasswordVisible);
    }

    @OnClick(R.id.btn_confirm)
    public void onClickLogin() {
        String fromPassword = etOriginalPassword.getText().toString();
        String newPassword = etNewPassword.getText().toString();

        // Checks run top to bottom and stop at the first failure; the original password is only
        // checked for emptiness.
        if (TextUtils.isEmpty(fromPassword)) {
            tvWarn.setText(getString(R.string.edit_original_password_hint));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            tvWarn.setText(getString(R.string.edit_new_password_hint));
            return;
        }
        // The 8-character button gate does not enforce this rule, so a long enough new password
        // can still be rejected here.
        if (!isPasswordValid(newPassword)) {
            tvWarn.setText(getString(R.string.password_tips));
            return;
        }

        String confirmPassword = etConfirmPassword.getText().toString();

        if (TextUtils.isEmpty(confirmPassword)) {
            tvWarn.setText(getString(R.string.confirm_password_hint));
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            tvWarn.setText(getString(R.string.two_password_tips));
            return;
        }

        // The confirmation and new password are equal at this point, so their order in the call
        // does not change the values sent.
        presenter.updateContact(fromPassword,confirmPassword,newPassword);
    }

    @OnClick(R.id.iv_password_visible)
    public void onClickNewPassWordVisible(){
        setTransformation(etNewPassword,ivPasswordVisible);
    }

    @OnClick(R.id.iv_original_password_visible)
    public void onClickOriginalPassWordVisible(){
        setTransformation(etOriginalPassword,ivOriginalPasswordVisible);
    }

    private void setTransformation(EditText editText,ImageView ivVisible){
        // Setting a transformation method resets the cursor, so its position is saved first and
        // restored after the switch.
        int selection = editText.getSelectionStart();
        // A selected icon means the field is shown in plain text.
        ivVisible.setSelected(!ivVisible.isSelected());
        if (ivVisible.isSelected()) {
            // HideReturnsTransformationMethod shows the characters unmasked.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(passwordTransformation);
        }
        editText.setSelection(selection);
    }

    private void updateConfirmButton() {
        if (originalValid && confirmValid && newValid) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }

    @Override
    public void onContactUpdated() {
        ToastUtils.showSuccess2(R.string.reset_password_success);
        finish();
    }

    /**
     * Shows every character of the wrapped text as '*'.
     */
    private class MaskedCharSequence implements CharSequence {

        private CharSequence text;

        public MaskedCharSequence(CharSequence text) {
            this.text = text;
        }

        @Override
        public int length() {
            // The real length is kept so cursor offsets match the typed text.
            return text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return text.subSequence(start, end);
        }

        @Override
        public char charAt(int index) {
            return '*';
        }
    }
}
