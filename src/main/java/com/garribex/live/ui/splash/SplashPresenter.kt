/*
 * Fetches splash data on each loadSplashData call and forwards the result to the attached
 * SplashView, errors to onSplashFailed. The constructor casts its view, so a BaseView that does
 * not implement SplashView fails at construction.
 */
package com.garribex.live.ui.splash

import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.api.ApiManager
import com.garribex.live.ui.splash.entity.ReSplashEntity
import com.garribex.live.utils.ResModelCallback2

class SplashPresenter(view: BaseView) : BasePresenter<SplashPresenter.SplashView>(view as SplashView) {
    fun loadSplashData() {
        ApiManager.getInstance().rootApi.recommendedSplash.enqueue(object : ResModelCallback2<ReSplashEntity>() {
            override fun onError(t: Throwable?) {
                // If view is null when the response arrives, the result is dropped.
                this@SplashPresenter.view?.onSplashFailed()
            }

            override fun onSuccess(detail: ReSplashEntity) {
                this@SplashPresenter.view?.onSplashLoaded(detail)
            }
        })
    }

    interface SplashView : BaseView {
        fun onSplashLoaded(data: ReSplashEntity)
        fun onSplashFailed()
    }

}
