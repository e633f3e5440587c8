/*
 * Retrofit declarations for routes: a paged, keyword-filtered route list and adding a route, each
 * passing f_uuid as a query parameter.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.live.ui.live.entity.RouteListEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RouteApi{
 //分页获取路线列表
 @GET("pageRouteList")
 Call<ResModel<RouteListEntity>> pageRouteList(@Query("p")int p, @Query("r")int r, @Query("keyword")String keyword, @Query("f_uuid")String f_uuid);
 /**
  * Sent as a GET with both ids in the query string; the result is a ResMsg inside ResModel.
  */
 @GET("addRoute")
 Call<ResModel<ResMsg>> addRoute(@Query("activity_id")String activity_id, @Query("f_uuid")String f_uuid);

}
