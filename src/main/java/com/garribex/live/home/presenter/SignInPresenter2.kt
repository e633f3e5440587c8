/*
 * Loads sign-in details and the sign-in count through SignInModel2, which takes the callback and
 * returns the call that addCall then registers. The presenter only forwards results to the view
 * and sends errors to ApiErrorHandler, without touching any loading state.
 */
package com.garribex.live.home.presenter

import com.garribex.live.ui.home.model.SignInModel2
import com.garribex.live.ui.home.signin.entity.SignInfo
import com.garribex.live.utils.ApiErrorHandler
import com.garribex.live.utils.ResModelCallback2
import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView

/**
 * The cast requires a view implementing SignInView, otherwise ClassCastException is thrown.
 */
class SignInPresenter2(view: BaseView) : BasePresenter<SignInPresenter2.SignInView?>(view as SignInView?) {

    private var model: SignInModel2? = SignInModel2()

    interface SignInView : BaseView {
        fun showSignCount(signCount: Int)
        fun showSignInfo(signInfo: SignInfo)
    }

    fun loadSignInfo() {
        addCall(model?.requestSignInfo(object : ResModelCallback2<SignInfo>() {
            override fun onSuccess(data: SignInfo) {
                this@SignInPresenter2.view?.showSignInfo(data)
            }

            override fun onError(e: Throwable?) {
                ApiErrorHandler.handleError(e)
            }
        }))
    }

    fun loadSignCount() {
        addCall(model?.requestSignCount(object : ResModelCallback2<Int>() {
            override fun onSuccess(data: Int?) {
                // The count is unwrapped with !!, so a null count throws NullPointerException here
                // instead of reaching the view.
                this@SignInPresenter2.view?.showSignCount(data!!)
            }

            override fun onError(t: Throwable) {
                ApiErrorHandler.handleError(t)
            }
        }))
    }
}
