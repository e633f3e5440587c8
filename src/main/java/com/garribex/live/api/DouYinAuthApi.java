/*
 * Declares two Retrofit calls: one posts a caller-built body to oauth/access_token for a
 * LoginDouYinTokenEntity, the other fetches a DouYinUserInfoEntity by open_id and access_token
 * query parameters.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.user.entity.DouYinUserInfoEntity;
import com.garribex.live.ui.user.entity.LoginDouYinTokenEntity;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 斗音sdk的用户信息
 */
public interface DouYinAuthApi {
    /**
     * Retrofit sends the RequestBody as it is, so the caller sets both its content and its media
     * type.
     */
    @POST("oauth/access_token")
    Call<ResModel<LoginDouYinTokenEntity>> requestDouYinAccessToken(@Body RequestBody body);

    @GET("oauth/userinfo")
    Call<ResModel<DouYinUserInfoEntity>> getDouYinUserInfo(@Query("open_id") String openId,
                                                           @Query("access_token") String accessToken);
}
