/*
 * Requests one random match from the root API and passes only the matched user's ID to the view,
 * with no loading state shown and errors sent to ApiErrorHandler.
 */
package com.garribex.live.home.presenter

import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.api.ApiManager
import com.garribex.live.ui.home.entity.LoveRecommendEntity
import com.garribex.live.utils.ApiErrorHandler
import com.garribex.live.utils.ResModelCallback2

class LoveRecommendPresenter(view: LoveRecommendView) : BasePresenter<LoveRecommendPresenter.LoveRecommendView?>(view) {

    interface LoveRecommendView : BaseView {
        fun showRecommendedUser(uid: String)
    }

    fun loadLoveRecommend() {
        val call = ApiManager.getInstance().rootApi.getRandomMatch()
        call.enqueue(object : ResModelCallback2<LoveRecommendEntity?>() {
            override fun onError(t: Throwable) {
                ApiErrorHandler.handleError(t)
            }

            override fun onSuccess(entity: LoveRecommendEntity?) {
                // A null match is dropped silently, so the view gets no callback at all when
                // nothing is returned.
                if (entity == null) return

                // If the view is gone when the response arrives, nothing happens.
                view?.let { view ->
                    val uid: String = entity.getUserId()
                    view.showRecommendedUser(uid)
                }
            }
        })
        addCall(call)
    }
}
