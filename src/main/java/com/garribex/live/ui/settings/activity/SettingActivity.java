/*
 * Runs the settings screen: the push toggle, cache size and clearing, phone binding, logout, and
 * links to other settings screens. onCreate calls initView, which registers with EventBus, fills
 * the toggle, cache size, avatar and masked phone from stored data, and creates the
 * PhoneBindPresenter used by the one-key bind callback. The phone field decides whether a tap on
 * the bind row starts binding or opens the change screen. DAO reloads in onPhoneUpdated,
 * onAccountChangeEvent and onBindPhoneChange keep it current. accountChanged is set by an account
 * change event, cleared by a BaseConfig event, and read in onDestroy to decide whether to reopen
 * MainActivity.
 */
package com.garribex.live.ui.settings.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.BaseConfig;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.base.mvp.LifecycleProviders;
import com.garribex.lib.utils.FileHelper;
import com.garribex.lib.utils.StorageUtils;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.module.home.event.AccountChangeEvent;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.mine.location.EmptyState;
import com.garribex.live.ui.mine.presenter.PhoneBindPresenter;
import com.garribex.live.ui.settings.mvp.AccountSettingPresenter;
import com.garribex.live.ui.settings.mvp.AccountSettingView;
import com.garribex.live.ui.user.activity.AccountSecurityActivity;
import com.garribex.live.ui.user.activity.BindPhoneActivity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.PhoneBindHelper;
import com.garribex.live.widget.QiniuDraweeView;
import com.brivirix.onekeylogin.OneKeyLoginManager;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, PhoneBindPresenter.PhoneBindView {

    @BindView(R.id.chx_message_notification)
    Switch chxMessageNotification;
    @BindView(R.id.cache)
    TextView mCacheTv;
    @BindView(R.id.bind)
    TextView mBindTv;
    @BindView(R.id.user_head)
    QiniuDraweeView mImageUserHead;


    @BindView(R.id.about_view)
    View mAboutMeView;
    @BindView(R.id.account_safe_view)
    View mAccountSafeView;
    /**
     * Bound phone number read from UserInfoDetailDao; null or empty means none is bound, which
     * sends clickBindPhone to the bind dialog.
     */
    String phone;
    //缓存大小
    File cacheDir;
    /**
     * Created in initView and used by onOneKeyBindSuccess to send the bind request.
     */
    PhoneBindPresenter bindPresenter;
    /**
     * Set by onAccountChangeEvent, cleared by onEventBanAccount, read in onDestroy.
     */
    boolean accountChanged;

    /**
     * Callback for the bind step of the one-key flow. Only code 1000 acts: the manager is
     * released, and the data string is parsed as a JSON object into a string map and passed to
     * bindPresenter.bindPhone. Any other code is ignored here.
     */
    private void onOneKeyBindSuccess(int code, String data) {
        if (code == 1000) {
            OneKeyLoginManager.getInstance().release();
            Map<String, String> parse = (Map<String, String>) JSON.parse(data);
            bindPresenter.bindPhone(parse);
            LogUtils.debug("OneKeyLoginUtil","一键绑定成功");
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    private void initView() {

        // Registered first so the subscriber methods below receive events for the screen's whole
        // life; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // The stored state is applied before the listener is attached, so this does not trigger
        // onCheckedChanged and re-register or unregister push.
        chxMessageNotification.setChecked(PrefsCache.getInstance().isPush());

        chxMessageNotification.setOnCheckedChangeListener(this);
        String dirPath = StorageUtils.getBaseDir();
        cacheDir = new File(dirPath);
        // If the size cannot be computed, the exception is printed and the label keeps its layout
        // text.
        try {
            mCacheTv.setText(StorageUtils.getFormattedDirSize(cacheDir));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing record leaves phone null and the avatar and bind label unchanged.
        UserInfoDetailEntity userInfoDetailEntity = new UserInfoDetailDao().findByUserId(UserSession.getInstance().getUserId2());
        if (userInfoDetailEntity != null) {
            phone = userInfoDetailEntity.getPhone();
            mImageUserHead.setUserImageUrl(userInfoDetailEntity.getFaceUrl());
        }

        if (!StringUtils.isBlank(phone)) {
            mBindTv.setText(StringUtils.maskPhone(phone));
        }

        bindPresenter = new PhoneBindPresenter(this);

        // The about and account-safe rows are shown only when the feature check passes, and are
        // hidden otherwise.
        if (AppConfigUtils.isFeatureEnabled()) {
            mAboutMeView.setVisibility(View.VISIBLE);
            mAccountSafeView.setVisibility(View.VISIBLE);
        } else {
            mAboutMeView.setVisibility(View.GONE);
            mAccountSafeView.setVisibility(View.GONE);
        }

    }

    /**
     * Callback for opening the one-key page. Code 1000 only logs. Any other code releases the
     * manager and falls back to BindPhoneActivity with changeBind set to 1 under request code 999,
     * the request that onActivityResult matches.
     */
    private void onOneKeyLoginResult(int code, String data) {
        if (code == 1000) {
            Log.i("OneKeyLoginManager", "拉取绑定页成功！");
        } else {
            OneKeyLoginManager.getInstance().release();
            startActivityForResult(new Intent(this, BindPhoneActivity.class).putExtra("changeBind", 1), 999);
            Log.e("OneKeyLoginManager", "拉取绑定页失败！");
        }
    }


    @OnClick(R.id.bind_view)
    public void clickBindPhone() {
        // With no bound number, the one-key dialog opens with the two handlers above; with a
        // number, the tap opens AccountSecurityActivity to change it.
        if (TextUtils.isEmpty(phone)) {
            PhoneBindHelper.showBindPhoneDialog(this, 1,
                    ( code, data) -> onOneKeyLoginResult (code, data),
                    (code, data ) -> onOneKeyBindSuccess(code, data)
            );
        } else {
            //更换的时候
            AccountSecurityActivity.start(this);
        }

    }

    @Override
    public void showCaptchaRequired() {
        // Same fallback launch as a failed one-key page, so the result comes back through
        // onActivityResult with request code 999.
        startActivityForResult(new Intent(this, BindPhoneActivity.class).putExtra("changeBind", 1), 999);
    }

    @OnClick(R.id.tv_logout)
    public void logout() {
        // The account is removed only when the session holds user info, and the presenter gets a
        // view whose callbacks do nothing. The static logout call below runs in every case.
        if (UserSession.getInstance().getUserInfo() != null) {
            new AccountSettingPresenter(createSettingView())
                    .removeAccount(UserSession.getInstance().getUserInfo().getUserId());
        }

        AccountSettingPresenter.logout(this);


    }

    /**
     * Only getLifecycleProvider does any work; the list, switch, presenter and loading callbacks
     * are empty, so removeAccount's results are never shown.
     */
    public AccountSettingView createSettingView() {
        return new AccountSettingView() {
            @Override
            public void showAccounts(List<UserInfoDetailEntity> accounts) {

            }

            @Override
            public void onAccountSwitched(UserInfoDetailEntity entity) {

            }

            @Override
            public void setPresenter(BasePresenter presenter) {

            }

            @Override
            public void setLoading(boolean loading) {

            }

            @Override
            public com.trello.rxlifecycle3.LifecycleTransformer getLifecycleProvider() {
                return LifecycleProviders.createLifecycleProvider(this);
            }
        };
    }

    @Override
    public void onPhoneUpdated() {
        // Re-reads the stored record instead of taking a passed value; if no record exists, the
        // label is left unchanged.
        UserInfoDetailEntity userInfoDetailEntity=new UserInfoDetailDao().findByUserId(UserSession.getInstance().getUserId2());
        if (userInfoDetailEntity != null) {
            phone = userInfoDetailEntity.getPhone();
            mBindTv.setText(StringUtils.maskPhone(phone));
        }
    }

    @Subscribe
    public void onAccountChangeEvent(AccountChangeEvent accountChangeEvent){
        // Any account change marks the screen so that onDestroy opens MainActivity. When no record
        // is found, phone keeps its previous value, and an empty number shows the fixed unbound
        // prompt instead of a masked number.
        accountChanged=true;
        UserInfoDetailEntity userInfoDetailEntity= new UserInfoDetailDao().findByUserId(UserSession.getInstance().getUserId2());
        if(userInfoDetailEntity!=null){
                phone=userInfoDetailEntity.getPhone();
        }
        if (!TextUtils.isEmpty(phone)) {
            mBindTv.setText(StringUtils.maskPhone(phone));
        }else {
            mBindTv.setText("去绑定");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the label is updated, from the bindPhone extra; the phone field changes later,
        // through the DAO reloads.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            OneKeyLoginManager.getInstance().release();
            mBindTv.setText(StringUtils.maskPhone(data.getStringExtra("bindPhone")));
        }

    }

    /**
     * Delivered on the main thread, so the label update happens on the UI thread whichever thread
     * posted the EmptyState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindPhoneChange(EmptyState state) {
        UserInfoDetailEntity userInfoDetailEntity=new UserInfoDetailDao().findByUserId(UserSession.getInstance().getUserId2());
        if (userInfoDetailEntity != null) {
            phone = userInfoDetailEntity.getPhone();
            mBindTv.setText(StringUtils.maskPhone(phone));
        }
        // Released whether or not a record was found.
        OneKeyLoginManager.getInstance().release();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // When switched on, the device's push account is replaced with the current user id; when
        // switched off, push is unregistered. The choice is stored so initView restores it next
        // time.
        if (isChecked) {
            XGPushManager.clearAndAppendAccount(getApplicationContext(), UserSession.getInstance().getUserId2());
        } else {
            XGPushManager.unregisterPush(getApplicationContext());
        }
        PrefsCache.getInstance().setPush(isChecked);
        // Setting the current state again does not call this listener a second time, because
        // CompoundButton notifies only on a change.
        chxMessageNotification.setChecked(isChecked);
    }

    @OnClick(R.id.about_view)
    public void onClickAboutApp() {
        AboutActivity.start(this);
    }

    @OnClick(R.id.account_safe_view)
    public void onClickAccountSafe() {
        AccountSafeActivity.start(this);
    }

    @OnClick(R.id.blacklist_view)
    public void onClickBlacklist() {
        BlacklistActivity.start(this);
    }

    @OnClick(R.id.change_account_view)
    public void onClickChangeAccount() {
        AccountChangeActivity.start(this);
    }

    @OnClick(R.id.chat_setting_view)
    public void onClickChatSetting() {
        ChatSettingActivity.start(this);
    }

    @OnClick(R.id.clear_cache_view)
    public void onClickClearCache() {
        // The toast appears before deletion; the size is then recomputed from the same directory,
        // so the label shows whatever remains.
        ToastUtils.showSuccess2(R.string.toast_cache_cleared);
        FileHelper.deleteRecursively(cacheDir);
        try {
            mCacheTv.setText(StorageUtils.getFormattedDirSize(cacheDir));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked after super.onDestroy: when an account change happened and no BaseConfig event
        // cleared the flag, MainActivity is started with "make_friend".
        if(accountChanged){
            MainActivity.start(this,"make_friend");
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Priority 1 delivers this before default-priority BaseConfig subscribers in the same thread
     * mode; clearing the flag stops onDestroy from starting MainActivity.
     */
    @Subscribe(priority = 1)
    public void onEventBanAccount(BaseConfig baseConfig) {
        accountChanged=false;
    }

    @OnClick(R.id.message_setting_view)
    public void onclickMessageSetting() {
        MessageSettingActivity.start(mContext);
    }

    @OnClick(R.id.tv_pay_introduction)
    public void onclickPayIntroduction() {
        WebActivity.start(this, AppConfig.getMahuaPaymentInstructionsUrl(), "", "", true, true);
    }

    @OnClick(R.id.tv_privacy)
    public void onclickPrivacy() {
        MsgPrivavyActivity.start(this);
    }
}
