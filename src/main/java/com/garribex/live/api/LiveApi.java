/*
 * Declares Retrofit GET calls on the goods base URL for ornament shop data, purchase checks,
 * guardian packages, gifts and social message lists, each wrapped in ResModel.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.live.entity.BecomeGuardianEntity;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.store.entity.CheckBuyEntity;
import com.garribex.live.ui.store.entity.GoodsEntity;
import com.tencent.liteav.entity.SocialListEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveApi {

    @GET("ornamentApi/getShopIndex")
    Call<ResModel<GoodsEntity>> getShopIndex();

    /**
     * Retrofit URL-encodes goodId before placing it in the path.
     */
    @GET("ornamentApi/checkIsBuy/{goodsId}")
    Call<ResModel<CheckBuyEntity>> checkGoodsBuy(@Path("goodsId") String goodId);

    //获取守护的套餐
    @GET("guardpackage/listAll")
    Call<ResModel<BecomeGuardianEntity>> getGuardianPackages();


    //获取随机礼物
    @GET("socialgift/randomGift")
    Call<ResModel<GiftEntity>> getRandomGift();

    @GET("api/listSocialGift")
    Call<ResModel<GiftListContainer>> getSocialGifts();

    //获取社交消息列表

    @GET("socialim/listSocialIm")
    Call<ResModel<List<SocialListEntity>>> getSocialImsByUser(@Query("userId") String userId);

    @GET("socialim/listSocialIm")
    Call<ResModel<List<SocialListEntity>>> getSocialIms();
}
