/*
 * Enqueues the authentication-status request with the caller's callback and returns that same
 * Call, so the caller can keep or cancel it.
 */
package com.garribex.live.ui.mine.mvp

import com.garribex.lib.base.loader.ResModel
import com.garribex.live.api.ApiManager
import com.garribex.live.utils.ResModelCallback2
import retrofit2.Call

class StateModel {

    fun fetchState(callback: ResModelCallback2<Map<String, Int>>): Call<ResModel<Map<String, Int>>> {
        val call = ApiManager.getInstance().rootApi.checkAuthentication()
        call.enqueue(callback)
        return call
    }

}
