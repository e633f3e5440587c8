/*
 * Asks StateModel for the authentication status and passes the integer under the "state" key to
 * the view. The loading indicator is switched off on both success and error.
 */
package com.garribex.live.ui.mine.presenter

import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.ui.mine.mvp.StateModel
import com.garribex.live.utils.ResModelCallback2

class StatePresenter(view: StateView) : BasePresenter<StatePresenter.StateView>(view) {

    fun loadState() {
        view?.setLoading(true)
        val model = StateModel()
        model.fetchState(object : ResModelCallback2<Map<String, Int>>() {
            override fun onError(e: Throwable?) {
                view?.setLoading(false)
            }

            override fun onSuccess(data: Map<String, Int>?) {
                view?.setLoading(false)
                // If the body is null or has no "state" key, showState is not called and only the
                // loading indicator is cleared.
                if (data == null) {
                    return
                }
                val state = data["state"]
                if (state != null) {
                    view?.showState(state.toInt())
                }
            }
        })
    }

    interface StateView : BaseView {
        fun showState(state: Int)
    }

}
