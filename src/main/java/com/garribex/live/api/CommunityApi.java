/*
 * Declares the Retrofit calls for dynamics and their comments: create, delete, list, detail, like
 * and share, plus recommended users to follow. Lists are paged either by a lastId cursor or by
 * current and size. addComment and shareDynamic send a RequestBody that the caller builds in full.
 * Every response is wrapped in ResModel.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.community.entity.CommentListEntity;
import com.garribex.live.ui.community.entity.CommentResponse;
import com.garribex.live.ui.community.entity.CommunityDetailEntity;
import com.garribex.live.ui.community.entity.LikePostEntity;
import com.garribex.live.ui.community.entity.PublishEntity;
import com.garribex.live.ui.home.attention.data.entity.DynamicInfoEntity;
import com.garribex.live.ui.home.attention.data.entity.RecommendAnchor;
import com.garribex.live.ui.home.entity.HomeCommunityEntity;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommunityApi {

    @POST("dynamic/addDynamic")
    Call<ResModel<HomeCommunityItemEntity>> addDynamic(@Body PublishEntity entity);

    /**
     * The ResModel has no type argument, so the caller gets only the status wrapper and no typed
     * data.
     */
    @DELETE("dynamic/deleteDynamic/{id}")
    Call<ResModel> deleteDynamic(@Path("id") String id);

    @POST("dynamic/addComment")
    Call<ResModel<CommentResponse>> addComment(@Body RequestBody body);

    @GET("dynamic/getDynamicList")
    Call<ResModel<HomeCommunityEntity>> getDynamicList(@QueryMap HashMap<String, String> param);

    // 删除评论
    @DELETE("dynamic/deleteComment/{id}")
    Call<ResModel> deleteComment(@Path("id") String id);

    /**
     * Only the id in the path identifies the dynamic; the result comes back as a LikePostEntity.
     */
    @PUT("dynamic/doDynamicLike/{id}")
    Call<ResModel<LikePostEntity>> likeDynamic(@Path("id") String id);

    @PUT("dynamic/doCommentLike/{id}")
    Call<ResModel<LikePostEntity>> likeComment(@Path("id") String id);

    @POST("dynamic/doShare")
    Call<ResModel> shareDynamic(@Body RequestBody body);

    /**
     * Same path and query style as getDynamicDetailItem; the two differ only in the type the
     * response is decoded into.
     */
    @GET("dynamic/getDynamicDetail")
    Call<ResModel<CommunityDetailEntity>> getDynamicDetail(@QueryMap HashMap<String, String> param);

    @GET("dynamic/getCommentListByDynamicId")
    Call<ResModel<CommentListEntity>> getComments(@Query("id") String id, @Query("lastId") String lastId);

    //关注人的动态列表
    @GET("dynamic/getFollowDynamicList")
    Call<ResModel<DynamicInfoEntity>> getFollowDynamics(@Query("lastId") String lastId);

    //用户中心的动态列表
    @GET("dynamic/getUserDynamicList")
    Call<ResModel<HomeCommunityEntity>> getUserDynamics(@QueryMap HashMap<String, String> params);

    //推荐关注
    @GET("dynamic/getRecommendUserList")
    Call<ResModel<RecommendAnchor>> getRecommendAnchors(@Query("current") int currentPage, @Query("size") int size);

    //id查询动态详情
    @GET("dynamic/getDynamicDetail")
    Call<ResModel<HomeCommunityItemEntity>> getDynamicDetailItem(@QueryMap HashMap<String, String> params);
}
