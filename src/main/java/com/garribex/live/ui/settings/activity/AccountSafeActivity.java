/*
 * Account security screen: shows the phone and room number, the password state and the QQ, WeChat
 * and Douyin bind state. It also starts the binding, password and phone flows. Local data from
 * UserInfoDetailDao fills the labels first. Then the answer to loadBindInfo arrives in
 * onBindInfoLoaded, which overwrites the labels and stores bindInfo; every bind and password click
 * needs bindInfo and does nothing until it arrives. Results come back through presenter callbacks,
 * through onActivityResult, and through EventBus events registered in initView and unregistered in
 * onDestroy.
 */
package com.garribex.live.ui.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.event.LoginBind;
import com.garribex.live.module.login.event.PasswordSetEvent;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.location.EmptyState;
import com.garribex.live.ui.mine.presenter.LoginPresenter;
import com.garribex.live.ui.settings.entity.BindInfo;
import com.garribex.live.ui.user.activity.AccountSecurityActivity;
import com.garribex.live.ui.user.activity.BindPhoneActivity;
import com.garribex.live.ui.user.activity.PasswordModificationActivity;
import com.garribex.live.ui.user.activity.PasswordSettingActivity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.utils.AppConfigUtils;
import com.brivirix.onekeylogin.OneKeyLoginManager;
import com.tencent.qcloud.tim.uikit.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSafeActivity extends BaseActivity implements LoginPresenter.LoginView {

    @BindView(R.id.cancel_account_view)
    View mCancelAccountView;
    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    @BindView(R.id.password_more)
    TextView mPasswordMoreTv;
    @BindView(R.id.third_login_wrap_view)
    View mThirdLoginView;
    @BindView(R.id.qq_name)
    TextView mQQTv;
    @BindView(R.id.wx_name)
    TextView mWxTv;

    private DouYinOpenApi douYinApi;
    private LoginPresenter presenter;
    private String phoneNumber;
    private BindInfo bindInfo;
    /**
     * True only between starting a WeChat bind and the next onResume, which turns the loading
     * state off.
     */
    private boolean waitingForBindResult = false;
    @BindView(R.id.douyin_name)
    TextView mDouYinTv;
    @BindView(R.id.tv_mahua_num)
    TextView mTvMaHuaNum;

    private void initView() {
        // Registered before any request starts, so bind and phone events posted later reach this
        // screen.
        EventBus.getDefault().register(this);

        UserInfoDetailDao infoDao = new UserInfoDetailDao();
        // The local record may be absent; then phoneNumber stays null and the phone label keeps
        // its layout text.
        UserInfoDetailEntity userInfoDetailEntities = infoDao.findByUserId(UserSession.getInstance().getUserId2());
        if(userInfoDetailEntities!=null)
        {
            phoneNumber = userInfoDetailEntities.getPhone();
            if(!StringUtils.isBlank(userInfoDetailEntities.getRoomNo())){
                mTvMaHuaNum.setText(userInfoDetailEntities.getRoomNo());
            }
        }

        if(!StringUtils.isBlank(phoneNumber))
        {
            mTvPhoneNum.setText(phoneNumber);
        }
        presenter = new LoginPresenter(this);
        presenter.loadBindInfo();
        // The cancel-account and third-party bind sections share one switch from the app config.
        if (AppConfigUtils.isAccountFeaturesEnabled()) {
            mCancelAccountView.setVisibility(View.VISIBLE);
            mThirdLoginView.setVisibility(View.VISIBLE);
        } else {
            mCancelAccountView.setVisibility(View.GONE);
            mThirdLoginView.setVisibility(View.GONE);
        }
    }

    public static void start(final Context context) {
        Intent starter = new Intent(context, AccountSafeActivity.class);
        context.startActivity(starter);
    }

    /**
     * A bound entry is disabled and shows the bound text in text1; an unbound entry stays
     * clickable and shows white text.
     */
    private void setBindButtonState(TextView button, boolean isBind) {
        button.setEnabled(!isBind);
        button.setTextColor(getResources().getColor(isBind ? R.color.text1 : R.color.white));
        button.setText(getString(isBind ? R.string.st_bound : R.string.st_bind));
    }

    private void setPasswordButtonText(boolean havePassword) {
        if (havePassword) {
            mPasswordMoreTv.setText(R.string.st_click_reset_password);
        } else {
            mPasswordMoreTv.setText(R.string.st_not_set_login_password);
        }
    }

    @Override
    public void onDouyinBound() {
        ToastUtils.showSuccess2(R.string.st_bind_success);
        setBindButtonState(mDouYinTv, true);
        // Keeps bindInfo in step, so a second tap on the Douyin button returns early.
        bindInfo.setIsBindDouyin(true);
    }

    @Override
    public void onWeChatBound() {
        ToastUtils.showSuccess2(R.string.st_bind_success);
        setBindButtonState(mWxTv, true);
        bindInfo.setIsBindWechat(true);
    }

    @Override
    public void onBindInfoLoaded(BindInfo info) {
        if (info == null) {
            return;
        }
        // Server values replace the local ones only when they are non-empty. The phone is shown
        // exactly as returned, whereas the phone-change paths show it masked.
        String phone = info.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            mTvPhoneNum.setText(phone);
        }
        String roomNo = info.getRoomNo();
        if (!TextUtils.isEmpty(roomNo)) {
            mTvMaHuaNum.setText(roomNo);
        }
        bindInfo = info;
        setBindButtonState(mQQTv, info.isIsBindQQ());
        setBindButtonState(mWxTv, info.isIsBindWechat());
        setBindButtonState(mDouYinTv, info.isIsBindDouyin());
        setPasswordButtonText(info.isHavePassword());
    }

    @Override
    public void onQqBound() {
        setBindButtonState(mQQTv, true);
        bindInfo.setIsBindQQ(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes go to the presenter; 999 is the phone-bind request started
        // by clickBindPhone.
        if (requestCode == 11101 || requestCode == 10102) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 999 && resultCode == RESULT_OK) {
            OneKeyLoginManager.getInstance().release();
            // The new number comes back in the bindPhone extra and is shown masked; the one-key
            // login manager is released first.
            mTvPhoneNum.setText(StringUtils.maskPhone(data.getStringExtra("bindPhone")));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhoneChange(EmptyState emptyState) {//参数为事件实体，ThreadMode指定在主线程
        UserInfoDetailDao infoDao = new UserInfoDetailDao();
        // After a phone change, re-reads the phone from the local record; when no record exists,
        // only the one-key login manager is released.
        UserInfoDetailEntity userInfoDetailEntity = infoDao.findByUserId(UserSession.getInstance().getUserId2());
        if (userInfoDetailEntity == null) {
            OneKeyLoginManager.getInstance().release();
            return;
        }
        String phoneNum = userInfoDetailEntity.getPhone();
        String phoneNumberSegment = StringUtils.maskPhone(phoneNum);
        // phoneNumber keeps the unmasked number, since clickBindPhone and the password setting
        // screen both use it.
        phoneNumber = phoneNum;
        mTvPhoneNum.setText(phoneNumberSegment);
        OneKeyLoginManager.getInstance().release();
    }

    @OnClick
    public void onClickAccountSafe() {
        AccountCancelActivity.start(this);
    }

    @OnClick
    public void onClickBindDouYin() {
        if (bindInfo == null || bindInfo.isIsBindDouyin()) {
            return;
        }
        // The request's state is LoginBind.BIND, the same value onEvent(LoginBind) requires before
        // it asks for a Douyin token.
        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info";
        request.callerLocalEntry = "com.garribex.live.ui.user.activity.DouYinEntryActivity";
        request.state = LoginBind.BIND;
        // The API is created on the first Douyin bind and reused after that.
        if (douYinApi == null) {
            douYinApi = DouYinOpenApiFactory.create(this);
        }
        douYinApi.authorize(request);
    }

    @OnClick
    public void onClickBindQQ() {
        if (bindInfo == null || bindInfo.isIsBindQQ()) {
            return;
        }
        if (VersionUtils.isInstalled(this, getString(R.string.qq_app_id))) {
            presenter.loginQq(this);
            setLoading(true);
        } else {
            ToastUtils.showFail2(R.string.not_install_qq);
        }
    }

    @OnClick
    public void onClickBindWx() {
        if (bindInfo == null || bindInfo.isIsBindWechat()) {
            return;
        }
        if (VersionUtils.isInstalled(this, getString(R.string.wx_app_id))) {
            // Set before WeChat opens, so returning to this screen ends the loading state in
            // onResume whether or not the bind succeeded.
            waitingForBindResult = true;
            presenter.loginWeChat(this);
            setLoading(true);
        } else {
            ToastUtils.showFail2(R.string.not_install_wx);
        }
    }

    @OnClick
    public void onClickPassword() {
        if (bindInfo == null) {
            return;
        }
        // With a password set, the user goes to modification; without one, the setting screen gets
        // the unmasked phoneNumber and true.
        if (bindInfo.isHavePassword()) {
            PasswordModificationActivity.start(this);
        } else {
            PasswordSettingActivity.start(this, phoneNumber, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView created the presenter.
        if (presenter != null) {
            presenter.releaseLogin();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginBind event) {//参数为事件实体，ThreadMode指定在主线程
        // Only events whose password value equals LoginBind.BIND are handled here; their account
        // value goes to requestDouyinToken.
        if (LoginBind.BIND.equals(event.getPassword())) {
            presenter.requestDouyinToken(event.getAccount());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after a WeChat bind attempt ends the loading state and clears the flag.
        if (waitingForBindResult) {
            setLoading(false);
            waitingForBindResult = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @OnClick
    public void clickBindPhone() {
        // Unbound: the bind screen answers under 999 (onActivityResult); bound: account security changes it.
        if (TextUtils.isEmpty(phoneNumber)) {
            startActivityForResult(new Intent(this, BindPhoneActivity.class).putExtra("changeBind", 1), 999);
        } else {
            AccountSecurityActivity.start(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PasswordSetEvent event) {//参数为事件实体，ThreadMode指定在主线程
        // Marks the password as set, so the next tap opens modification instead of setting.
        bindInfo.setHavePassword(true);
        setPasswordButtonText(true);
    }
}
