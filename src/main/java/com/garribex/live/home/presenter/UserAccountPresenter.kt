/*
 * Runs two independent requests. loadAccountInfo fetches an AccountEntity and always ends by
 * calling onAccountLoaded. loadUserInfo fetches the current user's info and stores it in
 * UserSession without touching the view.
 */
package com.garribex.live.home.presenter

import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.api.ApiManager
import com.garribex.live.session.UserSession
import com.garribex.live.ui.mine.entity.AccountEntity
import com.garribex.live.ui.user.entity.UserMyInfoEntity
import com.garribex.live.utils.ApiErrorHandler
import com.garribex.live.utils.ResModelCallback2

class UserAccountPresenter(view: BaseView) :
    BasePresenter<UserAccountPresenter.AccountView>(view as AccountView) {
    interface AccountView : BaseView {
        fun onAccountLoaded(account: AccountEntity?)
    }
    fun loadAccountInfo() {
        view?.setLoading(true)
        // The argument is a fixed string, and the response is read as an AccountEntity.
        val call = ApiManager.getInstance().orderApi.getGoodsList("MAHUA")
        call.enqueue(object : ResModelCallback2<AccountEntity>() {
            public override fun onError(e: Throwable?) {
                view?.setLoading(false)
                // Failure is reported as onAccountLoaded(null), so the view must treat null as a
                // failed load.
                view?.onAccountLoaded(null)
                ApiErrorHandler.handleError(e)
            }

            public override fun onSuccess(response: AccountEntity) {
                view?.setLoading(false)
                view?.onAccountLoaded(response)
            }
        })
        addCall(call)
    }
    fun loadUserInfo() {
        val call=ApiManager.getInstance().rootApi.getUserMyInfo()
        // The call is kept in currentCall as well as registered with addCall.
        currentCall=call
        call.enqueue(UserInfoCallback())
        addCall(call)
    }
    /**
     * This class is nested, not inner, so it holds no presenter reference; the result reaches only
     * UserSession.
     */
    class UserInfoCallback: ResModelCallback2<UserMyInfoEntity>(){
        override fun onSuccess(response: UserMyInfoEntity) {
            // Only the socialUserInfoVO part of the response is handed to UserSession.setUserInfo.
            UserSession.getInstance().setUserInfo(response.socialUserInfoVO)

        }

        /**
         * Failures are ignored: UserSession is not updated and nothing is reported.
         */
        override fun onError(t: Throwable) {

        }
    }
}
