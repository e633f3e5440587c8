/*
 * Starts two requests asynchronously through ApiManager's shared instance: recommended social
 * users from rootApi, and a wealth check from socialApi. Results reach the caller only through its
 * ResModelCallback2, and the returned Call serves for cancelling.
 */
package com.garribex.live.ui.home.model

import com.garribex.lib.base.loader.ResModel
import com.garribex.live.api.ApiManager
import com.garribex.live.ui.home.entity.SocialUserEntity
import com.garribex.live.ui.home.entity.WealthEntity
import com.garribex.live.utils.ResModelCallback2
import retrofit2.Call

class HomeUserModel {

    fun requestSocialUsers(callback: ResModelCallback2<List<SocialUserEntity>>): Call<ResModel<List<SocialUserEntity>>> {
        val re = ApiManager.getInstance().rootApi.accostRecommend
        re.enqueue(callback)
        return re
    }

    fun requestWealth(
        goodId: String, num: Int,
        callback: ResModelCallback2<WealthEntity>
    ): Call<ResModel<WealthEntity>> {
        // goodId and num are passed to checkWealthByNumber unchanged.
        val re = ApiManager.getInstance().socialApi.checkWealthByNumber(goodId, num)
        // Because the call is already enqueued here, callers must not enqueue or execute the
        // returned Call again, since Retrofit rejects a second run.
        re.enqueue(callback)
        return re
    }
}
