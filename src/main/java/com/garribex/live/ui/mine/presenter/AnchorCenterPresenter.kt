/*
 * Loads the anchor-center data for the view. The loading state is switched on, the repository
 * request is registered with the base presenter through addCall, and both outcomes switch the
 * loading state off.
 */
package com.garribex.live.ui.mine.presenter

import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.ui.live.model.AnchorCenterRepository
import com.garribex.live.ui.mine.entity.AnchorCenterEntity
import com.garribex.live.utils.ResModelCallback2

class AnchorCenterPresenter(private val mView: AnchorCenterView) : BasePresenter<BaseView>(mView) {

    fun loadAnchorCenter() {
        mView.setLoading(true)
        addCall(AnchorCenterRepository().loadAnchorCenter(object :
            ResModelCallback2<AnchorCenterEntity>() {
            override fun onSuccess(data: AnchorCenterEntity?) {
                mView.setLoading(false)
                // A successful response with null data only hides the loading state and shows
                // nothing.
                if (data != null) {
                    mView.showAnchorCenter(data)
                }
            }

            override fun onError(e: Throwable?) {
                mView.setLoading(false)
            }
        }))
    }

    interface AnchorCenterView : BaseView {
        fun showAnchorCenter(data: AnchorCenterEntity)
    }

}
