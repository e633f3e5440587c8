/*
 * Requests the account's cancellation state from the root API and turns the reply into a fixed
 * three-row checklist of AccountConfirmEntity items for the view to show. The view's loading state
 * is switched on before the call and switched off again in whichever callback runs. Errors go to
 * ApiErrorHandler, and no list is shown for them.
 */
package com.garribex.live.settings.presenter

import com.garribex.lib.base.mvp.BasePresenter
import com.garribex.lib.base.mvp.BaseView
import com.garribex.live.LiveApplication
import com.garribex.live.api.ApiManager
import com.garribex.live.ui.settings.entity.AccountCancellationEntity
import com.garribex.live.ui.settings.entity.AccountConfirmEntity
import com.garribex.live.utils.ApiErrorHandler
import com.garribex.live.utils.ResModelCallback2
import com.galreren.live.R

/**
 * The constructor casts the given view to AccountCancelView, so a view that does not implement it
 * fails with a ClassCastException at construction.
 */
class AccountCancelPresenter(view: BaseView) : BasePresenter<AccountCancelPresenter.AccountCancelView>(view as AccountCancelPresenter.AccountCancelView) {

    interface AccountCancelView : BaseView {
        fun showAccountConfirmList(result: List<AccountConfirmEntity>?)
    }

    fun requestCancellation() {
        if (null != this.view) {
            this.view!!.setLoading(true)
        }
        val call = ApiManager.getInstance().rootApi.accountCancellation
        call.enqueue(object : ResModelCallback2<AccountCancellationEntity>() {
            override fun onError(e: Throwable?) {
                // The view is checked again inside each callback because it can be null by the
                // time the response arrives.
                if (null != this@AccountCancelPresenter.view) {
                    this@AccountCancelPresenter.view!!.setLoading(false)
                }
                ApiErrorHandler.handleError(e)
            }

            override fun onSuccess(bean: AccountCancellationEntity) {
                if (null != this@AccountCancelPresenter.view) {
                    this@AccountCancelPresenter.view!!.setLoading(false)
                }
                val data = ArrayList<AccountConfirmEntity>()
                data.clear()
                val confirm = AccountConfirmEntity()
                confirm.title = "账户中的M豆结清"
                confirm.tips = "充值M豆不可提现,你可在消费后再注销"
                confirm.type = 1
                // Each row's clear flag is the negation of the matching flag in the reply. For
                // example, isHasBean true gives the type 1 row a false isClear, while isHasMoney
                // false gives the type 2 row a true one.
                confirm.setIsClear(!bean.isHasBean)
                data.add(confirm)
                val all = AccountConfirmEntity()
                all.title = "账户中的美币结清"
                all.tips = "互动收益的美币,你可选择提现或兑换M豆后消费后再注销"
                all.type = 2
                all.setIsClear(!bean.isHasMoney)
                data.add(all)
                val time = AccountConfirmEntity()
                time.title = "会员服务是否到期"
                // Only the third row's tips come from a string resource, read through the
                // application instance rather than a view context.
                time.tips = LiveApplication.getInstance().getString(R.string.ac_account_cance)
                time.type = 3
                time.setIsClear(!bean.isHasVip)
                data.add(time)
                if (null != this@AccountCancelPresenter.view) {
                    this@AccountCancelPresenter.view!!.showAccountConfirmList(data)
                }
            }
        })
        addCall(call)
    }
}
