/*
 * Full-screen warning shown during account cancellation when the account still holds unsettled
 * assets. The title and message are picked from confirmEntity's type in initView. Only the confirm
 * button notifies the listener; "think again" just closes the dialog.
 */
package com.garribex.live.ui.settings.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garribex.live.ui.settings.entity.AccountConfirmEntity
import com.garribex.live.widget.dialog.BaseFullScreenDialog
import com.galreren.live.R

/**
 * 注销账号-->二次提示-->资产情况未结清
 */
class AccountPropertyTipsDialog(mContext: Context) : BaseFullScreenDialog(mContext) {

    private var listener: PropertyTipsListener? = null

    private var confirmEntity: AccountConfirmEntity? = null

    override fun initView() {
        // Unlike the confirm button, this closes the dialog without calling the listener.
        findViewById<View>(R.id.btnThinkAgain).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.btnConfirmCancel).setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        // confirmEntity is read only here, so it must be set before initView runs. With a null
        // entity, or a type other than 1, 2 or 3, the layout's own text is left unchanged.
        confirmEntity?.let {
            when (it.type) {
                1 -> {
                    findViewById<TextView>(R.id.tvPropertyTitle).text = "M豆未结清"
                    findViewById<TextView>(R.id.tvPropertyTips).text = "您的账户有剩余M豆,是否确认舍弃账号内的剩余M豆来注销账号"
                }
                2 -> {
                    findViewById<TextView>(R.id.tvPropertyTitle).text = "美币未结清"
                    findViewById<TextView>(R.id.tvPropertyTips).text = "您的账户有剩余美币,是否确认舍弃账号内的剩余美币来注销账号"
                }
                3 -> {
                    findViewById<TextView>(R.id.tvPropertyTitle).text = "会员未到期"
                    findViewById<TextView>(R.id.tvPropertyTips).text = "您的账户有会员服务未到期,是否确认舍弃账号内的会员剩余天数来注销账号"
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_account_property_tips

    fun getListener(): PropertyTipsListener? = listener

    fun setListener(listener: PropertyTipsListener?) {
        this.listener = listener
    }

    fun setConfirmEntity(entity: AccountConfirmEntity?) {
        confirmEntity = entity
    }

    interface PropertyTipsListener {

        fun onConfirm()
    }
}
