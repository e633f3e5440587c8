/*
 * Loads the message fee configuration, loads a fee list for a given type, and saves a fee for a
 * message type, each through the root API. All three methods follow the same sequence: turn the
 * view's loading state on and enqueue the call. In either callback they turn loading off, then
 * pass the result to the view or the error to ApiErrorHandler. Each call is handed to addCall
 * after it is enqueued.
 */
package com.garribex.live.settings.presenter

import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.api.ApiManager
import com.garribex.live.ui.settings.entity.UserMsgFeeConfigEntity
import com.garribex.live.ui.settings.entity.UserMsgFeeListEntity
import com.garribex.live.utils.ApiErrorHandler
import com.garribex.live.utils.ResModelCallback2

/**
 * A view passed here must implement UserMsgFeeView, or the cast throws ClassCastException when the
 * presenter is built.
 */
class UserMsgFeePresenter(view: BaseView) : BasePresenter<UserMsgFeePresenter.UserMsgFeeView>(view as UserMsgFeePresenter.UserMsgFeeView) {

    /**
     * All three callbacks have empty default bodies, so a view overrides only the ones for the
     * requests it actually makes.
     */
    interface UserMsgFeeView : BaseView {
        fun showFeeConfig(result: UserMsgFeeConfigEntity?) {}

        fun showFeeList(result: List<UserMsgFeeListEntity>?) {}

        fun onFeeUpdated() {}
    }

    fun loadFeeConfig() {
        if (null != this.view) {
            this.view!!.setLoading(true)
        }
        val call = ApiManager.getInstance().rootApi.msgFeeConfig
        call.enqueue(object : ResModelCallback2<UserMsgFeeConfigEntity?>() {
            // A null config from the server is passed to showFeeConfig unchanged, so the view
            // receives null rather than an empty object.
            override fun onSuccess(result: UserMsgFeeConfigEntity?) {
                if (null != this@UserMsgFeePresenter.view) {
                    this@UserMsgFeePresenter.view!!.setLoading(false)
                }
                if (null != this@UserMsgFeePresenter.view) {
                    this@UserMsgFeePresenter.view!!.showFeeConfig(result)
                }
            }

            override fun onError(error: Throwable?) {
                if (null != this@UserMsgFeePresenter.view) {
                    this@UserMsgFeePresenter.view!!.setLoading(false)
                }
                ApiErrorHandler.handleError(error)
            }
        })
        addCall(call)
    }

    fun loadFeeList(type: Int) {
        if (null != this.view) {
            this.view!!.setLoading(true)
        }
        // The type argument goes straight into the request, with no range check in this presenter.
        val call = ApiManager.getInstance().rootApi.getMsgFeeList(type)
        call.enqueue(object : ResModelCallback2<List<UserMsgFeeListEntity>?>() {
            // A null list is forwarded to showFeeList as is; it is not turned into an empty list.
            override fun onSuccess(result: List<UserMsgFeeListEntity>?) {
                if (null != this@UserMsgFeePresenter.view) {
                    this@UserMsgFeePresenter.view!!.setLoading(false)
                }
                if (null != this@UserMsgFeePresenter.view) {
                    this@UserMsgFeePresenter.view!!.showFeeList(result)
                }
            }

            override fun onError(error: Throwable?) {
                if (null != this@UserMsgFeePresenter.view) {
                    this@UserMsgFeePresenter.view!!.setLoading(false)
                }
                ApiErrorHandler.handleError(error)
            }
        })
        addCall(call)
    }

    fun updateMsgFee(msgType: Int, msgFee: Int) {
        if (null != this.view) {
            this.view!!.setLoading(true)
        }
        val call = ApiManager.getInstance().rootApi.saveMsgFeeConfig(msgType, msgFee)
        call.enqueue(object : ResModelCallback2<Any?>() {
            // The save reply's body is ignored, and only the fact of success reaches the view,
            // through onFeeUpdated. None of the saved values are passed back.
            override fun onSuccess(result: Any?) {
                if (null != this@UserMsgFeePresenter.view) {
                    this@UserMsgFeePresenter.view!!.setLoading(false)
                }
                if (null != this@UserMsgFeePresenter.view) {
                    this@UserMsgFeePresenter.view!!.onFeeUpdated()
                }
            }

            override fun onError(error: Throwable) {
                if (null != this@UserMsgFeePresenter.view) {
                    this@UserMsgFeePresenter.view!!.setLoading(false)
                }
                ApiErrorHandler.handleError(error)
            }
        })
        addCall(call)
    }
}
