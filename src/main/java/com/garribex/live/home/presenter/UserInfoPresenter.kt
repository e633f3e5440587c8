/*
 * Backs a user info screen with three independent requests: a speed-recommended social user and a
 * banner count from the root API, and a wealth check for a goods ID from the social API. Each
 * enqueued call is handed to addCall. Results reach the view through the UserInfoView callbacks,
 * with the view read afresh when the response arrives. Loading and error handling differ per
 * request, so each method's callbacks should be read on their own.
 */
package com.garribex.live.home.presenter

import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.api.ApiManager
import com.garribex.live.ui.home.entity.BannerCountEntity
import com.garribex.live.ui.home.entity.SocialCheckEntity
import com.garribex.live.ui.home.entity.SocialUserEntity
import com.garribex.live.utils.ApiErrorHandler
import com.garribex.live.utils.ResModelCallback2

class UserInfoPresenter(view: BaseView) : BasePresenter<UserInfoPresenter.UserInfoView?>(view as UserInfoView?) {

    interface UserInfoView : BaseView {
        fun showError()
        fun showSocialUser(socialUserEntity: SocialUserEntity)
        fun showWealthCheck(isCheckWealth: Boolean, message: String)
        fun showBannerCount(bannerCountEntity: BannerCountEntity)
    }

    fun loadSocialUser(showLoading: Boolean) {
        val view =
            this.view
        // Loading is turned on only when asked, but both callbacks turn it off unconditionally, so
        // a silent refresh also clears it.
        if (showLoading) {
            view?.setLoading(true)
        }
        val call = ApiManager.getInstance().rootApi.getSpeedRecommend()
        call.enqueue(object : ResModelCallback2<SocialUserEntity>() {
            override fun onError(t: Throwable) {
                val view =
                    this@UserInfoPresenter.view
                view?.setLoading(false)
                // Failures here go to showError on the view rather than to ApiErrorHandler.
                view?.showError()
            }

            override fun onSuccess(data: SocialUserEntity) {
                val view =
                    this@UserInfoPresenter.view
                view?.setLoading(false)
                view?.showSocialUser(data)
            }
        })
        addCall(call)
    }

    fun loadBannerCount() {
        val view =
            this.view
        view?.setLoading(true)
        val call =
            ApiManager.getInstance().rootApi.getBannerCount()
        call.enqueue(object : ResModelCallback2<BannerCountEntity>() {
            override fun onSuccess(data: BannerCountEntity) {
                val view =
                    this@UserInfoPresenter.view
                view?.let {
                    view?.setLoading(false)
                    view.showBannerCount(data)
                }
            }

            override fun onError(t: Throwable) {
                val view =
                    this@UserInfoPresenter.view
                view?.setLoading(false)
                ApiErrorHandler.handleError(t)
            }
        })
        addCall(call)
    }

    fun checkWealth(goodsId: String) {
        val call =
            ApiManager.getInstance().getSocialApi().checkWealthGood(goodsId)
        call.enqueue(object : ResModelCallback2<SocialCheckEntity>() {
            override fun onError(t: Throwable) {
                val userInfoView =
                    this@UserInfoPresenter.view

                // Concatenating with an empty string turns a null message into the text "null", so
                // the view always receives a non-null string.
                userInfoView?.showWealthCheck(false, "" + t.message)
            }

            override fun onSuccess(entity: SocialCheckEntity) {
                // Only a passing check reaches the view; a false result produces no callback, and
                // no loading state is shown for this request.
                if (entity.isCheckWealth()) {
                    view?.showWealthCheck(true, "")
                }
            }
        })
        addCall(call)
    }
}
