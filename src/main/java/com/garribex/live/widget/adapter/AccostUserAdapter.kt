/*
 * Fills each item_accost_user row from a SocialUserEntity: the cover image, a shortened nickname
 * and a checkmark that follows isAccostSelect. Tapping the row's layout flips that flag through
 * AccostClickListener. bindItem sets the checkmark from the entity on every bind, so a recycled
 * row shows the right state.
 */
package com.garribex.live.widget.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garribex.live.adapter.BaseListAdapter
import com.garribex.live.ui.home.entity.SocialUserEntity
import com.garribex.live.widget.QiniuDraweeView
import com.galreren.live.R

/**
 * 打招呼用户列表适配器
 */
class AccostUserAdapter(mContext: Context, dataList: List<SocialUserEntity>)
    : BaseListAdapter<SocialUserEntity>(mContext, dataList) {

    override fun getLayoutId(viewType: Int) = R.layout.item_accost_user

    override fun bindItem(itemView: View, item: SocialUserEntity, position: Int) {
        itemView.findViewById<ConstraintLayout>(R.id.layout_accost).setOnClickListener(AccostClickListener(item, itemView))

        itemView.findViewById<QiniuDraweeView>(R.id.iv_user_cover).setQiniuImageUrl(item.faceUrl)
        // Names of four or more characters become their first four plus an ellipsis, so "abcdef"
        // shows "abcd..." and exactly "abcd" also shows "abcd...".
        itemView.findViewById<TextView>(R.id.tv_accost_name).text = if (item.nickname.length >= 4) {
            item.nickname.substring(0, 4) + "..."
        } else {
            item.nickname
        }
        itemView.findViewById<ImageView>(R.id.iv_accost_sel).isSelected = item.isAccostSelect
    }

}
