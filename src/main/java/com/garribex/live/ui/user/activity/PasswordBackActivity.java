/*
 * First step of recovering a password. The user types a phone number, and the next button is
 * enabled only while StringUtils.isMobile accepts it. A click asks CheckNewUserPresenter whether
 * the number belongs to an existing account. For an existing account the flow continues to
 * PasswordSettingActivity with that phone and false; for an unknown number the user only gets a
 * toast.
 */
package com.garribex.live.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.ui.user.login.CheckNewUserPresenter;
import com.garribex.live.utils.SimpleTextWatcher;

public class PasswordBackActivity extends BaseActivity implements CheckNewUserPresenter.CheckNewUserView {
    @BindView(R.id.next_btn)
    Button mNextBtn;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;

    private CheckNewUserPresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, PasswordBackActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_find_back;
    }

    @Override
    public void onExistingUser(String phone) {
        PasswordSettingActivity.start(this, phone, false);
    }

    @Override
    public void onNewUser() {
        ToastUtils.showFail2("该手机号未登录，请登录后设置密码");
    }

    @OnClick(R.id.next_btn)
    public void onClickLogin() {
        String phone = mPhoneEt.getText().toString();
        // presenter is set in onCreate, before any click can arrive.
        presenter.checkIsNewUser(phone);
    }

    /**
     * Runs after each edit, so the button state always follows the current text rather than an
     * earlier value.
     */
    private SimpleTextWatcher phoneWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (StringUtils.isMobile(mPhoneEt.getText().toString())) {
                mNextBtn.setEnabled(true);
            } else {
                mNextBtn.setEnabled(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CheckNewUserPresenter(this);
        // Needs the views to be bound by the time super.onCreate returns, since mPhoneEt is used
        // right after it.
        mPhoneEt.addTextChangedListener(phoneWatcher);
    }


}
