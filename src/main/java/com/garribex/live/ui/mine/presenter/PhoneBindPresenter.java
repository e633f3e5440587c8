/*
 * Binds a phone number through a JSON request, then writes the returned number into the locally
 * stored profile and notifies the rest of the app. bindPhone adds an appKey entry to the caller's
 * map, serializes the map and enqueues the call. The Callback's onResponse and onFailure route
 * into its own onSuccess and onError helpers.
 */
package com.garribex.live.ui.mine.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.mine.location.EmptyState;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.levylin.lib.net.exception.ResponseException;
import com.brivirix.config.AppConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 手机号绑定
 */
public class PhoneBindPresenter extends BasePresenter<PhoneBindPresenter.PhoneBindView> {

    /**
     * showCaptchaRequired is called only for error code 10048 on the failure path; onPhoneUpdated
     * follows the profile update and the event post.
     */
    public interface PhoneBindView extends BaseView {
        void showCaptchaRequired();

        void onPhoneUpdated();
    }

    public PhoneBindPresenter(PhoneBindView view) {
        super(view);
    }

    public void bindPhone(Map<String, String> params) {
        Callback<ResModel<Map<String, String>>> callback = new Callback<ResModel<Map<String, String>>>() {
            // A plain helper, not a Retrofit override: it prints the stack trace and toasts the
            // message, and both onFailure and onResponse reach it.
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showFail2(e.getMessage());
            }

            public void onSuccess(Map<String, String> data) {
                String phone = data.get("phone");

                // The profile is looked up by the session user id; if none is stored, the database
                // write is skipped but the event post and view update still happen.
                UserInfoDetailDao dao = new UserInfoDetailDao();
                UserInfoDetailEntity userInfo = dao.findByUserId(UserSession.getInstance().getUserId2());
                if (userInfo != null) {
                    userInfo.setPhone(phone);
                    dao = new UserInfoDetailDao();
                    dao.save(userInfo);
                }
                EventBus.getDefault().post(new EmptyState());
                view.onPhoneUpdated();
            }

            @Override
            public void onFailure(Call<ResModel<Map<String, String>>> call, Throwable t) {
                t.printStackTrace();
                // Only an ApiException carrying 10048 asks for a captcha; every failure, that one
                // included, then also shows the error toast.
                if (t instanceof ApiException) {
                    int errorCode = ((ApiException) t).getErrorCode();
                    if (errorCode == 10048) {
                        view.showCaptchaRequired();
                    }
                }
                onError(t);
            }

            @Override
            public void onResponse(Call<ResModel<Map<String, String>>> call, Response<ResModel<Map<String, String>>> response) {
                // Success needs all three: an HTTP success code, a non-null body, and the body's
                // own success flag. A 200 whose body reports failure becomes a ResponseException,
                // which goes straight to onError and never reaches the captcha check.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccessful()) {
                    onSuccess(response.body().getData());
                } else {
                    onError(new ResponseException(response));
                }
            }
        };

        // Writes into the caller's map, so that map must be mutable; an immutable map makes put
        // throw before any request is sent.
        params.put("appKey", AppConfig.getExtraAppSecret());

        RequestBody body = toJsonBody(params);
        Call<ResModel<Map<String, String>>> bindPhoneByShanYan = ApiManager.getInstance().getRootApi().bindPhoneByShanYan(body);
        bindPhoneByShanYan.enqueue(callback);
    }
}
