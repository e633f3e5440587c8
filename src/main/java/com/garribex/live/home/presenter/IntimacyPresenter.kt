/*
 * Drives the intimacy screen's three requests against the root API for one slide user ID: the
 * current intimacy reward state, the privilege list, and claiming a reward. Every method follows
 * the same order. It turns on the view's loading state, enqueues the call and hands it to addCall.
 * In either callback it turns loading off, then passes the result to the view or sends the error
 * to ApiErrorHandler. The view is read again inside each callback, so a view that has become null
 * by then is skipped through the safe calls.
 */
package com.garribex.live.home.presenter

import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.api.ApiManager
import com.garribex.live.ui.home.entity.IntimacyAwardEntity
import com.garribex.live.ui.home.entity.IntimacyEntity
import com.garribex.live.ui.home.entity.IntimacyPrivilegeEntity
import com.garribex.live.utils.ApiErrorHandler
import com.garribex.live.utils.ResModelCallback2

/**
 * The constructor casts the given BaseView to IntimacyView, so passing a view that does not
 * implement it throws ClassCastException, while a null view is accepted and every later view call
 * is then skipped.
 */
class IntimacyPresenter(view: BaseView) : BasePresenter<IntimacyPresenter.IntimacyView?>(view as IntimacyView?) {

    interface IntimacyView : BaseView {
        fun showIntimacy(intimacy: IntimacyEntity?)

        fun showIntimacyPrivileges(privileges: List<IntimacyPrivilegeEntity?>?)

        fun showAward(award: IntimacyAwardEntity?, sectionId: Int)
    }

    fun loadIntimacy(slideUserId: String) {
        val view =
            this.view
        view?.setLoading(true)
        val call =
            ApiManager.getInstance().rootApi.getIntimacyReward(slideUserId)
        call.enqueue(object : ResModelCallback2<IntimacyEntity>() {
            override fun onError(e: Throwable?) {
                val view =
                    this@IntimacyPresenter.view
                view?.setLoading(false)
                ApiErrorHandler.handleError(e)
            }

            override fun onSuccess(data: IntimacyEntity) {
                val view =
                    this@IntimacyPresenter.view
                view?.setLoading(false)
                view?.showIntimacy(data)
            }
        })
        addCall(call)
    }

    fun loadIntimacyPrivileges(slideUserId: String) {
        val view =
            this.view
        view?.setLoading(true)
        val call =
            ApiManager.getInstance().rootApi.getIntimacyPrivileges(slideUserId)
        // The list elements are nullable and are handed to the view exactly as received, with no
        // filtering of null entries.
        call.enqueue(object : ResModelCallback2<List<IntimacyPrivilegeEntity?>>() {
            override fun onError(e: Throwable?) {
                val view =
                    this@IntimacyPresenter.view
                view?.setLoading(false)
                ApiErrorHandler.handleError(e)
            }

            override fun onSuccess(data: List<IntimacyPrivilegeEntity?>) {
                val view =
                    this@IntimacyPresenter.view
                view?.setLoading(false)
                view?.showIntimacyPrivileges(data)
            }
        })
        addCall(call)
    }

    /**
     * sectionId is not sent to the server; it is only passed back through showAward alongside the
     * award returned for rewardId.
     */
    fun claimReward(sectionId: Int, rewardId: String, slideUserId: String) {
        val view =
            this.view
        view?.setLoading(true)
        val call =
            ApiManager.getInstance().rootApi.receiveIntimacyReward(rewardId, slideUserId)
        call.enqueue(object : ResModelCallback2<IntimacyAwardEntity>() {
            override fun onError(e: Throwable?) {
                val view =
                    this@IntimacyPresenter.view
                view?.setLoading(false)
                ApiErrorHandler.handleError(e)
            }

            override fun onSuccess(data: IntimacyAwardEntity) {
                val view =
                    this@IntimacyPresenter.view
                view?.setLoading(false)
                view?.showAward(data, sectionId)
            }
        })
        addCall(call)
    }
}
