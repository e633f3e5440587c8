/*
 * Declares Retrofit account calls: changing and resetting a password, with all values sent as
 * query parameters on a PUT, complaint types, a fixed configuration list, and three bind checks
 * that share one path.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.config.entity.ConfigEntity;
import com.garribex.live.ui.live.entity.ReportEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * Returns Call<Object>, so the body is decoded without the ResModel wrapper and the caller has
     * to interpret it.
     */
    @PUT("user/update_password")
    Call<Object> updatePassword(@Query("confirmpassword") String confirmPassword, @Query("oldPassword") String oldPassword, @Query("password") String passWord);

    @PUT("user/forget_password")
    Call<Object> resetPassword(@Query("code") String code,
                               @Query("confirmPassword") String confirmPassword,
                               @Query("password") String password,
                               @Query("phone") String phone);

    @GET("dict/type/complaint_type")
    Call<ResModel<List<ReportEntity>>> getComplaintTypes();

    /**
     * The id is fixed in the path, so this call always fetches the same list.
     */
    @GET("param/getAllList/aa1dbf6cf7e511eaa288005056998da5")
    Call<ResModel<List<ConfigEntity>>> getConfigList();

    // 判断三方绑定状态
    @GET("user/is_bind")
    Call<ResModel<Boolean>> isWxBound(@Query("wxOpenid") String wxOpenid, @Query("wxUnionId") String wxUnionId);

    /**
     * Same path as isWxBound and isDouyinBound; the only difference between the three is which
     * query keys are sent.
     */
    @GET("user/is_bind")
    Call<ResModel<Boolean>> isQqBound(@Query("qqOpenid") String qqOpenid, @Query("qqUnionId") String qqUnionId);

    @GET("user/is_bind")
    Call<ResModel<Boolean>> isDouyinBound(@Query("douyinOpenId") String openId, @Query("douyinUnionId") String unionId);
}
