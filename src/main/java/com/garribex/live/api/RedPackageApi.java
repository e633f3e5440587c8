/*
 * Declares one Retrofit call that POSTs to redpackage/rob with every argument, including the int
 * type, in the query string and reads back a RedPackageResultEntity.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.live.redenvelope.entity.RedPackageResultEntity;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RedPackageApi {
    @POST("redpackage/rob")
    Call<ResModel<RedPackageResultEntity>> robPackage(@Query("anchorNo") String anchorNo,
                                                      @Query("userNo") String userNo,
                                                      @Query("nickname")String nickname, @Query("type")int type, @Query("gameid")String gameid);
}
