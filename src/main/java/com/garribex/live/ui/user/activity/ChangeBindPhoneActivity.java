/*
 * Lets a signed-in user confirm the currently bound phone by SMS code before changing it. onCreate
 * reads the phone from the local user record for the session's user and shows it masked. The send
 * button asks the presenter for a code, and the bind button submits the typed code together with
 * that phone. Presenter callbacks drive the rest: onCodeSent locks the send button for a
 * countdown, onChange opens the bind-phone dialog, onPhoneTaken opens the manual bind screen, and
 * onPhoneUpdated closes with a toast and an EmptyState event. Request code 999 ties the manual
 * bind screen back to this one.
 */
package com.garribex.live.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.lib.widget.CountdownTextView;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.location.EmptyState;
import com.garribex.live.ui.user.login.PhoneChangePresenter;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.PhoneBindHelper;
import com.brivirix.onekeylogin.OneKeyLoginManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class ChangeBindPhoneActivity extends BaseActivity implements PhoneChangePresenter.PhoneChangeView {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_bind)
    TextView bindBtn;
    @BindView(R.id.send_code_btn)
    CountdownTextView codeBtn;
    @BindView(R.id.et_phone)
    TextView etPhone;

    PhoneChangePresenter presenter;

    /**
     * Unmasked phone from the local record; every presenter call uses this value, not the masked
     * text shown in etPhone.
     */
    String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle("手机验证");
        presenter = new PhoneChangePresenter(this);
        // The lookup result is dereferenced directly, so a stored record for the session's user
        // must exist when this screen opens.
        phone = new UserInfoDetailDao().findByUserId(UserSession.getInstance().getUserId2()).getPhone();
        etPhone.setText(StringUtils.maskPhone(phone));
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty code enables the bind button; no length or format check happens
                // here.
                bindBtn.setEnabled(charSequence.length() != 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    @OnClick
    public void onSendCode() {
        presenter.sendVerifyCode(phone);

    }

    /**
     * Used as the countdown finish listener, so it takes a View; it re-enables sending and shows
     * the resend label.
     */
    private void resetCodeButton(View view) {
        codeBtn.setEnabled(true);
        codeBtn.setText("重新发送");
    }

    @Override
    public void onCodeSent() {
        // 60000 ms gives a 60-second countdown; the button stays disabled until the finish
        // listener set below runs resetCodeButton.
        codeBtn.start4(60000);
        codeBtn.setEnabled(false);
        codeBtn.setOnFinishListener(this::resetCodeButton);
    }

    @OnClick
    public void clickPrivate() {
        WebActivity.start(this, AppConfig.getServicesInfoUrl(), "客服中心", "", false, true);
    }


    @Override
    public void onPhoneTaken() {
        // Request code 999 is the one onActivityResult matches, and the changeBind extra of 1 goes
        // to BindPhoneActivity.
        startActivityForResult(new Intent(this, BindPhoneActivity.class).putExtra("changeBind", 1), 999);
    }

    @Override
    public void onPhoneUpdated() {
        finish();
        ToastUtils.showSuccess2("换绑成功");
        EventBus.getDefault().post(new EmptyState());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 999 closes the one-key auth page and this screen; a cancelled
        // bind leaves the user here.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            OneKeyLoginManager.getInstance().finishAuthActivity();
            finish();
        }
    }

    @OnClick
    public void onBindClick() {
        presenter.verifyPhoneCode(phone, etCode.getText().toString());
    }

    @Override
    public void onChange() {
        // The first callback reports whether the bind page could be shown, the second reports the
        // one-key bind outcome; the 2 is passed through as given.
        PhoneBindHelper.showBindPhoneDialog(this, 2,
                (resultCode, result) -> onFetchBindPageResult(resultCode, result), (code, data) -> onOneKeyBindResult(code, data));
    }

    private void onFetchBindPageResult(int resultCode, String result) {
        // Any result code other than 1000 falls back to manual binding: the auth page is closed,
        // BindPhoneActivity is opened and this activity finishes.
        if (resultCode == 1000) {
            Log.i("OneKeyLoginManager", "拉取绑定页成功！");
        } else {
            OneKeyLoginManager.getInstance().finishAuthActivity();
            startActivityForResult(new Intent(this, BindPhoneActivity.class).putExtra("changeBind", 1), 999);
            finish();
            Log.e("OneKeyLoginManager", "拉取绑定页失败！");
        }
    }

    private void onOneKeyBindResult(int code, String data) {
        // Only code 1000 is handled; other codes do nothing. The JSON in data is parsed to a map
        // and handed as is to submitPhoneUpdate, whose success reaches onPhoneUpdated.
        if (code == 1000) {
            OneKeyLoginManager.getInstance().finishAuthActivity();
            Map map = (Map) JSON.parse(data);
            presenter.submitPhoneUpdate(map);
            LogUtils.d("OneKeyLoginUtil", "一键绑定成功");
        }
    }

}
