/*
 * Lets the user enter and confirm a new password, checks it, then either submits it through
 * ContactEditPresenter or hands it to ForgetPasswordActivity. start passes a phone number and an
 * is_login flag as extras; onCreate reads them, masks both fields with the custom star
 * transformation and clears the warning whenever either field changes. onClickLogin validates in a
 * fixed order and shows the first failing warning in tvWarn. In login mode the presenter is
 * created lazily, and its onContactUpdated callback shows a non-cancellable dialog whose only
 * button logs the user out and opens password login.
 */
package com.garribex.live.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.garribex.live.R;
import com.garribex.live.ui.settings.mvp.AccountSettingPresenter;
import com.garribex.live.ui.user.login.ContactEditPresenter;
import com.garribex.live.widget.dialog.CommonDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述: 设置/修改密码页
 */
public class PasswordSettingActivity extends BaseActivity implements ContactEditPresenter.ContactEditView{

    @BindView(R.id.et_new_password)
    EditText etNewPassword;

    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;

    @BindView(R.id.tv_warn)
    TextView tvWarn;

    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;

    @BindView(R.id.iv_confirm_password_visible)
    ImageView ivConfirmPasswordVisible;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Created on the first submit in login mode only, then reused for later submits.
     */
    private ContactEditPresenter presenter;

    /**
     * Built once in onContactUpdated and reused; dismissed in onDestroy if it is still showing.
     */
    private CommonDialog dialog;


    /**
     * The extra keys written here must match those read in onCreate; isLogin decides between
     * submitting through the presenter and forwarding to ForgetPasswordActivity.
     */
    public static void start(Context context, String phone, boolean isLogin) {
        Intent starter = new Intent(context, PasswordSettingActivity.class);
        starter.putExtra("phone", phone);
        starter.putExtra("is_login", isLogin);
        context.startActivity(starter);
    }

    private String phone;
    private boolean isLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_setting;
    }

    /**
     * Shows every character of the field as '*' through MaskedCharSequence, while the EditText's
     * own text stays unchanged; onFocusChanged has nothing to do.
     */
    private TransformationMethod maskTransformation = new TransformationMethod() {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new MaskedCharSequence(source);
        }

        @Override
        public void onFocusChanged(View view, CharSequence charSequence, boolean b, int i, Rect rect) {

        }
    };

    /**
     * 将明文密码显示为'*'号的字符序列
     */
    private class MaskedCharSequence implements CharSequence {

        private CharSequence text;

        /**
         * Keeps the source text so the masked length matches it exactly, which keeps cursor and
         * selection positions in the EditText valid.
         */
        public MaskedCharSequence(CharSequence text) {
            this.text = text;
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return text.subSequence(start, end);
        }

        /**
         * Every index reads as '*', so for example 'abc12345' is displayed as eight stars.
         */
        @Override
        public char charAt(int index) {
            return '*';
        }
    }

    private boolean isValidPassword(String password) {
        // The negative lookaheads reject all-digit and all-letter strings, and the class then
        // requires 8 to 18 ASCII letters or digits. For example 'abc12345' passes, '12345678' and
        // 'abcdefgh' fail, 'abc1234' is too short, and 'abc_12345' fails on the underscore.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,18}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * Confirm handler of the success dialog; its View parameter lets it be passed as a method
     * reference to the dialog.
     */
    private void onDialogConfirm(View view) {
        AccountSettingPresenter.logoutAndOpenPasswordLogin(this);
    }

    @Override
    public void onContactUpdated() {
        if (dialog == null) {
            dialog = new CommonDialog(this);
            dialog.setTitleText(getString(R.string.password_setting_text));
            dialog.setContentText(getString(R.string.password_setting_text_2));
            // With no cancel button and no cancelling by content click or back, the only way out
            // of the dialog is confirm, which logs the user out.
            dialog.setShowCancelButton(false).setCancelOnContentClick(false).setCancelable(false);
            dialog.setDefineTextWithListener(getString(com.tencent.qcloud.tim.uikit.R.string.confirm), this::onDialogConfirm);
        }
        // Guards against showing the same dialog twice if this callback fires again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onClickLogin() {
        // Here mobile holds the new-password text and password holds the confirmation text.
        String mobile = etNewPassword.getText().toString();
        // Checks run in order: empty new password, empty confirmation, mismatch, then format; only
        // the first failure is shown and nothing is sent.
        if (TextUtils.isEmpty(mobile)) {
            tvWarn.setText(getString(R.string.warn_2));
            return;
        }

        String password = etConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            tvWarn.setText(getString(R.string.warn));
            return;
        }

        if (!mobile.equals(password)) {
            tvWarn.setText(getString(R.string.warn_3));
            return;
        }

        // Only mobile is checked, which is enough because the previous step proved both strings
        // equal.
        if (!isValidPassword(mobile)) {
            tvWarn.setText(getString(R.string.warn_4));
            return;
        }

        if (isLogin) {
            if (presenter == null) {
                presenter = new ContactEditPresenter(this);
            }
            // Both strings are equal at this point; success comes back through onContactUpdated.
            presenter.updateContact(null, password, mobile);
        }else {
            // Leaves this screen without using the presenter; both password strings passed are
            // equal at this point.
            ForgetPasswordActivity.launch(this, phone, etConfirmPassword.getText().toString(), etNewPassword.getText().toString());
        }
    }

    @OnClick(R.id.iv_password_visible)
    public void onClickNewPassWordVisible() {
        // The caret position is saved before the transformation changes and restored afterwards,
        // so it stays where the user left it.
        int selectionStart = etNewPassword.getSelectionStart();
        // The icon's selected state is the only record of visibility: selected means plain text,
        // unselected means stars.
        ivPasswordVisible.setSelected(!ivPasswordVisible.isSelected());
        if (ivPasswordVisible.isSelected()) {
            etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etNewPassword.setTransformationMethod(maskTransformation);
        }
        etNewPassword.setSelection(selectionStart);

    }

    @OnClick(R.id.iv_confirm_password_visible)
    public void onClickConfirmPassWordVisible() {
        // Same toggle as for the new password, applied to the confirmation field and its own icon.
        int selectionStart = etConfirmPassword.getSelectionStart();
        ivConfirmPasswordVisible.setSelected(!ivConfirmPasswordVisible.isSelected());
        if (ivConfirmPasswordVisible.isSelected()) {
            etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etConfirmPassword.setTransformationMethod(maskTransformation);
        }
        etConfirmPassword.setSelection(selectionStart);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
        isLogin = getIntent().getBooleanExtra("is_login", false);
        // Both fields start masked, matching the icons' initial unselected state.
        etNewPassword.setTransformationMethod(maskTransformation);
        etConfirmPassword.setTransformationMethod(maskTransformation);

        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the previous warning, so a stale message is not left beside
                // changed input.
                tvWarn.setText("");
            }
        });

        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvWarn.setText("");
            }
        });

        // The button label follows the mode: complete in login mode, confirm otherwise.
        if (isLogin) {
            btnConfirm.setText(com.tencent.qcloud.tim.uikit.R.string.complete);
        }else {
            btnConfirm.setText(R.string.btn_confirm);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before the activity goes away keeps its window
        // from leaking.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
