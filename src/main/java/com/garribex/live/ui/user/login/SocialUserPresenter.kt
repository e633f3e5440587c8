/*
 * Fetches a social user's profile and posts profile edits on behalf of a view implementing the
 * nested SocialUserView interface. Loading goes through an Rx Observable from SocialUserModel,
 * bound to the view's lifecycle provider with compose, and the loading indicator is turned on
 * before the request and off on both the success and the error path. Updates use a Retrofit Call
 * that the model has already enqueued; the presenter passes it to addCall.
 */
package com.garribex.live.ui.user.login

import com.garribex.lib.base.loader.NetObserver
import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.ui.user.entity.SocialUserInfoEntity
import com.garribex.live.ui.user.model.SocialUserModel
import com.garribex.live.utils.ApiErrorHandler
import com.garribex.live.utils.ResModelCallback2

class SocialUserPresenter(view: SocialUserView) : BasePresenter<SocialUserPresenter.SocialUserView>(view) {

    /**
     * If the request succeeds with a null entity, loading is hidden but showSocialUserInfo is not
     * called.
     */
    fun loadSocialUserInfo(userId: String) {
        view.setLoading(true)
        SocialUserModel().fetchSocialUserInfo(userId)
            .compose(view?.getLifecycleProvider())
            .subscribe(object : NetObserver<SocialUserInfoEntity>() {
                override fun onSuccess(entity: SocialUserInfoEntity?) {
                    super.onSuccess(entity)
                    view.setLoading(false)
                    entity?.let {
                        view.showSocialUserInfo(it)
                    }
                }

                // Apart from super.onErrorMsg, the only step here is hiding the loading indicator;
                // the view gets no dedicated error callback.
                override fun onErrorMsg(code: Int, msg: String?) {
                    super.onErrorMsg(code, msg)
                    view.setLoading(false)
                }
            })
    }

    /**
     * The success flag is not sent to the server: it is passed back unchanged to showUpdateResult
     * once the request succeeds.
     */
    fun updateUserInfo(map: Map<String, String>, success: Boolean) {
        addCall(SocialUserModel().postUserInfo(map, object : ResModelCallback2<Any?>() {
            override fun onSuccess(resModel: Any?) {
                view?.showUpdateResult(success)
            }

            // The error goes to ApiErrorHandler first, then the view is told the update failed.
            override fun onError(t: Throwable) {
                ApiErrorHandler.handleError(t)
                view?.onUpdateFailed()
            }
        }))
    }

    interface SocialUserView : BaseView {
        fun showSocialUserInfo(info: SocialUserInfoEntity)
        fun showUpdateResult(success: Boolean)
        fun onUpdateFailed()
    }
}
