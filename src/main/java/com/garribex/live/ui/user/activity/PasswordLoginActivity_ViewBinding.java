/*
 * Connects PasswordLoginActivity to its layout. The constructor looks up each view by id in the
 * given root and fails if one is missing. It stores six views in the activity's fields and gives
 * nine views a click listener that calls the matching @OnClick method. Views with listeners are
 * also kept in fields of this class, because unbind first nulls the activity's fields and then
 * still has to detach each listener. The description strings name the field or method for the
 * error raised when a view is missing.
 */
package com.garribex.live.ui.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garribex.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
    private PasswordLoginActivity target;

    /**
     * One field per clickable view. Some of these views, such as tv_login_finish, have no field in
     * the activity, so this is the only reference to them.
     */
    private View loginBtnView;
    private View agreeRuleView;
    private View loginFinishView;
    private View forgetPwdView;
    private View signUpView;
    private View rule1View;
    private View rule2View;
    private View rule3View;
    private View rule4View;

    public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
        this.target = target;

        View view;
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mPhoneEt'", EditText.class);
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
        // login_btn is both a bound field and a click target, so it is looked up once and used for
        // both.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onClickLogin'");
        target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", TextView.class);
        loginBtnView = view;
        // The debouncing listener ignores a click that follows another before the main thread has
        // moved on, so a double tap does not send two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLogin();
            }
        });
        target.login_service_tv = Utils.findRequiredViewAsType(source, R.id.login_service_tv, "field 'login_service_tv'", TextView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
        view = Utils.findRequiredView(source, R.id.iv_agree_rule, "field 'ivAgreeRule' and method 'onClickToAgreeRule'");
        // ivAgreeRule is declared as a plain View in the activity, so no cast is needed.
        target.ivAgreeRule = view;
        agreeRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickToAgreeRule();
            }
        });
        // Views bound only for a method get a listener but no field on the activity.
        view = Utils.findRequiredView(source, R.id.tv_login_finish, "method 'onClickLoginFinish'");
        loginFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLoginFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password_tv, "method 'onClickForgetPwd'");
        forgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickForgetPwd();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onClickToSignUp'");
        signUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickToSignUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule_1, "method 'onClickRule1'");
        rule1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRule1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule_2, "method 'onClickRule2'");
        rule2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRule2();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule_3, "method 'onClickRule3'");
        rule3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRule3();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule_4, "method 'onClickRule4'");
        rule4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRule4();
            }
        });
    }

    @Override
    public void unbind() {
        PasswordLoginActivity target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view reference the constructor set on the activity.
        target.mPhoneEt = null;
        target.mPasswordEt = null;
        target.mLoginBtn = null;
        target.login_service_tv = null;
        target.videoView = null;
        target.ivAgreeRule = null;

        // Each listener is removed so that no view can call back into the activity after
        // unbinding, and then the stored view is dropped.
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        agreeRuleView.setOnClickListener(null);
        agreeRuleView = null;
        loginFinishView.setOnClickListener(null);
        loginFinishView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
        signUpView.setOnClickListener(null);
        signUpView = null;
        rule1View.setOnClickListener(null);
        rule1View = null;
        rule2View.setOnClickListener(null);
        rule2View = null;
        rule3View.setOnClickListener(null);
        rule3View = null;
        rule4View.setOnClickListener(null);
        rule4View = null;
    }
}
