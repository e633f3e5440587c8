/*
 * Loader model for the account entity that the order API returns for one fixed goods type. The
 * base Model drives it: it calls getModelCall for the request, passes the response to setData, and
 * asks isEmpty whether anything was stored.
 */
package com.garribex.live.ui.mine.mvp

import com.garribex.lib.base.loader.ResModel
import com.garribex.live.api.ApiManager
import com.garribex.live.ui.mine.entity.AccountEntity
import com.levylin.lib.net.loader.model.Model
import retrofit2.Call

class VIPRechargeModel : Model<ResModel<AccountEntity>>() {

    private var entity: AccountEntity? = null

    override fun getModelCall(): Call<ResModel<AccountEntity>> {
        return ApiManager.getInstance().orderApi.getGoodsList("MAHUA_VIP")
    }

    override fun isEmpty(): Boolean {
        return entity == null
    }

    /**
     * Overwrites the stored entity on every response, refresh or not. A response with null data
     * makes isEmpty true again.
     */
    override fun setData(isRefreshing: Boolean, response: ResModel<AccountEntity>) {
        entity = response.data
    }
}
