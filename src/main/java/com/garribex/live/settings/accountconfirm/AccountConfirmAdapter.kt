/*
 * Binds each AccountConfirmEntity to a row built from item_account_confirm through the shared
 * BaseListAdapter. It writes the entity's title and tips into two text views and picks a status
 * drawable from its isClear flag.
 */
package com.garribex.live.settings.accountconfirm

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garribex.live.adapter.BaseListAdapter
import com.garribex.live.ui.settings.entity.AccountConfirmEntity
import com.galreren.live.R

class AccountConfirmAdapter(
    mContext: Context,
    dataList: List<AccountConfirmEntity>
) : BaseListAdapter<AccountConfirmEntity>(mContext, dataList) {
    /**
     * Every position returns the same layout, so the list has only one row type.
     */
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_account_confirm
    }

    override fun bindItem(itemView: View, data: AccountConfirmEntity, position: Int) {
        val accountConfirmTitle = itemView.findViewById<TextView>(R.id.tvAccountConfirmTitle)
        accountConfirmTitle.text = data.title
        val accountConfirmTip = itemView.findViewById<TextView>(R.id.tvAccountConfirmTip)
        accountConfirmTip.text = data.tips
        val accountStatus = itemView.findViewById<ImageView>(R.id.ivAccountConfirmStatus)
        // Only isClear decides the icon: true sets account_check_no as the background, and false
        // sets account_check_yes.
        accountStatus.setBackgroundResource(if (data.isClear) R.drawable.account_check_no else R.drawable.account_check_yes)
    }
}
