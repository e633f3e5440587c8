/*
 * Binds a phone number to the current account, optionally together with a third-party login
 * identity, and requests SMS codes for that flow. bindPhone shows loading and builds a JSON body
 * of phone, code and provider-specific id keys, then enqueues the request. On success it writes
 * the phone into the locally stored user detail before notifying the view. sendSmsCode requests a
 * code and tells the view once it is sent. Both requests are registered with addCall before they
 * are enqueued.
 */
package com.garribex.live.ui.user.login;

import android.text.TextUtils;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.garribex.live.database.UserInfoDetailDao;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.utils.ResModelCallback2;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

public class PhoneBindPresenter extends BasePresenter<PhoneBindPresenter.PhoneBindView> {

    public PhoneBindPresenter(PhoneBindView view) {
        super(view);
    }

    public void bindPhone(final String phone, String smsCode, final String authType, final String openId, final String unionId) {
        // Loading is only shown when a view is attached; the error path hides it again and toasts
        // the error message.
        if (view != null) {
            view.setLoading(true);
        }

        ResModelCallback2<Map<String, String>> resModelCallback = new ResModelCallback2<Map<String, String>>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setLoading(false);
                    ToastUtils.showFail2(e.getMessage());
                }
            }

            @Override
            public void onSuccess(Map<String, String> entity) {
                // The local record update runs only while a view is attached. If no detail is
                // stored for the current user id, the view is still told the phone is bound.
                if (view != null) {
                    UserInfoDetailEntity detailEntity = new UserInfoDetailDao().findByUserId(UserSession.getInstance().getUserId2());
                    if (detailEntity != null) {
                        detailEntity.setPhone(phone);
                        new UserInfoDetailDao().save(detailEntity);
                    }
                    view.setLoading(false);
                    view.onPhoneBound(phone);
                }
            }
        };

        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", smsCode);
        // A null or empty authType sends only phone and code. "WX" adds wxOpenid and wxUnionId,
        // and any unrecognised value adds nothing. openId and unionId are sent as given, even when
        // null.
        if (!TextUtils.isEmpty(authType)) {
            switch (authType) {
                case "QQ":
                    params.put("qqOpenid", openId);
                    params.put("qqUnionId", unionId);
                    break;
                case "WX":
                    params.put("wxOpenid", openId);
                    params.put("wxUnionId", unionId);
                    break;
                case "DOUYIN":
                    params.put("douyinOpenId", openId);
                    params.put("douyinUnionId", unionId);
                    break;
            }
        }
        RequestBody jsonBody = toJsonBody(params);
        Call<ResModel<Map<String, String>>> call = ApiManager.getInstance().getRootApi().bindPhone(jsonBody);
        addCall(call);
        call.enqueue(resModelCallback);
    }

    public void sendSmsCode(String phoneNum) {
        ResModelCallback2<Map<String, String>> resCallback = new ResModelCallback2<Map<String, String>>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.showFail2(e.getMessage());
            }

            @Override
            public void onSuccess(Map<String, String> entity) {
                view.onCodeSent();
            }
        };

        // Uses the same "03" type argument as PhoneChangePresenter.sendVerifyCode.
        Call call = ApiManager.getInstance().getRootApi().sendSms(phoneNum, "03");
        addCall(call);
        call.enqueue(resCallback);
    }

    /**
     * Callbacks for the phone binding screen.
     */
    public interface PhoneBindView extends BaseView {
        void onPhoneBound(String phone);

        void onCodeSent();
    }
}
