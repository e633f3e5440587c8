package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.home.entity.GuardRankEntity;
import com.garribex.live.ui.home.entity.RankEntity;
import com.garribex.live.ui.home.entity.ShareRankEntity;
import com.garribex.live.ui.live.entity.GuardEntity;
import com.garribex.live.ui.mine.entity.MyIncomeEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @Description:  榜单业务接口
 */
public interface LiveRankApi {

    /**关注的主播转发排行榜*/
    @GET("top/getShareLiveList")
    Call<ResModel<ShareRankEntity>> getShareLiveList(@Query("userId")String userId,@Query("current")int current,@Query("size")int size);

    /**主播直播榜单*/
    @GET("userTop/getAnchorAllTopList")
    Call<ResModel<GuardRankEntity>> getAnchorAllTopList(@Query("current")int current,@Query("size")int size,@Query("type")int type);

    /**我的收益**/
    @GET("top/pageMyIncome")
    Call<ResModel<MyIncomeEntity>> pageMyIncome(@Query("current")int current, @Query("size")int size, @Query("type")int type);

    /**我的明星**/
    @GET("top/pageMyStartLight")
    Call<ResModel<MyIncomeEntity>> pageMyStartLight(@Query("current")int current, @Query("size")int size);

    /**获取守护列表*/
    @GET("topguard/pageGuardian")
    Call<ResModel<GuardEntity>> pageGuardian(@Query("current")int current, @Query("size")int size, @Query("userId") String userId);

    /**查询我的明星**/
    @GET("top/pageMyStartLight")
    Call<ResModel<MyIncomeEntity>> getMyStartLight();

    /**查询我的守护-我守护的主播人**/
    @GET("topguard/getMyAnchorGuardList")
    Call<ResModel<List<RankEntity>>> getMyAnchorGuardList(@Query("current")int current,@Query("size")int size);

    /**主播榜单**/
    @GET("userTop/getUserTopList")
    Call<ResModel<GuardRankEntity>> getUserTopList(@Query("anchorId")String anchorId,@Query("type")String type,@Query("size")int size,@Query("current")int current);

    /**用户直播榜单*/
    @GET("userTop/getUserAllTopList")
    Call<ResModel<GuardRankEntity>> getUserAllTopList(@Query("current")int current,@Query("size")int size,@Query("type")int type);
}
