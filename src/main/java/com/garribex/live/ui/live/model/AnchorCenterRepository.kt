/*
 * Starts the asynchronous anchor-center request through the shared root API and delivers its
 * result to the given callback. It returns the Call, which lets the caller cancel the request.
 */
package com.garribex.live.ui.live.model

import com.garribex.lib.base.loader.ResModel
import com.garribex.live.api.ApiManager
import com.garribex.live.ui.mine.entity.AnchorCenterEntity
import com.garribex.live.utils.ResModelCallback2
import retrofit2.Call

class AnchorCenterRepository {
    fun loadAnchorCenter(callback: ResModelCallback2<AnchorCenterEntity>): Call<ResModel<AnchorCenterEntity>> {
        val call = ApiManager.getInstance().rootApi.anchorInfo
        call.enqueue(callback)
        return call
    }
}
