/*
 * Binds a phone number by SMS code and passes along the openId, unionId and bindType that the
 * launching activity supplied. Sending a code needs a non-empty phone and a passed captcha;
 * PhoneBindPresenter then sends the SMS and calls back onCodeSent, which starts a 60-second
 * countdown. Text watchers on both fields feed two PublishSubjects, and their latest values
 * together enable the bind button. Binding also requires the agreement toggle, and onPhoneBound
 * posts events and returns the phone to the caller. Back and the toolbar's back icon both lead to
 * the login screen.
 */
package com.garribex.live.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.widget.actionbar.ActionBarAction;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.CountdownTextView;
import com.garribex.lib.widget.captcha.CaptchaView;
import com.garribex.live.session.LiveCache;
import com.garribex.live.ui.mine.location.EmptyState;
import com.garribex.live.ui.user.dialog.CaptchaDialog;
import com.garribex.live.ui.user.login.PhoneBindPresenter;
import com.garribex.live.ui.user.realname.RealNameBeta;
import com.garribex.live.ui.web.WebActivity;
import com.tencent.qcloud.tim.uikit.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity implements PhoneBindPresenter.PhoneBindView {


    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.bind_btn)
    TextView bindBtn;
    @BindView(R.id.codeBtn)
    CountdownTextView codeBtn;
    @BindView(R.id.ivAgreeRule)
    View ivAgreeRule;

    /**
     * A value greater than 0 makes onPhoneBound also post EmptyState. onCreate sets it from the
     * changebind query parameter of a deep link, or otherwise from the changeBind extra, which
     * defaults to 0.
     */
    int changeBind;
    PhoneBindPresenter presenter;
    /**
     * Each subject receives every edit of its field. combineLatest in onCreate emits only after
     * both fields have changed at least once, so until then the bind button keeps its layout
     * state.
     */
    PublishSubject<CharSequence> phoneChanges = PublishSubject.create();
    PublishSubject<CharSequence> codeChanges = PublishSubject.create();
    /**
     * The dialog is created on first use and then reused and refreshed on later taps.
     */
    private CaptchaDialog captchaDialog;

    private String openId;
    private String unionId;
    private String bindType;

    /**
     * The extras use the keys unionID, openID and bindType, which onCreate reads back. changeBind
     * is not set here, so it stays 0 on this path.
     */
    public static void startForResult(Activity activity, int requestCode, String openId, String unionId,String bindType) {

        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("unionID", unionId);
        intent.putExtra("openID", openId);
        intent.putExtra("bindType", bindType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The first call builds the dialog so that back and outside touches cannot cancel it. Later
     * calls refresh the existing captcha instead, and in both cases showIfNotAdded keeps the
     * fragment from being added twice.
     */
    private void showCaptchaDialog() {
        if (captchaDialog == null) {
            captchaDialog = CaptchaDialog.newInstance();
            captchaDialog.setCancelable(false);
            captchaDialog.setDialogCanceledOnTouchOutside(false);
            captchaDialog.setCaptchaListener(new CaptchaView.CaptchaListener() {

                @Override
                public void onSuccess(long latency) {
                    // After a passed captcha the SMS is requested for whatever the phone field
                    // holds at that moment, not the value checked when the button was tapped.
                    captchaDialog.dismissDialog();
                    presenter.sendSmsCode(etPhone.getText().toString());
                }

                @Override
                public void onFailed(int count) {

                }

                @Override
                public void onMaxFailed() {

                }
            });
        } else {
            captchaDialog.refreshCaptcha();
        }
        captchaDialog.showIfNotAdded(getSupportFragmentManager());
    }

    /**
     * Runs when the countdown finishes, so the user can request another code.
     */
    private void resetCodeButton(View view) {
        codeBtn.setEnabled(true);
        codeBtn.setText("重新发送");
    }

    /**
     * Only an empty phone is rejected here; the phone watcher in onCreate handles the 11-character
     * rule for the button's enabled state.
     */
    @OnClick
    public void onSendCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showFail2("请输入手机号");
        } else {
            showCaptchaDialog();
        }
    }

    @OnClick
    public void onBindClick() {

        // The agreement view's selected state works as the checkbox, so nothing is sent until
        // onClickToAgreeRule has toggled it on.
        if (!ivAgreeRule.isSelected()) {
            ToastUtils.showFail2(getString(R.string.toast_fail_bind_phone));
            return;
        }

        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        // bindType, openId and unionId are null when the screen was opened without those extras,
        // for example through a deep link.
        presenter.bindPhone(phone, code,bindType,openId,unionId);
    }

    @OnClick
    public void onClickToAgreeRule() {
        ivAgreeRule.setSelected(!ivAgreeRule.isSelected());
    }

    /**
     * Each rule link opens a web page whose URL comes from LiveCache and gives it a fixed title
     * string.
     */
    @OnClick
    public void onClickRule1() {
        WebActivity.start(this, LiveCache.getInstance().getUserTreatyUrl(), getString(R.string.web_title_my_account), "", true, true);
    }

    @OnClick
    public void onClickRule2() {
        WebActivity.start(this, LiveCache.getInstance().getPrivacyUrl(), getString(R.string.web_title_bind_phone_2),  "", true, true);
    }

    @OnClick
    public void onClickRule3() {
        WebActivity.start(this, LiveCache.getInstance().getSocialAnchorSpecificationUrl(), getString(R.string.bind_phone_text), "", true, true);
    }

    @OnClick
    public void onClickRule4() {
        WebActivity.start(this, LiveCache.getInstance().getAntiFraudGuideUrl(), getString(R.string.web_title_bind_phone),  "", true, true);
    }

    /**
     * Back always opens LoginMainActivity and finishes this screen. No result is set, so a caller
     * waiting for a result gets RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, LoginMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("");
        // The default left action is replaced with one that behaves like onBackPressed.
        actionBar.clearLeftActions();
        actionBar.addLeftAction(new ActionBarAction() {
            @Override
            public void onClick2(View v) {
                Intent intent = new Intent(BindPhoneActivity.this, LoginMainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public int getIconRes() {
                return R.drawable.ic_back;
            }
        });
        Uri uri = getIntent().getData();
        // For a deep link the changebind query parameter must be numeric; parseInt throws
        // NumberFormatException when it is absent or not a number.
        if (uri != null) {
            uri.toString();
            changeBind = Integer.parseInt(uri.getQueryParameter("changebind"));
        } else {
            changeBind = getIntent().getIntExtra("changeBind", 0);
        }
        Intent intent = getIntent();
        // Extras are read on the deep-link path as well, and any that are absent leave these
        // fields null.
        if (intent != null) {
            openId = intent.getStringExtra("openID");
            unionId = intent.getStringExtra("unionID");
            bindType = intent.getStringExtra("bindType");
        }
        // The presenter gets this activity as its view, which receives onCodeSent and
        // onPhoneBound.
        presenter = new PhoneBindPresenter(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneChanges.onNext(s);
                // The enabled state is driven only while isFinished returns false. The code button
                // turns on at exactly 11 characters, and lengths such as 10 or 12 turn it off.
                if (!codeBtn.isFinished()) {
                    codeBtn.setEnabled(!TextUtils.isEmpty(s) && s.length() == 11);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                codeChanges.onNext(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // 手机号和验证码都不为空时启用绑定按钮
        Observable.combineLatest(phoneChanges,
                codeChanges, (phone, code) -> !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code))
                .distinctUntilChanged()
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Enables the button when both fields have text and disables it when
                        // either field is cleared.
                        bindBtn.setEnabled(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onCodeSent() {
        // 60000 ms gives the 60-second countdown. The button stays disabled for that time, and
        // resetCodeButton enables it again when the countdown ends.
        codeBtn.start4(60000L);
        codeBtn.setEnabled(false);
        codeBtn.setOnFinishListener((view) -> {
            resetCodeButton(view);
        });
    }

    @Override
    public void onPhoneBound(String phone) {
        //是否设置了修改绑定手机号
        if (changeBind > 0) {
            EventBus.getDefault().post(new EmptyState());
        }
        // RealNameBeta is posted on every successful bind, and the caller gets the phone under the
        // bindPhone extra with RESULT_OK.
        EventBus.getDefault().post(new RealNameBeta());
        setResult(Activity.RESULT_OK, new Intent().putExtra("bindPhone", phone));
        finish();
    }
}
