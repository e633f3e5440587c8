/*
 * Declares GET calls whose full URL each caller passes through @Url, with appKey and accessToken
 * sent as headers and filters as query parameters, decoded into ResModel2. Because each method
 * takes @Url, the base URL the service was built with only applies when a relative path is passed.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel2;
import com.garribex.live.ui.live.entity.CloudShopGoodsCategoryEntity;
import com.garribex.live.ui.store.entity.ShopGoodsEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ShopApi {


    //商品搜索

    @GET()
    Call<ResModel2<ShopGoodsEntity>> searchGoods(
            @Url String url,
            @Header("appKey") String appKey,
            @Header("accessToken") String accessToken,
            @Query("categoryId") String categoryId,
            @Query("currentPage") String currentPage,
            @Query("enterpriseId") String enterpriseId,
            @Query("goodsStatus") String goodsStatus,
            @Query("goodsType") String goodsType,
            @Query("memberId") String memberId,
            @Query("size") String size,
            @Query("title") String title
    );

    /**
     * Takes the same parameters as searchGoods except title.
     */
    @GET()
    Call<ResModel2<ShopGoodsEntity>> getGoodsList(
            @Url String url,
            @Header("appKey") String appKey,
            @Header("accessToken") String accessToken,
            @Query("categoryId") String categoryId,
            @Query("currentPage") String currentPage,
            @Query("enterpriseId") String enterpriseId,
            @Query("goodsStatus") String goodsStatus,
            @Query("goodsType") String goodsType,
            @Query("memberId") String memberId,
            @Query("size") String size
    );


    /**
     * Fetches the categories for one enterpriseId; as with query values, Retrofit leaves out a
     * header whose value is null.
     */
    @GET()
    Call<ResModel2<List<CloudShopGoodsCategoryEntity>>> getCategories(
            @Url String url,
            @Header("appKey") String appKey,
            @Header("accessToken") String accessToken,
            @Query("enterpriseId") String enterpriseId
    );

    /**
     * Returns the raw body as a String for the caller to parse. unionid is a primitive int, so it
     * is always sent, and the token goes as an access_token query parameter, not a header.
     */
    @GET
    Call<String> getUnionId(
            @Url String url,
            @Query("access_token") String access_token,
            @Query("unionid") int unionid
    );


}
