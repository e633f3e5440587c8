package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.home.signin.entity.SignByNewUserEntity;
import com.garribex.live.ui.home.signin.entity.SignEveryDayEntity;
import com.garribex.live.ui.home.signin.entity.SignInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Title: 签到
 * @Description:  签到接口
 */
public interface SignInApi {

    /**每日签到信息*/
    @GET("task/signinApi/getSigninInfo")
    Call<ResModel<SignEveryDayEntity>> getSigninInfo();

    /**签到页面数据*/
    @GET("task/signinApi/info")
    Call<ResModel<SignInfo>> getSignInfo();

    //进行签到
    @POST("task/signinApi/signin")
    Call<ResModel<Integer>> signin();

    //进行签到新
    @POST("task/signinApi/signin")
    Call<ResModel<List<SignByNewUserEntity>>> signinNewUser(@Query("signType")String userType);

    /**签到页面数据*/
    @GET("task/signinApi/getSigninInfo")
    Call<ResModel<SignInfo>> getSignInfoStatus();

    //进行签到新
    @POST("task/signinApi/signin")
    Call<ResModel<Object>> signinWithType(@Query("signType")String userType);
}
