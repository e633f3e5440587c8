/*
 * Runs a phone-number login screen: the user enters a number, requests an SMS code and logs in
 * with a four-character code, while a cached splash video plays behind the form. Text watchers
 * enable the send and login buttons. A send-code click first goes to presenter.checkNewUser, and
 * its answer in onNewUserChecked either shows a captcha or starts the 59-second countdown and SMS
 * send directly. LoginPresenter reports back through the LoginView callbacks (goHome, goFillInfo,
 * the error and cancel hooks), and each of these clears the loading state. When a third-party
 * login needs a phone, onNeedBindAccount opens a one-key bind page with BindPhoneActivity as
 * fallback, and a PublishSubject carries the phone returned from that activity into
 * presenter.performLogin.
 */
package com.garribex.live.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.utils.EmulatorDetector;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.lib.widget.CountdownTextView;
import com.garribex.lib.widget.captcha.CaptchaView;
import com.garribex.lib.widget.helper.ViewUtils;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.presenter.PlayerController;
import com.garribex.live.service.ConfigService;
import com.garribex.live.session.LiveCache;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.ui.config.entity.SplashEntity;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.user.dialog.CaptchaDialog;
import com.garribex.live.ui.user.login.LoginPresenter;
import com.garribex.live.ui.user.entity.CheckNewUserEntity;
import com.garribex.live.ui.user.model.UserAccountModel;
import com.garribex.live.ui.user.realname.RealNameBeta;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.PhoneBindHelper;
import com.garribex.live.utils.SimpleTextWatcher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.brivirix.config.ThirdConfig;
import com.brivirix.holder.IntHolder;
import com.brivirix.onekeylogin.OneKeyLoginManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as LoginPresenter's view, the countdown button's finish listener and the code field's
 * editor-action listener. LoginActivity_ViewBinding fills the fields annotated with BindView.
 */
public class LoginActivity extends BaseActivity implements LoginPresenter.LoginView, CountdownTextView.OnCountFinishListener, TextView.OnEditorActionListener {

    @BindView(R.id.et_phone)
    EditText mPhoneEt;

    @BindView(R.id.et_field_vcode)
    EditText mCodeEt;

    @BindView(R.id.btn_send_vcode)
    CountdownTextView mSendCodeBtn;

    @BindView(R.id.btn_login)
    TextView mLoginBtn;

    @BindView(R.id.login_service_tv)
    TextView login_service_tv;

    @BindView(R.id.videoView)
    TXCloudVideoView videoView;

    @BindView(R.id.iv_finish)
    View ivFinish;

    @BindView(R.id.iv_agree_rule)
    View ivAgreeRule;

    /**
     * Stays null when no splash video is cached, so every lifecycle method checks it before
     * forwarding.
     */
    PlayerController playerController;

    private LoginPresenter presenter;

    String name = "";
    boolean canReturn;
    /**
     * Read from the launching intent, and possibly replaced by OpenInstall install data in
     * initOpenInstall. Both are sent with loginByPhone.
     */
    String inviteCode;
    String anchorId;
    /**
     * Prefills the phone field in initView. readIntentExtras replaces the empty initializer with
     * the intent extra.
     */
    String phoneNumber = "";

    /**
     * Bridges BindPhoneActivity's result, emitted in onActivityResult, to the login continuation
     * subscribed in onNeedBindAccount. phoneDisposable holds that subscription so that a newer
     * bind request replaces the older one.
     */
    PublishSubject<String> phoneSubject = PublishSubject.create();
    private Disposable phoneDisposable;

    @Override
    protected int getLayoutResId() {
        // The enter transition is set here next to the layout id, and finish sets the matching
        // slide-out exit.
        overridePendingTransition(R.anim.slide_bottom_in, 0);
        return R.layout.activity_login;
    }

    @Override
    public void onCountFinish(View view) {
        mSendCodeBtn.setCustomText(R.string.get_code_again);
        // When the countdown ends, the button is re-enabled only if the phone field holds exactly
        // 11 characters. This is a length check, not the isPhoneValid check the watchers use.
        if(mPhoneEt.getText().length()==11){
            mSendCodeBtn.setEnabled(true);
        } else {
            mSendCodeBtn.setEnabled(false);
        }
    }

    private void startCountdown(String phone) {
        // Sends the SMS, then disables the button for 59 000 ms. While it counts, phoneWatcher
        // leaves both buttons alone, so editing the number cannot re-enable sending early.
        presenter.sendSmsCode(phone);
        mSendCodeBtn.start(59 * 1000);
        mSendCodeBtn.setEnabled(false);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        canReturn = intent.getBooleanExtra("canReturn", false);
        inviteCode = intent.getStringExtra("inviteCode");
        anchorId = intent.getStringExtra("anchorId");
        phoneNumber = intent.getStringExtra("phoneNumber");
    }

    private void setupListeners() {
        mCodeEt.setOnEditorActionListener(this);
        mSendCodeBtn.setFormat("ss's'后获取");
        mSendCodeBtn.setOnFinishListener(this);
        // Both buttons start disabled, and the watchers enable them once the input is valid.
        mSendCodeBtn.setEnabled(false);
        mLoginBtn.setEnabled(false);
        mPhoneEt.addTextChangedListener(phoneWatcher);
        mCodeEt.addTextChangedListener(codeWatcher);
    }

    private void initPresenter() {
        presenter = new LoginPresenter(this, new UserAccountModel());
    }

    private void onBindPageResult(int code, String result) {
        // On code 1000 the page result only gets logged. Any other code releases the one-key
        // manager and falls back to BindPhoneActivity with request code 999, whose result
        // onActivityResult handles.
        if (code == 1000) {
            Log.i("OneKeyLoginManager", "拉取绑定页成功！");
        } else {
            OneKeyLoginManager.getInstance().release();
            startActivityForResult(new Intent(LoginActivity.this, BindPhoneActivity.class), 999);
            Log.e("OneKeyLoginManager", "拉取绑定页失败！");
        }
    }

    private void onOneKeyBindResult(String uid, String accessToken, String name, String sex,String thumb, String[] other, int code, String result) {
        // Only code 1000 is handled. The result is parsed as JSON into a Map and passed to
        // fetchPhoneAndLogin with ThirdConfig's app secret and the third-party account fields.
        // Other codes are ignored here.
        if (code == 1000) {
            Map map = (Map) JSON.parse(result);
            presenter.fetchPhoneAndLogin(map, ThirdConfig.getExtraAppSecret(), uid, accessToken, name, sex,thumb, other);
            LogUtils.debug("OneKeyLoginUtil", "一键绑定成功");
        }
    }

    /**
     * readIntentExtras reads back the extras set here. canReturn decides whether the close button
     * is shown.
     */
    public static void start(Context context, boolean canReturn, String inviteCode, String anchorId, String phoneNumber) {
        context.startActivity(new Intent(context, LoginActivity.class)
                .putExtra("canReturn", canReturn)
                .putExtra("inviteCode", inviteCode)
                .putExtra("anchorId", anchorId)
                .putExtra("phoneNumber", phoneNumber));
    }

    private void setupSplashVideo() {
        SplashEntity item = PrefsCache.getInstance().getSplash();
        // With no cached splash or an empty video path, the view is hidden and playerController
        // stays null. Otherwise the URL is the configured media domain followed by the cached
        // path.
        if (item == null || TextUtils.isEmpty(item.getVideo())) {
            videoView.setVisibility(View.GONE);
        } else {
            playerController = new PlayerController(this, videoView, null, false);
            playerController.playVod(AppConfig.getQiniuDomain() + item.getVideo());
        }
    }

    /**
     * The captcha cannot be cancelled by back or an outside touch. Only success dismisses it, and
     * success starts the countdown for the phone captured when the dialog opened, not the field's
     * current text.
     */
    private void showCaptchaDialog(final String phone) {
        final CaptchaDialog dialog = CaptchaDialog.newInstance();
        dialog.setCancelable(false);
        dialog.setDialogCanceledOnTouchOutside(false);
        dialog.setCaptchaListener(new CaptchaView.CaptchaListener() {
            @Override
            public void onSuccess(long costTime) {
                dialog.dismissDialog();
                startCountdown(phone);
            }

            @Override
            public void onFailed(int failedCount) {

            }

            @Override
            public void onMaxFailed() {

            }
        });
        dialog.showIfNotAdded(getSupportFragmentManager());
    }

    private SimpleTextWatcher phoneWatcher = new SimpleTextWatcher(){
        @Override
        public void afterTextChanged(Editable editable) {
            // Ignored while the countdown runs, so neither button changes mid-count. Otherwise
            // send is enabled for a valid mobile number, and login also needs a valid code.
            if(!mSendCodeBtn.isCounting()){
                if(isPhoneValid()){
                    mSendCodeBtn.setEnabled(true);
                    if(isCodeValid()){
                        mLoginBtn.setEnabled(true);
                    } else {
                        mLoginBtn.setEnabled(false);
                    }
                } else {
                    mSendCodeBtn.setEnabled(false);
                    mLoginBtn.setEnabled(false);
                }
            }
        }
    };

    private SimpleTextWatcher codeWatcher = new SimpleTextWatcher(){
        @Override
        public void afterTextChanged(Editable editable) {
            // Unlike phoneWatcher, this also runs during the countdown, so login can be enabled as
            // soon as both fields are valid.
            if(isCodeValid() && isPhoneValid()){
                mLoginBtn.setEnabled(true);
            } else {
                mLoginBtn.setEnabled(false);
            }
        }
    };

    private boolean isCodeValid() {
        // Requires exactly four characters that also pass StringUtils.isValidUsername. For
        // example, "12345" fails on length alone.
        return StringUtils.isValidUsername(mCodeEt.getText().toString()) && mCodeEt.getText().length() == 4;
    }

    private boolean isPhoneValid() {
        return StringUtils.isMobile(mPhoneEt.getText().toString());
    }

    /**
     * Order matters here. Extras are read before the presenter and the prefilled phone use them,
     * and setupListeners runs before setText so that phoneWatcher reacts to a prefilled number.
     */
    private void initView(){
        initOpenInstall();
        EventBus.getDefault().register(this);
        readIntentExtras();
        initPresenter();
        setupListeners();
        ivAgreeRule.setSelected(false);
        mPhoneEt.setText(phoneNumber);
        ivFinish.setVisibility(canReturn ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(AppConfig.getServicePhone())) {
            login_service_tv.setText(getResources().getString(R.string.login_service_phone, AppConfig.getServicePhone()));
        }
        if (EmulatorDetector.isEmulator()) {
            // On an emulator, a non-cancelable dialog offers only exit, which logs an analytics
            // event and finishes the screen.
            DialogUtils.showWithButton(this, getString(R.string.emulator_login) + AppConfig.getServicePhone(), "退出", (dialog, which) -> {
                MobclickAgent.onEvent(this, "emulator");
                finish();
            }).setCancelable(false);
        }
        setupSplashVideo();
        if (AppConfigUtils.isAgreementRequired()) {
            findViewById(R.id.ll_layout1).setVisibility(View.VISIBLE);
            findViewById(R.id.login_agree_tip).setVisibility(View.VISIBLE);
            findViewById(R.id.login_service_tv).setVisibility(View.VISIBLE);
        } else {
            // When agreements are not required, the agreement views are hidden and the checkbox is
            // pre-selected, so onClickLogin's agreement check passes with no user action.
            findViewById(R.id.ll_layout1).setVisibility(View.GONE);
            findViewById(R.id.login_agree_tip).setVisibility(View.GONE);
            findViewById(R.id.login_service_tv).setVisibility(View.GONE);
            ivAgreeRule.setSelected(true);
        }
    }

    /**
     * 初始化openinstall邀请码
     */
    public void initOpenInstall() {
        // Intent values win: if both anchorId and inviteCode are already set, install data is
        // ignored and nothing is stored. With no install data, the current values are stored.
        // Otherwise shareAnchorId and shareUserId replace them, using optString's empty default
        // for missing keys. If the JSON fails to parse, the old values are kept, and either way
        // they are stored. The lock on the activity serialises access to both fields.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                if (isFinishing()) return;
                synchronized (LoginActivity.this) {
                    if(!TextUtils.isEmpty(anchorId) && !TextUtils.isEmpty(inviteCode)) return;
                    if (appData == null || TextUtils.isEmpty(appData.getData())) {
                        PrefsCache.getInstance().setInviteCode(inviteCode);
                        PrefsCache.getInstance().setAnchorCode(anchorId);
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(appData.getData());
                        anchorId = json.optString("shareAnchorId");
                        inviteCode = json.optString("shareUserId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PrefsCache.getInstance().setInviteCode(inviteCode);
                    PrefsCache.getInstance().setAnchorCode(anchorId);
                }
                LogUtils.info("share_fuuid:" + inviteCode);
            }
        });
    }

    @Override
    public void onLoginError(String message) {
        // Only the loading state is cleared. This method does not show the message.
        setLoading(false);
    }

    @Override
    public void goHome() {
        setLoading(false);
        ToastUtils.showSuccess2(getString(R.string.login_success));
        Intent mainIntent = new Intent(this, MainActivity.class);
        // MainActivity opens in a fresh task that clears the current one, so back cannot return to
        // login. A config sync with action 3 is then started and this screen finishes.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
        MobclickAgent.onEvent(this, "m_login");
        Intent serviceIntent = new Intent(this, ConfigService.class);
        serviceIntent.putExtra("action", 3);
        ConfigService.startConfigSync(getApplicationContext(),serviceIntent);
        finish();
    }

    @Override
    public void goFillInfo() {
        setLoading(false);
        // Loading is cleared, but this screen stays open under the profile setup screen.
        SetNameHeadActivity.start(this, "");
    }

    @Override
    public void onLoginCancel() {
        MobclickAgent.onEvent(this, "m_login_auth_cancel");
        ToastUtils.showFail2(getString(R.string.akeylogin_cancel));
        setLoading(false);
    }

    @Override
    public void onNewUserChecked(CheckNewUserEntity entity, String phone) {
        // New users must pass the captcha before the code is sent
        if (TextUtils.equals(entity.getIsFirstLogin(), CheckNewUserEntity.NEW_USER)) {
            showCaptchaDialog(phone);
        } else {
            startCountdown(phone);
        }
    }

    @Subscribe
    public void onMessageEvent(IntHolder intHolder) {
        // Any IntHolder posted on EventBus clears the loading state, whatever its value.
        setLoading(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RealNameBeta wechatInfo) {
        // Releases the one-key login manager when any RealNameBeta event arrives. The payload is
        // not read.
        OneKeyLoginManager.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerController != null) {
            playerController.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playerController != null) {
            playerController.onPause();
        }
    }

    @Override
    public void finish() {
        // Every finish path, including the emulator exit and goHome, releases the player and
        // applies the slide-out exit.
        super.finish();
        if (playerController != null) {
            playerController.release();
        }
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 11101 and 10102 are forwarded to the presenter. Code 999 is
        // BindPhoneActivity, started from onBindPageResult.
        if (requestCode == 11101 || requestCode == 10102) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
        if(requestCode == 999 && resultCode == RESULT_OK){
            // PublishSubject delivers only to current subscribers, which is the one added by the
            // latest onNeedBindAccount. A phone emitted with no subscriber is dropped.
            phoneSubject.onNext(data.getStringExtra("bindPhone"));
        }
    }

    @OnClick(R.id.btn_login)
    public void onClickLogin() {
        if (!isPhoneValid()) {
            ToastUtils.showFail2(getString(R.string.phone_error));
            return;
        }
        if (!isCodeValid()) {
            ToastUtils.showFail2(getString(R.string.phone_validate_code_error));
            return;
        }
        if (!ivAgreeRule.isSelected()) {
            ToastUtils.showFail2(getString(R.string.rule_toast));
            return;
        }
        HeaderHelper.getInstance().setUdid(PrefsCache.getInstance().getUdid());
        presenter.loginByPhone(mPhoneEt.getText().toString(), mCodeEt.getText().toString(), "", inviteCode, anchorId);
        // Cleared later by whichever LoginView callback or IntHolder event follows.
        setLoading(true);
    }

    @OnClick(R.id.btn_send_vcode)
    public void onClickLoginSendCode() {
        String phone = mPhoneEt.getText().toString();
        // The send button can be enabled by the countdown's 11-character check alone, so the
        // number is validated again here.
        if (!StringUtils.isMobile(phone)) {
            ToastUtils.showFail2(getString(R.string.phone_error));
            return;
        }
        // Sending waits for checkNewUser, whose answer arrives in onNewUserChecked.
        presenter.checkNewUser(phone);
    }

    @OnClick(R.id.iv_finish)
    public void onClickLoginFinish() {
        finish();
    }

    /**
     * Each rule link opens a WebActivity with a URL from LiveCache and a localized title.
     */
    @OnClick(R.id.tv_rule_1)
    public void onClickRule1() {
        WebActivity.start(this, LiveCache.getInstance().getUserTreatyUrl(), getString(R.string.user_rule), "", true, true);
    }

    @OnClick(R.id.tv_rule_2)
    public void onClickRule2() {
        WebActivity.start(this, LiveCache.getInstance().getPrivacyUrl(), getString(R.string.privacy_rule), "", true, true);
    }

    @OnClick(R.id.tv_rule_3)
    public void onClickRule3() {
        WebActivity.start(this, LiveCache.getInstance().getSocialAnchorSpecificationUrl(), getString(R.string.permission_rule), "", true, true);
    }

    @OnClick(R.id.tv_rule_4)
    public void onClickRule4() {
        WebActivity.start(this, LiveCache.getInstance().getAntiFraudGuideUrl(), getString(R.string.budai_rule), "", true, true);
    }

    @OnClick(R.id.iv_agree_rule)
    public void onClickToAgreeRule() {
        ivAgreeRule.setSelected(!ivAgreeRule.isSelected());
    }

    @Override
    public void getConfigSuccess(View view) {

    }

    @Override
    public void onNeedBindAccount(final String uid, final String accessToken, final String name, final String sex, final String thumb, final String unionId, final String... other) {
        setLoading(false);
        PhoneBindHelper.showBindPhoneDialog(this, 0, (code,result)->{
            onBindPageResult(code,result);
        }, (code,result) -> {
            onOneKeyBindResult(uid,accessToken,name,sex,thumb,other,code,result);
        });

        if (phoneDisposable != null) {
            phoneDisposable.dispose();
        }
        phoneSubject.subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that the next onNeedBindAccount can drop this subscriber.
                phoneDisposable = d;
            }

            @Override
            public void onNext(String phone) {
                // The subscription stays active after this, so a later emitted phone would call
                // performLogin again.
                presenter.performLogin(uid,accessToken,name,sex,thumb,phone,other);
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
    public void onThirdLoginError() {
        // Logs an analytics event and shows a failure toast, mirroring onLoginCancel.
        MobclickAgent.onEvent(this, "m_login_auth_error");
        ToastUtils.showFail2(getString(R.string.akeylogin_error));
        setLoading(false);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, then stops pending presenter requests before
        // releasing it.
        EventBus.getDefault().unregister(this);
        presenter.cancelRequest();
        presenter.release();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action hides the keyboard and consumes the event. Other actions return
        // false for default handling.
        if(actionId==EditorInfo.IME_ACTION_DONE){
            ViewUtils.hideKeyboard(this);
            return true;
        }
        return false;
    }
}
