/*
 * Runs the home screen's startup and background requests: announcement, sign-in state, random
 * recommendation, update check, user-check, user profile and IM user signature. Each request is
 * registered through addCall, except the re-splash check, and results reach MainView only through
 * its callbacks. initHomeData starts the sign-in chain for users who are not female.
 * checkSignState tries a daily sign-in. On success it fetches the sign-in info to show; on failure
 * the error message text picks the branch: new-user sign-in, already-signed notice, or the general
 * error handler. loadUserInfo and loadUserSig write their results into the UserSession singleton,
 * which other screens read.
 */
package com.garribex.live.home.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.DateUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.config.AppConfig;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.config.entity.UpdateEntity;
import com.garribex.live.ui.config.entity.UserSigEntity;
import com.garribex.live.ui.home.announcement.Announcement;
import com.garribex.live.ui.home.entity.LoveRecommendEntity;
import com.garribex.live.ui.home.entity.UserCheckResult;
import com.garribex.live.ui.home.model.AccountModel;
import com.garribex.live.ui.home.signin.entity.SignByNewUserEntity;
import com.garribex.live.ui.home.signin.entity.SignEveryDayEntity;
import com.garribex.live.ui.splash.entity.ReSplashEntity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.ui.user.entity.UserMyInfoEntity;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ImSessionUtils;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import java.util.List;

import retrofit2.Call;

public class MainPresenter extends BasePresenter<MainPresenter.MainView> {
    UserInfoDetailDao localCache;
    private AccountModel model;

    public MainPresenter(MainView mainView, AccountModel model) {
        super(mainView);
        this.model = model;
        localCache = new UserInfoDetailDao();
    }

    /**
     * Reached only after the daily sign-in request succeeds, and fetches the sign-in details the
     * view shows in its dialog.
     */
    private void checkEverydaySignIn() {
        Call<ResModel<SignEveryDayEntity>> call = ApiManager.getInstance().getTradeApi().getSigninInfo();
        addCall(call);
        call.enqueue(new ResModelCallback<SignEveryDayEntity>() {
            @Override
            public void onError(Throwable e) {
                Log.e("MainPresenter", "isShowSignInDialog: onFailure: ", e);
            }

            @Override
            public void onSuccess(SignEveryDayEntity signEveryDayEntity, String message) {
                if (view != null && signEveryDayEntity != null) {
                    view.showSignEveryDay(signEveryDayEntity);
                }
            }
        });
    }

    private void loadNewUserSign() {
        // Signs in with type "NEW_USER_SIGN_IN"; reached from checkSignState when the daily
        // sign-in fails with the new-user message.
        Call<ResModel<List<SignByNewUserEntity>>> call = ApiManager.getInstance().getTradeApi().signinNewUser("NEW_USER_SIGN_IN");
        call.enqueue(new ResModelCallback2<List<SignByNewUserEntity>>() {
            @Override
            public void onError(Throwable e) {
                // Errors whose message contains the given text are dropped silently; other errors
                // go to the handler only while a view is attached.
                if (null != view && null != e && null != e.getMessage() && !e.getMessage().contains("今日已签到")) {
                    ApiErrorHandler.handleError(e);
                }
            }

            @Override
            public void onSuccess(List<SignByNewUserEntity> data) {
                if (null != view && data != null && data.size() > 0) {
                    // Only the first entry's gift quantity is shown; an empty list shows nothing.
                    view.showNewUserGift(data.get(0).getGiftQuantity());
                }
            }

        });
        addCall(call);
    }

    private void checkSignState() {
        Call call = ApiManager.getInstance().getTradeApi().signinWithType("EVERY_DAY_SIGN_IN");
        call.enqueue(new ResModelCallback2() {
            @Override
            public void onError(Throwable e) {
                // The branches are tested in order: a message that contains the first text goes to
                // the new-user flow, a message that exactly equals the second text reports an
                // existing sign-in, and anything else, including a null error, goes to
                // ApiErrorHandler.
                if (null != e && null != e.getMessage() && e.getMessage().contains("用户注册不满4天")) {
                    if (view != null) {
                        loadNewUserSign();
                    }

                } else if (null != e && "今日已签到".equals(e.getMessage())) {
                    if (null != view) {
                        view.onAlreadySigned();
                    }

                } else {
                    ApiErrorHandler.handleError(e);
                }
            }

            @Override
            public void onSuccess(Object data) {
                // A successful daily sign-in is followed by a fetch of the sign-in info to
                // display.
                checkEverydaySignIn();
            }
        });
        addCall(call);
    }

    public void checkUserStatus() {
        ResModelCallback2 callback = new ResModelCallback2<UserCheckResult>() {
            @Override
            public void onError(Throwable e) {
                view.onUserCheckError(e);
            }

            @Override
            public void onSuccess(UserCheckResult data) {
                view.showUserCheck(data);
            }
        };
        // The call is kept in currentCall as well as in the tracked calls.
        addCall(currentCall = model.requestUserCheck(callback));
    }

    public void checkReSplash() {
        ApiManager.getInstance().getRootApi().getRecommendedSplash().enqueue(new ResModelCallback2<ReSplashEntity>() {

            @Override
            public void onSuccess(ReSplashEntity s) {
                // The type "NOT" means there is no splash to show; a null response is ignored the
                // same way.
                if (null != view && s != null && !"NOT".equals(s.getType())) {
                    view.showReSplash();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void loadLoveRecommend(boolean isAuto) {
        // The mode is sent as "AUTO" for automatic requests and "HAND" for manual ones.
        Call<ResModel<LoveRecommendEntity>> call = ApiManager.getInstance().getRootApi().getRandomRecommend(isAuto ? "AUTO" : "HAND");
        addCall(call);
        call.enqueue(new ResModelCallback<LoveRecommendEntity>() {
            @Override
            public void onError(Throwable e) {
                // Failures of automatic requests are only logged; manual ones also show the error
                // text.
                if (!isAuto) view.showErrorMsg(e.getMessage());
                Log.e("MainPresenter", "getSignInfo: onFailure: ", e);
            }

            @Override
            public void onSuccess(LoveRecommendEntity info, String message) {
                if (view != null) {
                    // The view receives info as is, which may be null, along with the same isAuto
                    // flag.
                    view.showLoveRecommend(info, isAuto);
                }
            }
        });
    }

    public void loadUpdate() {
        ResModelCallback2 callback = new ResModelCallback2<UpdateEntity>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (null != view) {
                    view.onUpdateError(e);
                }
            }

            @Override
            public void onSuccess(UpdateEntity data) {
                if (null != data && null != view) {
                    view.showUpdate(data);
                }
            }
        };
        // The model builds and sends the request and returns its call for tracking.
        addCall(model.requestUpdate(callback));
    }

    public void loadUserInfo() {
        ResModelCallback2 callback = new ResModelCallback2<UserMyInfoEntity>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(UserMyInfoEntity data) {
                if (null == data) {
                    return;
                }
                UserInfoDetailEntity socialUserInfoVO = data.getSocialUserInfoVO();
                if (null != socialUserInfoVO) {
                    // The session's face URL is changed and the IM profile updated only when the
                    // server sends a non-null URL that differs from the stored one.
                    if (socialUserInfoVO.getFaceUrl() != null
                            && !TextUtils.equals(socialUserInfoVO.getFaceUrl(),
                            UserSession.getInstance().getUserInfo().getFaceUrl())
                    ) {
                        UserSession.getInstance().getUserInfo().setFaceUrl(socialUserInfoVO.getFaceUrl());
                        ImSessionUtils.updateFaceUrl();
                    }
                    // The whole session user info is then replaced with the server copy, whether
                    // or not the face URL changed.
                    UserSession.getInstance().setUserInfo(socialUserInfoVO);
                }
            }

        };
        addCall(model.requestUserInfo(callback));
    }

    public void loadUserSig() {
        Call<ResModel<UserSigEntity>> call = ApiManager.getInstance().getSocialApi().getUserSig(UserSession.getInstance().getUserId2());
        call.enqueue(new ResModelCallback2<UserSigEntity>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(UserSigEntity data) {
                if (data != null) {
                    // The signature is stored before onUserSigReady fires, so the view can read it
                    // from UserSession there; a null response changes nothing.
                    UserSession.getInstance().setUserSig(data.getUserSig());
                    if (null != view) {
                        view.onUserSigReady();
                    }
                }
            }
        });
        addCall(call);
    }

    public void loadAnnouncement() {
        // Requests the notice only when AppConfig.isPop() is true and the time stored under the
        // user's id in PrefsCache is not on the current day; that time is not written here.
        if (AppConfig.isPop() && !DateUtils.isSameDay(PrefsCache.getInstance().getLong(UserSession.getInstance().getUserInfo().getUserId()))) {
            Call<ResModel<Announcement>> call = ApiManager.getInstance().getMainApi().getNotice();
            addCall(call);
            call.enqueue(new ResModelCallback2<Announcement>() {
                @Override
                public void onError(Throwable e) {
                    Log.e("MainPresenter", "getAnnouncement: onFailure: ", e);
                }

                @Override
                public void onSuccess(Announcement data) {
                    // An announcement with empty content is not shown.
                    if (data != null && view != null && !TextUtils.isEmpty(data.getContent())) {
                        view.showAnnouncement(data);
                    }
                }
            });
        }
    }

    public void initHomeData() {
        loadAnnouncement();
        //非女性身份，查询签到信息
        if (!UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender())) {
            // Only this branch starts the sign-in chain, so female users never get sign-in dialogs
            // from here.
            checkSignState();
        }
    }

    public interface MainView extends BaseView {
        void showLoveRecommend(LoveRecommendEntity loveRecommendEntity, boolean isAuto);

        void showSignEveryDay(SignEveryDayEntity signEveryDayEntity);

        void showNewUserGift(int quantity);

        void showUserCheck(UserCheckResult userCheckResult);

        void onAlreadySigned();

        void showReSplash();

        void showUpdate(UpdateEntity updateEntity);

        void showAnnouncement(Announcement announcement);

        void onUpdateError(Throwable e);

        void showErrorMsg(String message);

        void onUserCheckError(Throwable e);

        void onUserSigReady();
    }
}
