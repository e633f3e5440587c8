/*
 * Connects LoginActivity's views and click handlers to the inflated layout. The constructor looks
 * up each required view by id, assigns it to the activity's package-visible fields, and installs
 * debouncing click listeners that call the matching OnClick methods. It keeps a reference to each
 * clicked view so that unbind can detach every listener and clear every bound field. unbind may
 * run only once per binding.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * target stays non-null from construction until unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;
    /**
     * These view references exist only so that unbind can remove their listeners.
     */
    private View sendCodeClick;
    private View loginClick;
    private View finishClick;
    private View agreeRuleClick;
    private View rule1Click;
    private View rule2Click;
    private View rule3Click;
    private View rule4Click;

    /**
     * A missing id makes the lookup fail, and the description string names the field or method for
     * that error.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View view) {
        this.target = target;

        // Bind views
        target.mPhoneEt = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
        target.mCodeEt = Utils.findRequiredViewAsType(view, R.id.et_field_vcode, "field 'mCodeEt'", EditText.class);
        // The send-code button is both a field and a click target, so it is looked up once as a
        // View and then cast to CountdownTextView.
        View sendCodeView = Utils.findRequiredView(view, R.id.btn_send_vcode, "field 'mSendCodeBtn' and method 'onClickLoginSendCode'");
        target.mSendCodeBtn = Utils.castView(sendCodeView, R.id.btn_send_vcode, "field 'mSendCodeBtn'", CountdownTextView.class);
        sendCodeClick = sendCodeView;
        // ButterKnife's debouncing listener ignores further clicks on any bound view until its
        // reset is posted back on the main thread.
        sendCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLoginSendCode();
            }
        });
        View loginBtnView = Utils.findRequiredView(view, R.id.btn_login, "field 'mLoginBtn' and method 'onClickLogin'");
        target.mLoginBtn = Utils.castView(loginBtnView, R.id.btn_login, "field 'mLoginBtn'", TextView.class);
        loginClick = loginBtnView;
        loginBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLogin();
            }
        });
        // These two are fields only, so no click view is kept for them.
        target.login_service_tv = Utils.findRequiredViewAsType(view, R.id.login_service_tv, "field 'login_service_tv'", TextView.class);
        target.videoView = Utils.findRequiredViewAsType(view, R.id.videoView, "field 'videoView'", TXCloudVideoView.class);
        View finishView = Utils.findRequiredView(view, R.id.iv_finish, "field 'ivFinish' and method 'onClickLoginFinish'");
        // ivFinish and ivAgreeRule are declared as plain View, so no cast is needed.
        target.ivFinish = finishView;
        finishClick = finishView;
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClickLoginFinish(); }
        });

        View agreeRuleView = Utils.findRequiredView(view, R.id.iv_agree_rule,"field 'ivAgreeRule' and method 'onClickToAgreeRule'");
        target.ivAgreeRule = agreeRuleView;
        agreeRuleClick = agreeRuleView;
        agreeRuleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClickToAgreeRule(); }
        });

        // The rule links have no field in the activity, so only the clicked view is kept.
        View rule1View = Utils.findRequiredView(view, R.id.tv_rule_1, "method 'onClickRule1'");
        rule1Click = rule1View;
        rule1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRule1();
            }
        });

        View rule2View = Utils.findRequiredView(view, R.id.tv_rule_2, "method 'onClickRule2'");
        rule2Click = rule2View;
        rule2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRule2();
            }
        });

        View rule3View = Utils.findRequiredView(view, R.id.tv_rule_3, "method 'onClickRule3'");
        rule3Click = rule3View;
        rule3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRule3();
            }
        });

        View rule4View = Utils.findRequiredView(view, R.id.tv_rule_4, "method 'onClickRule4'");
        rule4Click = rule4View;
        rule4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRule4();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity bindingTarget = target;
        if (bindingTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        bindingTarget.mPhoneEt = null;
        bindingTarget.mCodeEt = null;
        bindingTarget.mSendCodeBtn = null;
        bindingTarget.mLoginBtn = null;
        bindingTarget.login_service_tv = null;
        bindingTarget.videoView = null;
        bindingTarget.ivFinish = null;
        bindingTarget.ivAgreeRule = null;

        // The listeners capture the activity, so clearing them stops the views from keeping it
        // reachable.
        sendCodeClick.setOnClickListener(null);
        sendCodeClick = null;
        loginClick.setOnClickListener(null);
        loginClick = null;
        finishClick.setOnClickListener(null);
        finishClick = null;
        agreeRuleClick.setOnClickListener(null);
        agreeRuleClick = null;
        rule1Click.setOnClickListener(null);
        rule1Click = null;
        rule2Click.setOnClickListener(null);
        rule2Click = null;
        rule3Click.setOnClickListener(null);
        rule3Click = null;
        rule4Click.setOnClickListener(null);
        rule4Click = null;
    }
}
