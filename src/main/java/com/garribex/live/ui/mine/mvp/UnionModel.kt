/*
 * Looks up an agent record by union id. fetchUnion enqueues the request with the caller's
 * callback, which receives a UnionEntity, and returns the in-flight Call.
 */
package com.garribex.live.ui.mine.mvp

import com.garribex.lib.base.loader.ResModel
import com.garribex.live.api.ApiManager
import com.garribex.live.ui.mine.entity.UnionEntity
import com.garribex.live.utils.ResModelCallback2
import retrofit2.Call

class UnionModel {

    fun fetchUnion(unionId: String, callback: ResModelCallback2<UnionEntity>): Call<ResModel<UnionEntity>> {
        val call = ApiManager.getInstance().agentApi.getAgentByParam(unionId)
        call.enqueue(callback)
        return call
    }

}
