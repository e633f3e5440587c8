package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.live.ui.mine.entity.MyMountEntity;
import com.garribex.live.ui.mine.entity.RechargeEntity;
import com.garribex.live.ui.trtc.entity.IMWealthEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 财富相关接口Api
 */
public interface WealthApi {

    /**
     * 佩戴饰品
     */
    @PUT("usrwealthpackage/beltOrnament")
    Call<ResModel<ResMsg>> wearOrnament(@Query("userPackageId") String userPackageId, @Query("type") String type);

    /**
     * 查询充值记录
     *
     * @param current 当前页
     * @param size    每页记录数
     * @return
     */
    @GET("usrrechargerecord/getAppRechangeList")
    Call<ResModel<RechargeEntity>> getRechargeRecords(@Query("current") int current, @Query("size") int size);

    /**
     * 通过用户id查询用户财富
     *
     * @param userId 用户id
     * @return
     */
    @GET("userwealth/getById/{userId}")
    Call<ResModel<IMWealthEntity>> getWealthByUserId(@Path("userId") String userId);

    /**
     * 查询背包信息
     *
     * @param current  当前页
     * @param pagesize 每页记录数
     * @param type     10气泡 11坐骑
     * @return
     */
    @GET("usrwealthpackage/getPackageByUserId")
    Call<ResModel<MyMountEntity>> getMountPackages(@Query("current") int current, @Query("size") int pagesize, @Query("goodsType") int type);

}
