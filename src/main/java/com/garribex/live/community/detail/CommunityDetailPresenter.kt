/*
 * Loads one community detail record by id over the API and passes it to the view. The view's
 * loading state is switched on before the request and switched off when either callback runs.
 */
package com.garribex.live.community.detail

import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.api.ApiManager
import com.garribex.live.ui.community.entity.CommunityDetailEntity
import com.garribex.live.utils.ResModelCallback2

/**
 * The constructor casts the given view, so a BaseView that does not implement CommunityDetailView
 * throws ClassCastException here.
 */
class CommunityDetailPresenter(view: BaseView) : BasePresenter<CommunityDetailPresenter.CommunityDetailView>(view as CommunityDetailPresenter.CommunityDetailView) {

    interface CommunityDetailView : BaseView {
        /**
         * 设置动态详情数据
         */
        fun onDetailLoaded(entity: CommunityDetailEntity?)
    }

    /**
     * 获取动态详情
     */
    fun loadDetail(id: String) {
        view.setLoading(true)

        val apiParam = HashMap<String, String>()
        apiParam["id"] = id

        ApiManager.getInstance().communityApi.getDynamicDetail(apiParam).enqueue(object : ResModelCallback2<CommunityDetailEntity?>() {
            // The entity may be null and is forwarded unchanged, so the view handles the empty
            // case.
            override fun onSuccess(entity: CommunityDetailEntity?) {
                view.setLoading(false)
                view.onDetailLoaded(entity)
            }

            // On failure only the loading state is cleared; no error reaches the view.
            override fun onError(e: Throwable?) {
                view.setLoading(false)
            }
        })
    }
}
