/*
 * Declares the Retrofit calls for an anchor's store: shop info, live-room goods lists, mini-shop
 * authorization and deposit submission, adding, removing and syncing cloud goods, shelving, and
 * order paging. Two paths are declared twice, store/pageOrderList and store/pageAnchorGoods, and
 * each overload sends a different set of query parameters.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.ResMsg;
import com.garribex.live.ui.live.entity.LiveRoomShoppingGoodsEntity;
import com.garribex.live.ui.live.entity.OpenMiniShopExpainEntity;
import com.garribex.live.ui.live.entity.OpenMiniShopPay;
import com.garribex.live.ui.live.entity.SyncCloudGoodEntity;
import com.garribex.live.ui.mine.entity.AnchorShopEntity;
import com.garribex.live.ui.mine.entity.MyAnchorShopEntity;
import com.garribex.live.ui.store.entity.AnchorGoodsEntity;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each method returns an unexecuted Call, and the RequestBody arguments are passed through
 * unchanged, so callers set the content and media type; syncCloud's HashMap must hold no null key
 * or value, or Retrofit throws.
 */
public interface ShopApi2 {

    //查询主播店铺信息
    @GET("store/getAnchorShop")
    Call<ResModel<AnchorShopEntity>> getAnchorShop();

    //小黄车 获取直播间商品清单
    @GET("store/getGoodsList")
    Call<ResModel<LiveRoomShoppingGoodsEntity>> getGoodsList(@Query("roomNo") String roomNo,
                                                             @Query("current") int pageIndex,
                                                             @Query("size") int pageSize);

    //检查小程序授权状态
    @GET("mallauth/checkAuthStatus")
    Call<ResModel<OpenMiniShopExpainEntity>> getMiniShopAuthStatus();


    //交保证金提交信息
    @POST("mallauth/saveShopInfo")
    Call<ResModel<OpenMiniShopPay>> submitShopInfo(@Body RequestBody param);

    /**
     * This overload sends its single int under the query key state, with no current or size; the
     * three-argument overload below adds those paging keys.
     */
    @GET("store/pageOrderList")
    Call<ResModel<MyAnchorShopEntity> > pageOrderList(@Query("state")int page);


    //删除云商品
    @POST("cloudgoods/delCloudGoodByRoomNo")
    Call<ResModel<ResMsg>> delCloudGoodByRoomNo(@Body RequestBody param);

    //批量上下架商品
    @GET("store/batchShelf")
    Call<ResModel> batchShelf(@Query("goodsIds")String goodsId);

    // 添加到商品列表
    @POST("cloudgoods/addCloudGoodByRoomNo")
    Call<ResModel<ResMsg>> addCloudGoodByRoomNo(@Body RequestBody param);

    /**
     * anchorId goes in the query string, and the data uses AnchorGoodsEntity, the same type that
     * both pageAnchorGoods variants below return.
     */
    @GET("store/getToMiniAppConfig")
    Call<ResModel<AnchorGoodsEntity>> getToMiniAppConfig(@Query("anchorId")String anchorId);

    //删除商品
    @DELETE("store/removeGoods")
    Call<ResModel> removeGoods(@Query("goodsId")String goodsId);

    //同步商品
    @GET("store/syncCloud")
    Call<ResModel<SyncCloudGoodEntity>> syncCloud(@QueryMap HashMap<String,String> hashMap);

    //查询订单列表接口
    @GET("store/pageOrderList")
    Call<ResModel<MyAnchorShopEntity> > pageOrderList(@Query("current")int current,
                                                   @Query("size") int size,
                                                   @Query("state") int state);


    // 获取直播间商品清单
    @GET("store/pageAnchorGoods")
    Call<ResModel<AnchorGoodsEntity>> pageAnchorGoods(@Query("current") int current,
                                                        @Query("size") int size,
                                                        @Query("keyWord") String keyWord);

    // 已选商品列表 拖拽排序 通过直播间
    @GET("store/pageAnchorGoods")
    Call<ResModel<AnchorGoodsEntity>> pageAnchorGoodsByRoomId(@Query("current") int current,
                                                        @Query("size") int size,
                                                        @Query("anchorRoomId") String anchorRoomId);
}
