/*
 * Loads one union by id through UnionModel and hands the result to the view. The loading indicator
 * is cleared on both paths.
 */
package com.garribex.live.ui.mine.presenter

import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.ui.mine.entity.UnionEntity
import com.garribex.live.ui.mine.mvp.UnionModel
import com.garribex.live.utils.ResModelCallback2

class UnionPresenter(view: UnionView) : BasePresenter<UnionPresenter.UnionView>(view) {

    fun loadUnion(unionId: String) {
        view.setLoading(true)
        val model = UnionModel()
        model.fetchUnion(unionId, object : ResModelCallback2<UnionEntity>(){
            override fun onError(e: Throwable?) {
                view.setLoading(false)
            }

            override fun onSuccess(data: UnionEntity?) {
                view.setLoading(false)
                // Null data is passed straight through, so showUnion must handle a null entity.
                view.showUnion(data)
            }

        })
    }

    interface UnionView : BaseView {
        fun showUnion(entity: UnionEntity?)
    }

}
