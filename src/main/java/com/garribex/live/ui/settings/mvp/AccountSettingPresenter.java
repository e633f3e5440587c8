/*
 * Handles signing out and switching between accounts saved on the device. The two static logout
 * routines remove the push account, clear notifications and the chat login, blank the stored
 * tokens and user id, and restart the login screen as a fresh task. switchAccount, removeAccount
 * and loadAccounts do their database and session work on an I/O thread and deliver results to the
 * AccountSettingView on the main thread; switchAccount and loadAccounts register their
 * subscriptions through addDisposable.
 */
package com.garribex.live.ui.settings.mvp;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.activity.LoginMainActivity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.TUIKit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AccountSettingPresenter extends BasePresenter<BaseView> {

    /**
     * The same object handed to the base class as view, kept with the AccountSettingView type so
     * showAccounts and onAccountSwitched can be called.
     */
    AccountSettingView accountView;

    public AccountSettingPresenter(AccountSettingView view){
        super(view);
        accountView = view;
    }

    /**
     * The push account is removed using getUserId2 before setUserId("") runs, so the id read is
     * still the signed-out user's; these calls have to stay ahead of the session reset.
     */
    public static void logout(Context context) {
        UserSession.getInstance().isAnchor();
        // 关闭通知
        XGPushManager.delAccount(context, UserSession.getInstance().getUserId2());
        XGPushManager.cancelAllNotifaction(context);
        XGPushManager.unregisterPush(context);
        TUIKit.logout(null);
        //清除本地的登录信息
        UserSession.getInstance().setToken("");
        UserSession.getInstance().setUserId("");
        UserSession.getInstance().setBindPhone(false);
        HeaderHelper.getInstance().setToken("");
        HeaderHelper.getInstance().setTemporaryToken("");
        //打开登录页

        Intent intent = new Intent(context, LoginMainActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and with CLEAR_TASK the existing
        // back stack is dropped, so Back cannot return to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Runs the same teardown as logout, but first calls hangup on the call instance and sets the
     * launch_password_login extra for LoginMainActivity.
     */
    public static void logoutAndOpenPasswordLogin(Context context) {
        // 挂断通话
        TRTCAVCallImpl.sharedInstance(context).hangup();
        XGPushManager.delAccount(context, UserSession.getInstance().getUserId2());
        XGPushManager.cancelAllNotifaction(context);
        XGPushManager.unregisterPush(context);
        TUIKit.logout(null);

        UserSession.getInstance().setToken("");
        UserSession.getInstance().setUserId("");
        UserSession.getInstance().setBindPhone(false);
        HeaderHelper.getInstance().setToken("");
        HeaderHelper.getInstance().setTemporaryToken("");

        Intent intent = new Intent(context, LoginMainActivity.class);
        intent.putExtra("launch_password_login", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void switchAccount(List<UserInfoDetailEntity> accounts, UserInfoDetailEntity userInfo, Context context) {
        // Picking the account already marked current does nothing, and loading is not turned on.
        if (userInfo.isCurrentLogin()) {
            return;
        }
        this.view.setLoading(true);
        // The success value is delayed by one second, while RxJava's delay lets an error through
        // without waiting; the work runs on the I/O scheduler and the results arrive on the main
        // thread.
        addDisposable(io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<UserInfoDetailEntity>() {
            @Override
            public void subscribe(io.reactivex.FlowableEmitter<UserInfoDetailEntity> e) throws Exception {
                UserInfoDetailEntity loginInfo = null;
                // Each stored account is first marked not current, then matched by a non-empty
                // equal userId, or failing that by a non-empty equal roomNo; continue skips the
                // room check after an id match. Example: A(userId 1, room 100) and B(userId 2,
                // room 200) with userId 2 picked gives A false, B true and loginInfo B. If several
                // accounts match, each is flagged and the last one becomes loginInfo.
                for (UserInfoDetailEntity account : accounts) {
                    account.setCurrentLogin(false);
                    if (!TextUtils.isEmpty(account.getUserId()) && account.getUserId().equals(userInfo.getUserId())) {
                        account.setCurrentLogin(true);
                        loginInfo = account;
                        continue;
                    }
                    if (!TextUtils.isEmpty(account.getRoomNo()) && account.getRoomNo().equals(userInfo.getRoomNo())) {
                        account.setCurrentLogin(true);
                        loginInfo = account;
                    }
                }

                if (loginInfo != null) {
                    // Push cleanup uses the id of the session that is still current, so it must
                    // run before setUserId below; the new account is registered for push only when
                    // PrefsCache says push is enabled.
                    XGPushManager.delAccount(context, UserSession.getInstance().getUserId2());
                    XGPushManager.cancelAllNotifaction(context);

                    if (PrefsCache.getInstance().isPush()) {
                        XGPushManager.clearAndAppendAccount(context, loginInfo.getUserId());
                    }
                    // Session and request headers take the new account's tokens, so later requests
                    // go out as that account.
                    UserSession.getInstance().setUserId(loginInfo.getUserId());
                    UserSession.getInstance().setBindPhone(loginInfo.isBindPhone());
                    UserSession.getInstance().setUserInfo(loginInfo);
                    UserSession.getInstance().setToken(loginInfo.getToken());
                    UserSession.getInstance().setRefreshToken(loginInfo.getRefreshToken());

                    HeaderHelper.getInstance().setToken(loginInfo.getToken());
                    HeaderHelper.getInstance().setLoginToken(true);
                    e.onNext(loginInfo);
                } else {
                    // No match sends an error to the second consumer, which clears loading and
                    // shows the failure toast.
                    e.onError(new Exception());
                }
            }
        }, BackpressureStrategy.BUFFER)
                .delay(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfoDetailEntity>() {
                    @Override
                    public void accept(UserInfoDetailEntity userInfo) throws Exception {
                        // This handler does not clear loading; only the error handler calls
                        // setLoading(false).
                        accountView.onAccountSwitched(userInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (AccountSettingPresenter.this.accountView != null) {
                            AccountSettingPresenter.this.accountView.setLoading(false);
                        }
                        ToastUtils.showFail2(R.string.toast_fail_account_setting);
                    }
                }));
    }

    /**
     * Deletes the stored account for the id on an I/O thread; the view is not told, so the shown
     * list changes only when loadAccounts runs again.
     */
    public void removeAccount(String userId) {
        io.reactivex.Flowable.just(userId)
                .map(id -> {
                    UserInfoDetailDao userInfoDetailDao = new UserInfoDetailDao();
                    userInfoDetailDao.deleteByUserId(id);
                    return Boolean.TRUE;
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                });
    }

    /**
     * Reads every stored account, flags the first one whose userId equals the session's
     * getUserId2, and passes the whole list to showAccounts on the main thread.
     */
    public void loadAccounts() {
        addDisposable(io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<List<UserInfoDetailEntity>>() {
            @Override
            public void subscribe(io.reactivex.FlowableEmitter<List<UserInfoDetailEntity>> emitter) throws Exception {
                UserInfoDetailDao userInfoDetailDao = new UserInfoDetailDao();
                List<UserInfoDetailEntity> accounts = userInfoDetailDao.findAll();
                // 获取当前登录用户的 userId
                String currentUserId = UserSession.getInstance().getUserId2();

                for (UserInfoDetailEntity userInfoDetailEntity : accounts) {
                    // currentUserId is the receiver of equals, so an entity whose id is null
                    // simply does not match.
                    if (currentUserId.equals(userInfoDetailEntity.getUserId())) {
                        userInfoDetailEntity.setCurrentLogin(true);
                        break;
                    }
                }
                emitter.onNext(accounts);
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<UserInfoDetailEntity>>() {
                    @Override
                    public void accept(List<UserInfoDetailEntity> accounts) throws Exception {
                        accountView.showAccounts(accounts);
                    }
                }));
    }

}
