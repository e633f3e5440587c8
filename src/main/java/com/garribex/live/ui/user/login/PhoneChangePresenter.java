/*
 * Drives changing the account's phone number. verifyPhoneCode checks a phone and SMS code and
 * calls view.onChange on success. sendVerifyCode requests a code. submitPhoneUpdate adds an app
 * key to caller-supplied params and posts them to bindPhoneByShanYan. That last request uses a
 * plain Retrofit Callback: it funnels both transport failures and unsuccessful responses into
 * onError, and on success it saves the returned phone into the local user detail record.
 */
package com.garribex.live.ui.user.login;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.utils.ResModelCallback2;
import com.brivirix.config.AppConfig;
import com.levylin.lib.net.exception.ResponseException;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneChangePresenter extends BasePresenter<PhoneChangePresenter.PhoneChangeView> {
    public PhoneChangePresenter(PhoneChangeView view) {
        super(view);
    }

    public void verifyPhoneCode(String phone, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        RequestBody jsonBody = toJsonBody(params);
        Call<ResModel<Map<String, String>>> call = ApiManager.getInstance().getRootApi().checkBindCode(jsonBody);
        // Success needs the server to accept the phone and code pair; any failure only shows the
        // error message as a toast.
        call.enqueue(new ResModelCallback2<Map<String, String>>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.showFail2(e.getMessage());
            }

            @Override
            public void onSuccess(Map<String, String> entity) {
                view.onChange();
            }
        });
        addCall(call);
    }

    public void sendVerifyCode(String phoneNum) {
        Call call = ApiManager.getInstance().getRootApi().sendSms(phoneNum, "03");
        addCall(call);
        call.enqueue(new ResModelCallback2<Map<String, String>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showFail2(e.getMessage());
            }

            @Override
            public void onSuccess(Map<String, String> entity) {
                view.onCodeSent();
            }
        });
    }

    public void submitPhoneUpdate(Map<String, String> params) {
        // A plain Callback rather than ResModelCallback2, so onError and onSuccess here are
        // ordinary methods that onFailure and onResponse call.
        Callback<ResModel<Map<String, String>>> callback = new Callback<ResModel<Map<String, String>>>() {
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showFail2(e.getMessage());
            }

            public void onSuccess(Map<String, String> entity) {
                // The new phone is taken from the response's "phone" key, not from the submitted
                // params; if the key is absent, null is stored.
                String nPhone = entity.get("phone");
                UserInfoDetailEntity detailEntity = new UserInfoDetailDao().findByUserId(UserSession.getInstance().getUserId2());
                if (detailEntity != null) {
                    detailEntity.setPhone(nPhone);
                    new UserInfoDetailDao().save(detailEntity);
                }
                view.onPhoneUpdated();
            }

            @Override
            public void onFailure(Call<ResModel<Map<String, String>>> call, Throwable t) {
                t.printStackTrace();
                // An ApiException with error code 10048 additionally calls view.onPhoneTaken;
                // every failure still falls through to onError and its toast.
                if (t instanceof ApiException && ((ApiException) t).getErrorCode() == 10048) {
                    view.onPhoneTaken();
                }
                onError(t);
            }

            @Override
            public void onResponse(Call<ResModel<Map<String, String>>> call, Response<ResModel<Map<String, String>>> response) {
                // A response counts as success only when the HTTP status is successful, the body
                // is non-null and the body itself reports success; otherwise it is wrapped in a
                // ResponseException.
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccessful()) {
                    onError(new ResponseException(response));
                } else {
                    onSuccess(response.body().getData());
                }
            }
        };
        // The app key is written into the caller's own map, so the caller sees this extra entry
        // after the call.
        params.put("appKey", AppConfig.getExtraAppSecret());
        RequestBody jsonBody = toJsonBody(params);
        ApiManager.getInstance().getRootApi().bindPhoneByShanYan(jsonBody).enqueue(callback);
    }

    /**
     * Callbacks for the phone change screen, including a separate signal for a phone already in
     * use.
     */
    public interface PhoneChangeView extends BaseView {

        void onChange();

        void onCodeSent();

        void onPhoneUpdated();

        void onPhoneTaken();
    }
}
