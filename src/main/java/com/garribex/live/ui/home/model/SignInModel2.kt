/*
 * Starts sign-in requests on ApiManager's tradeApi and returns each Call after enqueuing it, so
 * replies reach only the callback.
 */
package com.garribex.live.ui.home.model

import com.garribex.lib.base.loader.ResModel
import com.garribex.live.api.ApiManager
import com.garribex.live.ui.home.signin.entity.SignInfo
import com.garribex.live.utils.ResModelCallback2
import retrofit2.Call

class SignInModel2 {

    fun requestSignInfo(callback: ResModelCallback2<SignInfo>): Call<ResModel<SignInfo>> {
        val re = ApiManager.getInstance().tradeApi.signInfo
        re.enqueue(callback)
        return re
    }

    /**
     * The Int passed to the callback is whatever the tradeApi.signin() request returns.
     */
    fun requestSignCount(callback: ResModelCallback2<Int>): Call<ResModel<Int>> {
        val re = ApiManager.getInstance().tradeApi.signin()
        re.enqueue(callback)
        return re
    }
}
