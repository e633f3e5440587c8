/*
 * Binds one row of the fans or following list: name, age and avatar, gender icons chosen from the
 * gender code, and a follow-state view chosen from the page type and the mutual-follow flag. The
 * page type is fixed when the adapter is built, so the same row data can show a different follow
 * view on the fans page than on the following page.
 */
package com.garribex.live.ui.mine.adapter

import com.garribex.live.enums.PAGETYPE
import com.garribex.live.ui.mine.entity.FansAndAttentionItemEntity
import com.garribex.live.widget.QiniuDraweeView
import com.garribex.live.widget.adapter.BaseCardAdapter
import com.garribex.live.widget.adapter.CardViewHolder
import com.galreren.live.R

class FansAndAttentionAdapter(data: List<FansAndAttentionItemEntity>, private var pageType: PAGETYPE): BaseCardAdapter<FansAndAttentionItemEntity>(R.layout.item_fans_attention, data) {

    override fun convert(viewHolder: CardViewHolder, item: FansAndAttentionItemEntity) {
        viewHolder.setText(R.id.tv_name, item.nickname?:"")
        viewHolder.setText(R.id.tv_age, item.age?:"")

        var draweeView = viewHolder.getView(R.id.draweeView) as QiniuDraweeView
        draweeView.setQiniuImageUrl(item.faceUrl?:"")

        // Only a gender of 0 gets the male icons; every other value, including any unexpected
        // code, gets the female ones.
        if (item.gender == 0) {
            viewHolder.setImageResource(R.id.iv_sex_icon, R.mipmap.ic_sex_male)
            viewHolder.setImageResource(R.id.iv_age_status, R.drawable.ic_age_status_2)
        } else {
            viewHolder.setImageResource(R.id.iv_sex_icon, R.mipmap.ic_sex_female)
            viewHolder.setImageResource(R.id.iv_age_status, R.drawable.ic_age_status)
        }

        viewHolder.setVisible(R.id.iv_auth_status, item.isRealAuthStatus)
        // All three follow-state views are switched off first, so that only the one chosen below
        // is switched back on for this item.
        viewHolder.setVisible(R.id.tv_attention_back, false)
        viewHolder.setVisible(R.id.tv_common, false)
        viewHolder.setVisible(R.id.tv_attention, false)

        viewHolder.setGone(R.id.tv_attention_back, true)
        viewHolder.setGone(R.id.tv_common, true)
        viewHolder.setGone(R.id.tv_attention, true)
        viewHolder.setGone(R.id.cl_root, true)

        // A mutualConcern of 1 shows tv_attention_back on both pages; any other value shows
        // tv_common on the FANS page and tv_attention on every other page.
        if (pageType == PAGETYPE.FANS) {  // 粉丝

            // mutualConcern 为 1 表示相互关注
            if (item.mutualConcern == 1) {
                // 已互相关注
                viewHolder.setVisible(R.id.tv_attention_back, true)
            } else {
                // 回关
                viewHolder.setVisible(R.id.tv_common, true)
            }
        } else {
            // 关注
            if (item.mutualConcern == 1) {
                // 已互相关注
                viewHolder.setVisible(R.id.tv_attention_back, true)
            } else {
                viewHolder.setVisible(R.id.tv_attention, true)
            }
        }
    }
}
