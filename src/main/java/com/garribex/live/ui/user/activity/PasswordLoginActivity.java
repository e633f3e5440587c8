/*
 * Phone-and-password login screen. initView, run from onCreate, masks the password field and
 * creates LoginPresenter. It keeps the login button disabled until the phone passes
 * StringUtils.isMobile, shows a blocking dialog on emulators, and plays the cached splash video in
 * the background when one is set. A login click is checked locally (phone, non-blank password,
 * ticked agreement) before the presenter is called. Results come back through the LoginView
 * callbacks: goHome restarts MainActivity in a fresh task and starts a config sync, and goFillInfo
 * opens profile setup. finish is overridden so every exit releases the player and plays the
 * slide-out animation.
 */
package com.garribex.live.ui.user.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.utils.EmulatorDetector;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.helper.ViewUtils;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.presenter.PlayerController;
import com.garribex.live.service.ConfigService;
import com.garribex.live.session.LiveCache;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.config.entity.SplashEntity;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.user.login.LoginPresenter;
import com.garribex.live.ui.user.entity.CheckNewUserEntity;
import com.garribex.live.ui.user.model.UserAccountModel;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.SimpleTextWatcher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录
 */

public class PasswordLoginActivity extends BaseActivity implements LoginPresenter.LoginView, TextView.OnEditorActionListener {

    @BindView(R.id.login_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.login_btn)
    TextView mLoginBtn;
    @BindView(R.id.login_service_tv)
    TextView login_service_tv;

    @BindView(R.id.video_view)
    TXCloudVideoView videoView;

    /**
     * Its selected state serves as the agreement checkbox: onClickToAgreeRule toggles it and
     * onClickLogin requires it.
     */
    @BindView(R.id.iv_agree_rule)
    View ivAgreeRule;

    private LoginPresenter presenter;
    /**
     * Stays null when no splash video is configured, so every use below is guarded.
     */
    private PlayerController videoHelper;

    /**
     * Swaps the displayed text for a MaskedCharSequence, so the field shows asterisks; focus
     * changes need no handling.
     */
    private TransformationMethod passwordTransformation = new TransformationMethod() {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new MaskedCharSequence(source);
        }

        @Override
        public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                                   Rect previouslyFocusedRect) {
        }
    };

    private boolean isPhoneValid() {
        return StringUtils.isMobile(mPhoneEt.getText().toString());
    }

    private void initView() {
        mPasswordEt.setTransformationMethod(passwordTransformation);

        presenter = new LoginPresenter(this, new UserAccountModel());

        mPasswordEt.setOnEditorActionListener(this);

        // Starts disabled; phoneWatcher enables it once the phone number is valid.
        mLoginBtn.setEnabled(false);
        mPhoneEt.addTextChangedListener(phoneWatcher);
        // The agreement starts unticked every time the screen is created.
        ivAgreeRule.setSelected(false);
        if (!TextUtils.isEmpty(AppConfig.getServiceUrl())) {
            login_service_tv.setText(getResources().getString(R.string.login_service_agreement, AppConfig.getServiceUrl()));
        }
        // The dialog has a single button and cannot be cancelled, so on an emulator the only way
        // on is to log the "emulator" event and close the screen.
        if (EmulatorDetector.isEmulator()) {
            DialogUtils.showWithButton(
                    this, getString(R.string.chats_emulator_exit_alert) + AppConfig.getServiceUrl(),
                    "退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MobclickAgent.onEvent(PasswordLoginActivity.this, "emulator");
                            PasswordLoginActivity.this.finish();
                        }
                    }
            ).setCancelable(false);
        }
        loadSplashVideo();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PasswordLoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        // Sets the slide-in-from-bottom enter animation as a side effect of supplying the layout.
        overridePendingTransition(R.anim.slide_in_bottom, 0);
        return R.layout.activity_password_login;
    }

    private void loadSplashVideo() {
        SplashEntity splashEntity = PrefsCache.getInstance().getSplash();
        // Without a cached splash entry or video path, the video view is hidden and no player is
        // created.
        if (splashEntity == null || TextUtils.isEmpty(splashEntity.getVideo())) {
            videoView.setVisibility(View.GONE);
        } else {
            videoHelper = new PlayerController(this, videoView, null, false);
            // Plain concatenation with no separator added: a domain "d/" and a video path "v.mp4"
            // give "d/v.mp4".
            String videoUrl = AppConfig.getQiniuDomain() + splashEntity.getVideo();
            videoHelper.playVod(videoUrl);
        }
    }

    @OnClick(R.id.tv_login_finish)
    public void onClickLoginFinish() {
        finish();
    }

    @Override
    public void onLoginError(String error) {
        showLoading(false);
    }

    @Override
    public void goHome() {
        showLoading(false);
        ToastUtils.showSuccess2(getString(R.string.login_success));
        Intent homeIntent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, so MainActivity
        // becomes the only screen and back does not return to login.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);

        MobclickAgent.onEvent(this, "m_login");

        Intent intent = new Intent(this, ConfigService.class);
        intent.putExtra("action", 3);
        // The application context is used because this activity finishes right after starting the
        // sync.
        ConfigService.startConfigSync(getApplicationContext(), intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs for every exit path, including goHome and the emulator dialog: the player is
        // released when one exists and the exit animation is set after super.finish.
        if (videoHelper != null) {
            videoHelper.release();
        }
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @OnClick(R.id.forget_password_tv)
    public void onClickForgetPwd() {
        PasswordBackActivity.start(this);
    }

    @OnClick(R.id.login_btn)
    public void onClickLogin() {
        // Checks run in this order and stop at the first failure, each with its own toast; the
        // agreement is checked last.
        if (!isPhoneValid()) {
            ToastUtils.showFail2(getString(R.string.please_input_right_phone));
            return;
        }
        if (StringUtils.isBlank(mPasswordEt.getText().toString())) {
            ToastUtils.showFail2(getString(R.string.please_input_right_password));
            return;
        }
        if (!ivAgreeRule.isSelected()) {
            ToastUtils.showFail2(getString(R.string.please_agree_yjt_rule));
            return;
        }
        showLoading(true);
        // The stored udid is put on HeaderHelper before the login request is made.
        HeaderHelper.getInstance().setUdid(PrefsCache.getInstance().getUdid());
        // Invite and anchor codes come from the stored preferences, and the third argument is
        // passed as an empty string.
        presenter.loginByCode(mPhoneEt.getText().toString(), mPasswordEt.getText().toString(), "", PrefsCache.getInstance().getInviteCode(), PrefsCache.getInstance().getAnchorCode());
    }

    @OnClick(R.id.tv_rule_1)
    public void onClickRule1() {
        // Each rule link opens WebActivity with a URL held by LiveCache and a title from string
        // resources.
        WebActivity.start(this, LiveCache.getInstance().getUserTreatyUrl(), this.getString(R.string.rule_1), "", true, true);
    }

    @OnClick(R.id.tv_rule_2)
    public void onClickRule2() {
        WebActivity.start(this, LiveCache.getInstance().getPrivacyUrl(), this.getString(R.string.rule_3), "", true, true);
    }

    @OnClick(R.id.tv_rule_3)
    public void onClickRule3() {
        WebActivity.start(this, LiveCache.getInstance().getSocialAnchorSpecificationUrl(), this.getString(R.string.rule_2), "", true, true);
    }

    @OnClick(R.id.tv_rule_4)
    public void onClickRule4() {
        WebActivity.start(this, LiveCache.getInstance().getAntiFraudGuideUrl(), this.getString(R.string.rule_4), "", true, true);
    }

    @OnClick(R.id.iv_agree_rule)
    public void onClickToAgreeRule() {
        // Toggling the view's selected state is the whole agreement state; nothing else is stored.
        ivAgreeRule.setSelected(!ivAgreeRule.isSelected());
    }

    @OnClick(R.id.tv_sign_up)
    public void onClickToSignUp() {
        LoginActivity.start(this, true, PrefsCache.getInstance().getInviteCode(), PrefsCache.getInstance().getAnchorCode(), "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created in initView during onCreate, so it exists here; pending requests
        // are cancelled before the presenter is released.
        presenter.cancelRequest();
        presenter.release();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done hides the keyboard and consumes the action; any other action returns false so the
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(this);
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoHelper != null) {
            // The player follows the activity's pause and resume, and only when a splash video was
            // started.
            videoHelper.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoHelper != null) {
            videoHelper.onResume();
        }
    }

    /**
     * Created as a field at construction, before onCreate, so initView can register it.
     */
    private SimpleTextWatcher phoneWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (isPhoneValid()) {
                mLoginBtn.setEnabled(true);
            } else {
                mLoginBtn.setEnabled(false);
            }
        }
    };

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
            // The real length is kept so cursor and selection offsets still match the typed text.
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

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    /**
     * The LoginView callbacks this screen does not act on are left empty.
     */
    @Override
    public void onNeedBindAccount(String thirdLoginType, String openID, String nickName, String sign, String headUrl,
                                  String province, String... extras) {

    }

    @Override
    public void onNewUserChecked(CheckNewUserEntity checkNewUserEntity, String phone) {

    }

    @Override
    public void getConfigSuccess(View rootView) {

    }

    @Override
    public void onLoginCancel() {

    }

    @Override
    public void onThirdLoginError() {

    }

    @Override
    public void goFillInfo() {
        // Profile setup is opened without finishing this activity.
        showLoading(false);
        SetNameHeadActivity.start(this, "");
    }
}
