/*
 * Confirms a password change by SMS code. launch passes a phone and two password entries as
 * extras, and onCreate reads them before initView pre-fills and locks the phone field if one was
 * given. Sending a code first requires passing a captcha dialog, after which the presenter sends
 * the SMS and the button counts down. Two text watchers keep the send and confirm buttons enabled
 * only for a valid phone and a four-character code. On onVerifySuccess up to two earlier screens
 * on ActivityStack are closed and the success screen opens.
 */
package com.garribex.live.ui.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.ActivityStack;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.CountdownTextView;
import com.garribex.lib.widget.helper.ViewUtils;
import com.garribex.lib.widget.captcha.CaptchaView;
import com.garribex.live.R;
import com.garribex.live.ui.user.dialog.CaptchaDialog;
import com.garribex.live.ui.user.login.VerifyCodePresenter;
import com.garribex.live.utils.SimpleTextWatcher;

public class ForgetPasswordActivity extends BaseActivity implements CountdownTextView.OnCountFinishListener, TextView.OnEditorActionListener, VerifyCodePresenter.VerifyView {

    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.code_et)
    EditText mCodeEt;
    @BindView(R.id.send_code_btn)
    CountdownTextView mSendCodeBtn;
    @BindView(R.id.login_btn)
    TextView mLoginBtn;

    private VerifyCodePresenter presenter;

    private String phone;
    private String confirmPassword;
    private String password;


    /**
     * The two passwords travel as intent extras and are handed back unchanged to submitVerify; a
     * null or empty phone leaves the phone field editable.
     */
    public static void launch(Context context, String phone, String confirmPassword, String password) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("confirmPassword", confirmPassword);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The slide-up enter animation is applied each time the layout id is requested.
        overridePendingTransition(R.anim.slide_bottom_in, 0);
        return R.layout.activity_forget_password;
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs with the enter animation, so every finish, including the one after verification,
        // slides down.
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new VerifyCodePresenter(this);
        phone = getIntent().getStringExtra("phone");
        confirmPassword = getIntent().getStringExtra("confirmPassword");
        password = getIntent().getStringExtra("password");
        initView();
    }

    private void sendSmsCode(String phone) {
        presenter.sendCode(phone);
        // The countdown starts as soon as the request is made, without waiting for a reply; 59 *
        // 1000 gives 59000 ms.
        mSendCodeBtn.start4(59 * 1000);
        mSendCodeBtn.setEnabled(false);
    }

    private void showCaptchaDialog(final String phone) {
        CaptchaDialog captchaDialog = CaptchaDialog.newInstance();
        // Back and outside taps cannot dismiss the dialog; this listener closes it only in
        // onSuccess.
        captchaDialog.setCancelable(false);
        captchaDialog.setDialogCanceledOnTouchOutside(false);
        captchaDialog.setCaptchaListener(new CaptchaView.CaptchaListener() {
            @Override
            public void onSuccess(long id) {
                captchaDialog.dismissDialog();
                // Uses the phone captured when the dialog opened, so edits made meanwhile do not
                // change the number that gets the code.
                sendSmsCode(phone);
            }

            @Override
            public void onFailed(int failCount) {
            }

            @Override
            public void onMaxFailed() {
            }
        });
        captchaDialog.showIfNotAdded(getSupportFragmentManager());
    }

    private SimpleTextWatcher phoneWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // While isFinished() reports true, phone edits leave both buttons as they are.
            if (mSendCodeBtn.isFinished()) {
                return;
            }
            // Example: a valid phone with a 4-character code enables both buttons; with a
            // 3-character code only send is enabled; an invalid phone disables both.
            if (isPhoneValid()) {
                mSendCodeBtn.setEnabled(true);
                if (isCodeValid()) {
                    mLoginBtn.setEnabled(true);
                } else {
                    mLoginBtn.setEnabled(false);
                }
            } else {
                mSendCodeBtn.setEnabled(false);
                mLoginBtn.setEnabled(false);
            }
        }
    };

    private SimpleTextWatcher codeWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Unlike phoneWatcher, this watcher never touches the send button.
            if (isCodeValid() && isPhoneValid()) {
                mLoginBtn.setEnabled(true);
            } else {
                mLoginBtn.setEnabled(false);
            }
        }
    };

    private boolean isCodeValid() {
        // Needs exactly 4 characters that also pass isValidUsername; a 5-character entry fails on
        // length whatever it contains.
        return StringUtils.isValidUsername(mCodeEt.getText().toString()) && mCodeEt.getText().length() == 4;
    }

    private boolean isPhoneValid() {
        return StringUtils.isMobile(mPhoneEt.getText().toString());
    }

    private void initView() {
        mCodeEt.setOnEditorActionListener(this);
        // Format handed to the countdown for its remaining-seconds label.
        mSendCodeBtn.setFormat("ss's'后获取");
        // onCountFinish in this class runs when the countdown ends.
        mSendCodeBtn.setOnFinishListener(this);
        mSendCodeBtn.setEnabled(false);
        mLoginBtn.setEnabled(false);
        mPhoneEt.addTextChangedListener(phoneWatcher);
        mCodeEt.addTextChangedListener(codeWatcher);
        // The watchers are added before setText, so a pre-filled valid phone immediately enables
        // the send button; the field then cannot take focus, so it cannot be edited.
        if (!TextUtils.isEmpty(phone)) {
            mPhoneEt.setText(phone);
            mPhoneEt.setFocusable(false);
            mPhoneEt.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void onVerifySuccess() {
        // Each round finishes an activity and removes it from ActivityStack, so the second
        // getPreviousActivity call can return a different screen; an absent one is skipped.
        Activity activity = ActivityStack.getPreviousActivity();
        if (activity != null) {
            activity.finish();
            ActivityStack.removeActivity(activity);
        }
        Activity activity1 = ActivityStack.getPreviousActivity();
        if (activity1 != null) {
            activity1.finish();
            ActivityStack.removeActivity(activity1);
        }
        // The success screen is started before finish so the user lands on it.
        PasswordSettingSuccessActivity.start(this);
        finish();
    }


    @OnClick
    public void onClickLogin() {
        // The phone is checked first, so when both fields are invalid only the phone toast
        // appears.
        if (isPhoneValid()) {
            if (isCodeValid()) {
                // The phone is read from the phone field, which holds any value passed to launch().
                presenter.submitVerify(mCodeEt.getText().toString(), confirmPassword, password, mPhoneEt.getText().toString());
            } else {
                ToastUtils.showFail2(getString(R.string.toast_code_invalid));
            }
        } else {
            ToastUtils.showFail2(getString(R.string.toast_phone_invalid));
        }
    }

    @OnClick
    public void onClickLoginSendCode() {
        // Reads the field rather than the launch extra, so a manually typed phone is used when
        // none was passed.
        String phone = mPhoneEt.getText().toString();
        if (!StringUtils.isMobile(phone)) {
            ToastUtils.showFail2(getString(R.string.toast_phone_invalid));
            return;
        }
        showCaptchaDialog(phone);
    }

    @Override
    public void onCountFinish(View v) {
        mSendCodeBtn.setCustomText(R.string.re_get_code);
        // Here only a length of exactly 11 characters is checked, not isMobile.
        if (mPhoneEt.getText().length() == 11) {
            mSendCodeBtn.setEnabled(true);
        } else {
            mSendCodeBtn.setEnabled(false);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Done key only hides the keyboard and consumes the action; it does not submit.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(ForgetPasswordActivity.this);
            return true;
        }
        return false;
    }

}
