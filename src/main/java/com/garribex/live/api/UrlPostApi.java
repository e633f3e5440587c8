/*
 * Posts a RequestBody built by the caller to a URL given with each call and decodes the reply as a
 * ResModel of GiftListContainer.
 */
package com.garribex.live.api;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.ui.live.entity.GiftListContainer;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UrlPostApi {

    @POST
    Call<ResModel<GiftListContainer>> postUrl(@Url String url, @Body RequestBody body);
}
