/*
 * Wraps the root user API for account entry: checking whether a phone is new, requesting an SMS
 * code, reading user info, and three login or registration requests. Each method builds its
 * request, enqueues it at once through Retrofit and delivers the outcome only to the given
 * callback. The login and registration calls also attach the device id, read from the HeaderHelper
 * singleton when the method runs.
 */
package com.garribex.live.ui.user.model;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.api.ApiManager;
import com.garribex.live.api.LiveUserApi;
import com.garribex.live.ui.user.LoginTokenEntity;
import com.garribex.live.ui.user.entity.CheckNewUserEntity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class UserAccountModel {
    LiveUserApi api = ApiManager.getInstance().getRootApi();

    /**
     * The phone is sent as a single-entry parameter map, and the returned Call is already
     * enqueued.
     */
    public Call<ResModel<CheckNewUserEntity>> checkNewUser(String phone,Callback<ResModel<CheckNewUserEntity>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        Call<com.garribex.lib.base.loader.ResModel<CheckNewUserEntity>> call = api.checkFirstLogin(params);
        call.enqueue(callback);
        return  call;
    }

    public Call<com.garribex.lib.base.loader.ResModel> sendSmsCode(String phone, com.garribex.live.utils.ResModelCallback callback) {
        // The second argument is a fixed code sent with every request made by this method.
        Call<com.garribex.lib.base.loader.ResModel> smsCode = api.sendSms(phone, "03");
        smsCode.enqueue(callback);
        return  smsCode;
    }

    /**
     * Enqueues the user-info request but returns null, so callers get the result only through the
     * untyped callback and have no returned Call to cancel.
     */
    public Call<com.garribex.lib.base.loader.ResModel<UserInfoDetailEntity>> fetchUserInfo(Callback callback) {
        ApiManager.getInstance().getRootApi().getUserInfo().enqueue(callback);
        return  null;
    }

    public Call<LoginTokenEntity> loginByCode(Map<String, String> params, String name, String subject, String status,Callback  callback) {
        // Returns null after enqueuing, so the outcome is available only through the callback.
        api.loginWithShanYan(params, name, subject, status, com.garribex.lib.base.loader.interceptor.HeaderHelper.getInstance().getDeviceId()).enqueue(callback);
        return  null;
    }

    public Call<LoginTokenEntity> loginThirdParty(String  phone,String openId,String
            userName,String smsCode,String status,Callback<LoginTokenEntity>  callback) {
        // The request goes through loginWithVerifyCode, passing phone, openId, user name, SMS code
        // and status in that order, followed by the device id.
        Call<LoginTokenEntity> call = api.loginWithVerifyCode(phone, openId, userName, smsCode, status, com.garribex.lib.base.loader.interceptor.HeaderHelper.getInstance().getDeviceId());
        call.enqueue(callback);
        return call;
    }

    public Call<LoginTokenEntity>  registerUser(String inviteCode, String intereste, String phoneOrThirdUid, String loginType, String socialUserNickName, String socialUserFace, String
            socialUserGender, String unionId, Callback<LoginTokenEntity>      callback) {
        // Registration is sent through loginThirdParty, with the eight arguments passed in the
        // order received and the device id appended last.
        Call<LoginTokenEntity> loginThirdPartyRequest = api.loginThirdParty( inviteCode,   intereste,  phoneOrThirdUid,  loginType,  socialUserNickName,  socialUserFace,   socialUserGender,  unionId,  com.garribex.lib.base.loader.interceptor.HeaderHelper.getInstance()
                .getDeviceId());
        loginThirdPartyRequest.enqueue(callback);
        return  loginThirdPartyRequest;
    }
}
