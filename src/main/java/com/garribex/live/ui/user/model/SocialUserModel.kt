/*
 * Builds the two network requests behind SocialUserPresenter on ApiManager's root API. The read
 * returns an Observable passed through ResponseTransformer.handleResult and RxHelper.io_main, and
 * the write enqueues a Call at once.
 */
package com.garribex.live.ui.user.model

import com.garribex.lib.base.loader.ResModel
import com.garribex.lib.base.loader.RxHelper
import com.garribex.lib.base.loader.converter.ResponseTransformer
import com.garribex.live.api.ApiManager
import com.garribex.live.ui.user.entity.SocialUserInfoEntity
import com.garribex.live.utils.ResModelCallback2

import io.reactivex.Observable

import retrofit2.Call

class SocialUserModel {

    fun fetchSocialUserInfo(userId: String): Observable<SocialUserInfoEntity> {
        return ApiManager.getInstance().rootApi.getSocialUserInfoRx(userId)
            .compose(ResponseTransformer.handleResult())
            .compose(RxHelper.io_main())
    }

    /**
     * The call is enqueued before it is returned, so the caller gets a request already in flight,
     * and its result arrives only through callback.
     */
    fun postUserInfo(map: Map<String, String>, callback: ResModelCallback2<Any?>): Call<ResModel<Any?>> {
        val body = UserProfileModel.toJsonBody(map)
        val call = ApiManager.getInstance().rootApi.updateSocialUser(body)
        call.enqueue(callback)
        return call
    }
}
