/*
 * Presenter that sends profile and real-name edits for the current user through UserProfileModel
 * and mirrors accepted changes into UserSession. Each update stores its Call in a field and
 * registers it with addCall, and cancelRequest cancels whichever of the three call fields is set.
 * On success, updateUserInfo and submitFillInfo copy each non-empty argument onto the session's
 * cached UserInfoDetailEntity and then run it through toObservable with a plain subscribe.
 * updateRealInfo edits the session's real-info entity instead. Errors reach the view's showError
 * and ApiErrorHandler.
 */
package com.garribex.live.ui.user.login;

import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.ui.user.entity.UserRealInfoEntity;
import com.garribex.live.ui.user.model.UserProfileModel;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.ResModelCallback;
import com.garribex.live.utils.ResModelCallback2;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class UserInfoPresenter extends BasePresenter<UserInfoPresenter.UserInfoView> {
    public interface UserInfoView extends BaseView {
        void showMessage(String message);

        void showError(String message);
    }

    /**
     * Fields for calls in flight. infoCall is shared by three methods, so starting one of them
     * replaces the reference to an earlier call that is still running.
     */
    private UserProfileModel userInfoModel;
    private Call infoCall;
    private Call realInfoCall;
    private Call uploadCall;

    public UserInfoPresenter(UserInfoView view, UserProfileModel userInfoModel) {
        super(view);
        this.userInfoModel = userInfoModel;
    }

    private Flowable<UserInfoDetailEntity> toObservable(UserInfoDetailEntity entity) {
        // Wraps the entity in a one-item Flowable mapped through UserDetailPassthrough.INSTANCE;
        // callers subscribe without a scheduler, so the map runs at once on the calling thread.
        return Flowable.just(entity).map(UserDetailPassthrough.INSTANCE);
    }

    // Stores the entity in the session and persists it when it carries a user id
    static void bindAppState2Entity(UserInfoDetailEntity detail) {
        UserSession.getInstance().setUserInfo(detail);
        // A null entity is still put into the session but is never saved.
        if (detail != null && !TextUtils.isEmpty(detail.getUserId())) {
            new UserInfoDetailDao().save(detail);
        }
    }

    /**
     * showLogin is passed to the model unchanged together with a literal 0, and error decides
     * whether failures also go through ApiErrorHandler.
     */
    public void updateUserInfo(final String faceUrl, final String nickName, final String birthday, final String sex,
                               final String signature, final String area, final String province, final String city, final boolean showLogin, final boolean error) {

        ResModelCallback<ResModel> callback = new ResModelCallback<ResModel>() {
            @Override
            public void onSuccess(ResModel resModel, String msg) {
                if (view != null) {
                    // The server message is toasted only when it is non-empty, but it is passed to
                    // showMessage either way.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showSuccess2(msg);
                    }

                    // The session's cached entity is edited in place, and its id is refreshed from
                    // getUserId2 before the fields are merged.
                    UserInfoDetailEntity detailEntity = UserSession.getInstance().getUserInfo();
                    detailEntity.setUserId(UserSession.getInstance().getUserId2());
                    // A null or empty argument leaves the cached value as it was; for example,
                    // passing "" for every field except nickName changes only the nickname.
                    // province and city are sent to the server but are not merged here.
                    if (!TextUtils.isEmpty(faceUrl)) {
                        detailEntity.setFaceUrl(faceUrl);
                    }
                    if (!TextUtils.isEmpty(nickName)) {
                        detailEntity.setNickname(nickName);
                    }
                    if (!TextUtils.isEmpty(birthday)) {
                        detailEntity.setBirthday(birthday);
                    }
                    if (!TextUtils.isEmpty(sex)) {
                        detailEntity.setGender(sex);
                    }
                    if (!TextUtils.isEmpty(signature)) {
                        // A new signature is also sent to showMessage, so one success can call
                        // showMessage twice.
                        detailEntity.setSignature(signature);
                        ((UserInfoView) view).showMessage(signature);
                    }
                    if (!TextUtils.isEmpty(area)) {
                        detailEntity.setArea(area);
                    }

                    toObservable(detailEntity).subscribe();
                    ((UserInfoView) view).showMessage(msg);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                if (view != null) {
                    ((UserInfoView) view).showError(throwable.getMessage());
                }
                // error controls only the global handler; showError runs whenever a view is
                // attached.
                if (error) {
                    ApiErrorHandler.handleError(throwable);
                }
            }

        };
        infoCall = userInfoModel.updateUserInfo(faceUrl, nickName, birthday, sex, signature, area, province, city, showLogin, 0, (Callback) callback);
        addCall(infoCall);
    }


    /**
     * Sends a free-form parameter map. On success only the message reaches the view and the cached
     * entity is left untouched, and on error only the global handler runs.
     */
    public void submitProfile(Map<String, Object> params) {
        ResModelCallback<ResModel> modelCallBack = new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable throwable) {
                ApiErrorHandler.handleError(throwable);
            }

            @Override
            public void onSuccess(ResModel resModel, String msg) {
                if (view != null) {
                    ((UserInfoView) view).showMessage(msg);
                }
            }

        };

        infoCall = userInfoModel.updateUserMap(params, (Callback) modelCallBack);
        addCall(infoCall);
    }

    /**
     * Merges non-empty faceUrl, nickName, birthday and sex into the cached entity, as
     * updateUserInfo does, and also marks the entity with setFillInfo(true). area only goes to the
     * server. Loading is set before the request and cleared in both callbacks.
     */
    public void submitFillInfo(final String faceUrl, final String nickName, final String birthday, final String sex, final String area) {
        if (view != null) {
            ((UserInfoView) view).setLoading(true);
        }
        ResModelCallback<ResModel> modelCallBack = new ResModelCallback<ResModel>() {
            @Override
            public void onError(Throwable throwable) {
                if (view != null) {
                    ((UserInfoView) view).setLoading(false);
                    ((UserInfoView) view).showError(throwable.getMessage());
                }
                // Unlike the view calls above, the global handler runs even when no view is
                // attached.
                ApiErrorHandler.handleError(throwable);
            }

            @Override
            public void onSuccess(ResModel resModel, String msg) {
                if (view != null) {
                    ((UserInfoView) view).setLoading(false);
                    UserInfoDetailEntity detailEntity = UserSession.getInstance().getUserInfo();
                    detailEntity.setUserId(UserSession.getInstance().getUserId2());

                    if (!TextUtils.isEmpty(faceUrl)) {
                        detailEntity.setFaceUrl(faceUrl);
                    }
                    if (!TextUtils.isEmpty(nickName)) {
                        detailEntity.setNickname(nickName);
                    }
                    if (!TextUtils.isEmpty(birthday)) {
                        detailEntity.setBirthday(birthday);
                    }
                    if (!TextUtils.isEmpty(sex)) {
                        detailEntity.setGender(sex);
                    }
                    detailEntity.setFillInfo(true);

                    toObservable(detailEntity).subscribe();

                    ((UserInfoView) view).showMessage(msg);
                }

            }

        };
        infoCall = userInfoModel.updateProfile(faceUrl, nickName, birthday, sex, area, (Callback) modelCallBack);
        addCall(infoCall);
    }

    /**
     * type picks which field of the real-info entity takes value. The keys handled are name, card,
     * tel and address; any other key still stores the entity unchanged and shows the message.
     */
    public void updateRealInfo(final String value, final String type) {
        ResModelCallback2<ResMsg> callback2 = new ResModelCallback2<ResMsg>() {
            @Override
            public void onError(Throwable throwable) {
                if (view != null) {
                    ((UserInfoView) view).showError(throwable.getMessage());
                    ApiErrorHandler.handleError(throwable);
                }
            }

            @Override
            public void onSuccess(ResMsg resMsg) {
                UserRealInfoEntity entity = UserSession.getInstance().getUserRealInfo();
                // When the session has no real-info entity yet, a new one is created, so the
                // record is built up one field per update.
                if (entity == null) {
                    entity = new UserRealInfoEntity();
                }
                if (type.equals("name")) {
                    entity.setName(value);
                }
                if (type.equals("card")) {
                    entity.setCard(value);
                }
                if (type.equals("tel")) {
                    entity.setTel(value);
                }
                if (type.equals("address")) {
                    entity.setAddress(value);
                }
                UserSession.getInstance().setUserRealInfo(entity);
                // The server message is both toasted and passed to showMessage.
                ToastUtils.showSuccess2(resMsg.getMsg());
                ((UserInfoView) view).showMessage(resMsg.getMsg());
            }
        };
        realInfoCall = userInfoModel.submitRealNameInfo(value, type, callback2);
        addCall(realInfoCall);
    }

    @Override
    public void cancelRequest() {
        // Each field is set to null after its cancel, so a repeated cancelRequest does nothing to
        // it.
        if (infoCall != null) {
            infoCall.cancel();
            infoCall = null;
        }
        if (realInfoCall != null) {
            realInfoCall.cancel();
            realInfoCall = null;
        }
        if (uploadCall != null) {
            uploadCall.cancel();
            uploadCall = null;
        }
    }
}
