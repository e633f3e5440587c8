/*
 * Runs the login screen. It plays a looping background video and checks two things before any
 * login route starts: the agreement checkbox must be selected and configs must be cached. It then
 * hands the chosen route (QQ, WeChat, DouYin, one-key mobile, password or SMS) to a
 * LoginPresenter, which answers through the LoginView callbacks below. If configs are missing,
 * checkLoginInfo asks the presenter to fetch them, and getConfigSuccess then replays the click for
 * the view that was tapped. Accounts that need a phone go to BindPhoneActivity with request code
 * 999, and the auth data saved in onNeedBindAccount is replayed into performLogin when that screen
 * returns.
 */
package com.garribex.live.ui.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.utils.zipcomment.ChannelUtils;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.config.AppConfig;
import com.garribex.live.event.LoginBind;
import com.garribex.live.session.LiveCache;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.service.ConfigService;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.user.entity.CheckNewUserEntity;
import com.garribex.live.ui.user.login.LoginPresenter;
import com.garribex.live.ui.user.model.UserAccountModel;
import com.garribex.live.ui.user.realname.CloseOneKeyLoginEvent;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.brivirix.config.ThirdAppConfig;
import com.brivirix.holder.IntHolder;
import com.brivirix.onekeylogin.OneKeyLoginManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.player.VideoView;

public class LoginMainActivity extends BaseActivity implements LoginPresenter.LoginView, View.OnClickListener {
    /**
     * These auth fields are filled by onNeedBindAccount in parameter order (userId, openId, type,
     * mobile, nickName, bindMobile) and are read back in that same order by performLogin in
     * onActivityResult.
     */
    String authUserId;
    String authToken;
    String authRefreshToken;
    String authOpenId;
    String authUnionId;
    String authScope;
    /**
     * These are the extra bind arguments from onNeedBindAccount: element 1 goes to
     * BindPhoneActivity, and the whole array is later passed to performLogin.
     */
    String[] bindArgs;

    private LoginPresenter presenter;

    /**
     * Read from the "canReturn" extra that startWithReturn sets; the back button is shown only
     * when it is true.
     */
    private boolean canReturn;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.iv_agree_rule)
    View ivAgreeRule;

    /**
     * Created on the first DouYin login and reused after that.
     */
    private DouYinOpenApi douYinApi;

    private VideoView videoView;


    /**
     * The spinner and its frame animation are created only in the one-key branch of
     * onClickLoginMobile, so showLoadingAnimation must not run before that branch has.
     */
    private View loadingView;
    private AnimationDrawable loadingAnimation;

    /**
     * Set when WeChat auth is launched; the next onResume sees it, ends the loading state and
     * clears it.
     */
    private boolean wechatLoginPending = false;

    /**
     * Never reassigned in this class, so it stays empty: the mobile button shows the phone-number
     * label and LoginActivity receives an empty phone.
     */
    private String localPhone = "";
    @BindView(R.id.root)
    ViewGroup root;

    private boolean launchPasswordLogin;//启动密码登录渠道

    /*
      * 拉取一键登录页结果回调
      *
      * */
    private void onOneKeyLoginPageResult(int code, String result) {

        // Code 1000 means the one-key page came up. Any other code falls back to the SMS
        // LoginActivity with the cached invite and anchor codes, then releases the one-key
        // manager.
        if (code == 1000) {
            Log.i("OneKeyLoginManager", "拉取登录页成功！");

        } else {
            LoginActivity.start(this, true, PrefsCache.getInstance().getInviteCode(), PrefsCache.getInstance().getAnchorCode(), localPhone);

            Log.e("OneKeyLoginManager", "拉取登录页失败！");
            OneKeyLoginManager.getInstance().release();
        }
    }

    /*
     *
     * 获取密钥结果回调
     * */
    private void onOneKeyLoginResult(int code, String result) {


        // Only code 1000 is acted on: the result JSON is parsed into a string map and logged in
        // through the presenter. Any other code is dropped without a message.
        if (code == 1000) {

            Map<String, String> loginResult = (Map<String, String>) JSON.parse(result);

            loginWithOneKey(loginResult);
            LogUtils.debug("OneKeyLoginUtil", "一键登录成功");
        }


    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginMainActivity.class));
    }

    /**
     * Passing true makes initView show the back button.
     */
    public static void startWithReturn(Context context, boolean canReturn) {
        context.startActivity(new Intent(context, LoginMainActivity.class).putExtra("canReturn", canReturn));
    }

    /**
     * Depends on loadingView and loadingAnimation, which exist only after onClickLoginMobile has
     * built the one-key page.
     */
    private void showLoadingAnimation() {
        loadingView.setVisibility(View.VISIBLE);
        loadingAnimation.start();

    }

    private void initView() {
        // When the launch_password_login extra is true, the password screen starts at once, but
        // the rest of this screen's setup still runs beneath it.
        launchPasswordLogin = getIntent().getBooleanExtra("launch_password_login", false);
        if (launchPasswordLogin)
            PasswordLoginActivity.start(this);
        canReturn = getIntent().getBooleanExtra("canReturn", false);
        // The presenter must exist before any click arrives, because checkLoginInfo and every
        // login route call it.
        presenter = new LoginPresenter(this, new UserAccountModel());
        if (canReturn) {
            backIv.setVisibility(View.VISIBLE);
        }
        // When third-party login is off, the QQ and WeChat buttons become INVISIBLE and keep their
        // space, while the DouYin button and the list become GONE.
        if (AppConfigUtils.isThirdLoginEnabled()) {
            findViewById(R.id.btn_qq).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_wechat).setVisibility(View.VISIBLE);
            findViewById(R.id.loginDouYin).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_login_list).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_qq).setVisibility(View.INVISIBLE);
            findViewById(R.id.btn_wechat).setVisibility(View.INVISIBLE);
            findViewById(R.id.loginDouYin).setVisibility(View.GONE);
            findViewById(R.id.rl_login_list).setVisibility(View.GONE);
        }

        // When the agreement row is hidden, the checkbox is preselected so that the isSelected
        // check in each login handler passes.
        if (AppConfigUtils.isShowAgreeRule()) {
            findViewById(R.id.rule_group).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_agree_rule).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.rule_group).setVisibility(View.GONE);
            findViewById(R.id.tv_agree_rule).setVisibility(View.GONE);
            // 默认同意
            ivAgreeRule.setSelected(true);
        }
        TextView loginMobileTv = findViewById(R.id.btn_mobile);
        // The label depends on localPhone: empty gives the phone-number login text, anything else
        // the one-key text.
        loginMobileTv.setText(TextUtils.isEmpty(localPhone) ? "手机号登录" : "本机号码一键登录");
    }

    private boolean checkLoginInfo(View view) {

        // With no cached configs, this returns false and asks the presenter to fetch them, passing
        // the tapped view along. For example, a QQ tap with no configs triggers the fetch, and
        // getConfigSuccess then routes btn_qq back into onClickLoginQQ.
        if (PrefsCache.getInstance().getConfigs() == null) {

            presenter.fetchConfig(view);
            return false;
        }
        return true;

    }

    /**
     * Playback starts right away from the bundled raw video as an android.resource URI and loops;
     * onPause, onResume and onDestroy pause, resume and release it.
     */
    private void initVideoBackground() {

        TikTokController controller = new TikTokController(this);


        videoView.setVideoController(controller);

        String url = "android.resource://" + getPackageName() + "/" + R.raw.bg_login_video;
        videoView.setUrl(url);
        videoView.setSaveEnabled(true);
        videoView.setScreenScaleType(5);
        videoView.setLooping(true);
        videoView.start();
    }

    public  void loginWithOneKey( Map<String, String> loginResult){

        // Sends the one-key token map to the presenter together with the extra app secret and the
        // cached invite and anchor codes.
        presenter.loginWithThirdToken(loginResult, ThirdAppConfig.getExtraAppSecret(), PrefsCache.getInstance().getInviteCode(), PrefsCache.getInstance().getAnchorCode());

    }


    /**
     * On failure only the loading state ends and the one-key page is released; no message is shown
     * here.
     */
    @Override
    public void onLoginError(String msg) {
        setLoading(false);
        OneKeyLoginManager.getInstance().release();
    }

    @Override
    public void goHome() {
        setLoading(false);
        OneKeyLoginManager.getInstance().release();

        // Drafts are cleared before MainActivity opens.
        UserSession.getInstance().clearDrafts();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
        // return to this login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
        MobclickAgent.onEvent(this, "m_login");

        // Starts ConfigService's sync with action 3 through startConfigSync, using the application
        // context because this activity finishes right after.
        Intent intent2 = new Intent(this, ConfigService.class);
        intent2.putExtra("action", 3);
        ConfigService.startConfigSync(getApplicationContext(), intent2);
        finish();
    }

    @Override
    public void goFillInfo() {
        // Loading ends and the name and avatar screen opens with an empty argument, while this
        // screen stays open underneath.
        setLoading(false);
        SetNameHeadActivity.start(this, "");
    }

    @Override
    public void onLoginCancel() {
        MobclickAgent.onEvent(this, "m_login_auth_cancel");
        ToastUtils.showFail2(getString(R.string.login_auth_cancel));
        setLoading(false);
    }

    @Override
    public void getConfigSuccess(View view) {
        // Replays the click that checkLoginInfo held back, choosing the handler by view id; ids
        // not listed here are ignored.
        switch (view.getId()) {
            case R.id.btn_qq:
                onClickLoginQQ();
                break;
            case R.id.btn_wechat:
                onClickLoginWechat();
                break;
            case R.id.btn_mobile:
                onClickLoginMobile();
                break;
            case R.id.btn_password:
                onClickLoginPassword();
                break;
            case R.id.loginDouYin:
                onClickLoginDouYin();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 11101 and 10102 go to the presenter unchanged. Code 999 is the
        // BindPhoneActivity request started in onNeedBindAccount, and with RESULT_OK it finishes
        // the login using the saved auth fields.
        if (requestCode == 11101
                || requestCode == 10102) {
            presenter.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, the bind screen must return an Intent; its bindPhone extra is used
            // here without a null check.
            String bindPhone = data.getStringExtra("bindPhone");
            presenter.performLogin(authUserId, authToken, authRefreshToken, authOpenId, authUnionId, bindPhone, bindArgs);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_main;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }


    @Override
    public void onNewUserChecked(CheckNewUserEntity checkNewUserEntity, String mobile) {

    }


    @Override
    public void onClick(View v) {
        // Handles the buttons of the custom one-key layout, which onClickLoginMobile wires to this
        // listener.
        switch (v.getId()) {

            // Switches from the one-key page to SMS login with an empty phone.
            case R.id.btn_message_login:
                OneKeyLoginManager.getInstance().release();

                LoginActivity.start(this, true, PrefsCache.getInstance().getInviteCode(), PrefsCache.getInstance().getAnchorCode(), "");

                break;
            case R.id.btn_now_login:
                // Starts QQ login and shows the one-key spinner; if the agreement or config check
                // fails, the spinner still shows.
                onClickLoginQQ();
                showLoadingAnimation();

                // Handler() attaches to this thread's looper, which is the main thread inside a
                // click, and the one-key page is released 2000 ms later.
                new Handler().postDelayed(() -> OneKeyLoginManager.getInstance().release()
                        , 2000);
                break;
            case R.id.btn_wx_login:
                // Here onClickLoginWechat turns loading on and the next line turns it off, so only
                // the one-key spinner stays visible.
                onClickLoginWechat();
                setLoading(false);

                showLoadingAnimation();
                break;
        }
    }

    @OnClick
    public void onClickBack() {
        this.finish();
    }


    @OnClick
    public void onClickLoginDouYin() {

        // Every login route starts with the same two checks: the agreement must be selected, then
        // configs must be cached.
        if (!ivAgreeRule.isSelected()) {
            ToastUtils.showFail2(getString(R.string.login_checked_rule));
            return;
        }
        if (!checkLoginInfo(findViewById(R.id.loginDouYin))) return;
        Authorization.Request request = new Authorization.Request();

        // Only the user_info scope is requested. callerLocalEntry names the activity that receives
        // the DouYin callback, and state is the same LoginBind.LOGIN constant that
        // onEvent(LoginBind) checks.
        request.scope = "user_info";

        request.callerLocalEntry = "com.garribex.live.ui.user.activity.DouYinEntryActivity";

        request.state = LoginBind.LOGIN;

        // If the factory returns null, no authorization starts and no message is shown.
        if (this.douYinApi == null)
            this.douYinApi = DouYinOpenApiFactory.create(this);

        if (this.douYinApi != null)

            this.douYinApi.authorize(request);
    }

    @OnClick
    public void onClickLoginMobile() {


        if (!ivAgreeRule.isSelected()) {
            ToastUtils.showFail2(getString(R.string.login_checked_rule));
            return;
        }
        if (!checkLoginInfo(findViewById(R.id.btn_mobile))) return;
        // The value "1" turns on one-key login: a custom button bar, a spinner and a footer text
        // are built and handed to the one-key page. Any other value goes straight to the SMS
        // LoginActivity.
        if ("1".equals(AppConfig.getLoginAutoFlag())) {

            // Inflated against root only so its layout params resolve, without attaching it; its
            // three buttons report to onClick.
            View loginCustomView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_login_auto_btns, root, false);
            loginCustomView.findViewById(R.id.btn_wx_login).setOnClickListener(this);
            loginCustomView.findViewById(R.id.btn_now_login).setOnClickListener(this);
            loginCustomView.findViewById(R.id.btn_message_login).setOnClickListener(this);
            RelativeLayout.LayoutParams loginBtnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            loginBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The button bar is aligned to the bottom, 100 dp above the edge.
            loginBtnLayoutParams.bottomMargin = DensityUtils.dpToPx(this, 100f);
            loginCustomView.setLayoutParams(loginBtnLayoutParams);

            //loading stuff
            ImageView loadingImage = new ImageView(this);
            // Kept in a field so showLoadingAnimation can reach it; it starts out GONE.
            loadingView = loadingImage;
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    DensityUtils.dpToPx(this, 50f),
                    DensityUtils.dpToPx(this, 50f));
            lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingImage.setLayoutParams(lp2);
            loadingImage.setImageResource(R.drawable.base_circle_progressbar);
            loadingImage.setVisibility(View.GONE);
            // The cast requires base_circle_progressbar to be an animation-list drawable; any
            // other drawable throws ClassCastException here.
            loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
            // A 10 sp footer TextView, centred 23 dp above the bottom; no text is set on it here
            // before it goes to the one-key page.
            TextView ad = new TextView(this);
            ad.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            ad.setTextColor(getResources().getColor(R.color.live_cover_color));


            RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adLayoutParams.bottomMargin = DensityUtils.dpToPx(this, 23f);
            ad.setLayoutParams(adLayoutParams);


            // Shows the page with the privacy and user-treaty URLs first, then requests the token.
            OneKeyLoginManager.getInstance().showLoginPage(LiveApplication.getInstance(), loginCustomView, loadingImage, ad, (AppConfigUtils.getPrivacyUrl()), LiveCache.getInstance().getUserTreatyUrl());
            // The first callback reports whether the page came up, and the second delivers the
            // token result.
            OneKeyLoginManager.getInstance().requestToken(
                    (code, result) -> onOneKeyLoginPageResult(code, result),
                    (code, result) -> onOneKeyLoginResult(code, result)
            );
        } else {
            LoginActivity.start(mActivity, true, PrefsCache.getInstance().getInviteCode(), PrefsCache.getInstance().getAnchorCode(), localPhone);
        }


    }

    @OnClick
    public void onClickLoginPassword() {
        if (!ivAgreeRule.isSelected()) {
            ToastUtils.showFail2(getString(R.string.login_checked_rule));
            return;
        }
        if (!checkLoginInfo(findViewById(R.id.btn_password))) return;
        PasswordLoginActivity.start(this);
    }

    @OnClick
    public void onClickLoginQQ() {

        if (!ivAgreeRule.isSelected()) {
            ToastUtils.showFail2(getString(R.string.login_checked_rule));
            return;
        }
        if (!checkLoginInfo(findViewById(R.id.btn_qq))) return;
        // An empty QQ app id resets the cached configs to null, so the next tap fails
        // checkLoginInfo and fetches them again.
        if (TextUtils.isEmpty(ThirdAppConfig.getQqAppId())) {
            PrefsCache.getInstance().setConfigs(null);
            ToastUtils.showFail2("服务器正忙，请稍后在试");
            return;
        }
        // Loading starts only when the QQ app is installed; otherwise a toast is the only result.
        if (VersionUtils.isAppInstalled(this, getString(R.string.package_name_qq))) {
            setLoading(true);
            presenter.loginWithQq(this, PrefsCache.getInstance().getInviteCode(), PrefsCache.getInstance().getAnchorCode(), null);
        } else {
            ToastUtils.showFail(R.string.qq_not_install_msg);
        }

    }

    @OnClick
    public void onClickLoginWechat() {
        if (!ivAgreeRule.isSelected()) {
            ToastUtils.showFail2(getString(R.string.login_checked_rule));
            return;
        }
        if (!checkLoginInfo(findViewById(R.id.btn_wechat))) return;
        if (VersionUtils.isAppInstalled(this, getString(R.string.package_name_wechat))) {
            // Set before launching, so that returning from WeChat ends loading in onResume.
            wechatLoginPending = true;
            setLoading(true);
            presenter.loginWithWeChat(this, PrefsCache.getInstance().getInviteCode(), PrefsCache.getInstance().getAnchorCode(), null);
        } else {
            ToastUtils.showFail(R.string.wechat_not_install_msg);
        }
    }


    /**
     * Each rule link opens its LiveCache URL in WebActivity with empty strings and two true flags.
     */
    @OnClick
    public void onClickRule1() {
        WebActivity.start(this, LiveCache.getInstance().getUserTreatyUrl(), "", "", true, true);
    }

    @OnClick
    public void onClickRule2() {
        WebActivity.start(this, LiveCache.getInstance().getPrivacyUrl(), "", "", true, true);
    }

    @OnClick
    public void onClickRule3() {
        WebActivity.start(this, LiveCache.getInstance().getSocialAnchorSpecificationUrl(), "", "", true, true);
    }

    @OnClick
    public void onClickRule4() {
        WebActivity.start(this, LiveCache.getInstance().getAntiFraudGuideUrl(), "", "", true, true);
    }

    @OnClick
    public void onClickToAgreeRule() {
        // This selected state is the agreement check read by every login handler.
        ivAgreeRule.setSelected(!ivAgreeRule.isSelected());

    }

    //----------------------------------- 生命周期 ---------------------------------//


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById works here only because super.onCreate has already set the layout.
        videoView = findViewById(R.id.gsy_video_view);
        initVideoBackground();
        initOpenInstall();
        // Registered before initView and unregistered in onDestroy, so the one-key, IntHolder and
        // DouYin events arrive for the activity's whole life.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (videoView != null) {
            videoView.release();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);


    }

    /**
     * Lets other screens close the one-key page by posting CloseOneKeyLoginEvent.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(CloseOneKeyLoginEvent closeOneKeyLoginEvent) {
        OneKeyLoginManager.getInstance().release();
    }

    /**
     * Any posted IntHolder ends loading and its value is not read; with no thread mode set,
     * EventBus calls this on the posting thread.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onMessageEvent(IntHolder intHolder) {
        setLoading(false);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading ends only after a WeChat launch; other returns to this screen leave it as it is.
        if (wechatLoginPending) {
            setLoading(false);
            wechatLoginPending = false;
        }

        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onNeedBindAccount(String userId, String openId, String type, String mobile, String nickName, String
            bindMobile, String... bindArgs) {
        setLoading(false);

        // The values are stored in parameter order and replayed in the same order to performLogin
        // when request 999 returns.
        this.authUserId = userId;

        this.authToken = openId;

        this.authRefreshToken = type;

        this.authOpenId = mobile;

        this.authUnionId = nickName;

        this.authScope = bindMobile;

        this.bindArgs = bindArgs;
        OneKeyLoginManager.getInstance().release();
        // bindArgs needs at least two elements, since element 1 goes to BindPhoneActivity along
        // with userId and type.
        BindPhoneActivity.startForResult(this, 999, userId, bindArgs[1], type);

    }

    /**
     * 三方登录授权错误
     */
    @Override
    public void onThirdLoginError() {

        MobclickAgent.onEvent(this, "m_login_auth_error");
        ToastUtils.showFail2(getString(R.string.login_auth_data_error));
        setLoading(false);
    }


    /**
     * Fills the invite and anchor codes in PrefsCache from OpenInstall install data, and does
     * nothing if both codes are already cached.
     */
    public void initOpenInstall() {


        OpenInstall.getInstall(new com.fm.openinstall.listener.AppInstallAdapter() {

            @Override
            public void onInstall(AppData appData) {

                //获取渠道数据
                synchronized (LoginMainActivity.this) {

                    // Locks on the activity so that install callbacks cannot interleave their
                    // reads and writes of the two codes.
                    String shareUserId = PrefsCache.getInstance().getInviteCode();
                    String shareAnchorId = PrefsCache.getInstance().getAnchorCode();

                    // Both codes are already present, so they are kept and the install data is
                    // ignored.
                    if (!TextUtils.isEmpty(shareAnchorId) && !TextUtils.isEmpty(shareUserId)) {
                        return;
                    }
                    try {
                        // If parsing fails or a key is missing, the exception is only printed, and
                        // values read before the failure stay assigned. For example, a missing
                        // shareUserId still keeps a shareAnchorId that was already read.
                        JSONObject jsonObject = new JSONObject(appData.getData());

                        shareAnchorId = jsonObject.getString("shareAnchorId");
                        shareUserId = jsonObject.getString("shareUserId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The channel replaces both codes only when both are empty. With one code
                    // empty and one set, both are stored as they are, including the empty one.
                    if (TextUtils.isEmpty(shareAnchorId) && TextUtils.isEmpty(shareUserId)) {

                        String channel = ChannelUtils.getChannel(LoginMainActivity.this.getApplicationContext(), "");


                        PrefsCache.getInstance().setAnchorCode(channel);

                        PrefsCache.getInstance().setInviteCode(channel);
                    } else {
                        PrefsCache.getInstance().setAnchorCode(shareAnchorId);

                        PrefsCache.getInstance().setInviteCode(shareUserId);

                    }

                }
            }
        });
    }

    /**
     * Handles the DouYin callback: only events whose password equals LoginBind.LOGIN count as
     * login, and their account field is exchanged as the auth code.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(LoginBind event) {

        String token = event.getPassword();

        if (LoginBind.LOGIN.equals(token)) {
            String authCode = event.getAccount();

            presenter.loginWithDouYinCode(authCode);
        }
    }

}
