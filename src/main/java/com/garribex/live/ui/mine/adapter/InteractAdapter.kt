/*
 * Binds one interaction row: avatar, nickname, a like icon or comment text chosen by the
 * interaction type, a cover for the related post, and the interaction time. Optional views are
 * hidden first and then shown only for the type codes handled below.
 */
package com.garribex.live.ui.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.garribex.lib.utils.TimeUtils
import com.garribex.live.ui.user.entity.InterActItemEntity
import com.garribex.live.widget.QiniuDraweeView
import com.garribex.live.widget.adapter.BaseCardAdapter
import com.garribex.live.widget.adapter.CardViewHolder
import com.galreren.live.R

class InteractAdapter(data: List<InterActItemEntity>) : BaseCardAdapter<InterActItemEntity>(R.layout.item_interact, data) {

    override fun convert(viewHolder: CardViewHolder, item: InterActItemEntity) {

        val draweeView = viewHolder.getView<View>(R.id.draweeView) as QiniuDraweeView

        draweeView.setQiniuImageUrl(item.head ?:"")

        viewHolder.setText(R.id.tv_name, item.nickname?:"")

        val ivInteract = viewHolder.getView<View>(R.id.iv_like) as ImageView
        // The like icon and the comment text both start hidden; interactType 1 reveals the icon, 2
        // reveals the comment text, and any other value leaves both hidden.
        ivInteract.visibility = View.GONE

        val tvContent = viewHolder.getView<View>(R.id.tv_comment) as TextView
        tvContent.visibility = View.GONE

        when(item.interactType){
            1 -> { // 点赞
                ivInteract.visibility = View.VISIBLE
            }
            2 -> { // 评论
                tvContent.visibility = View.VISIBLE
                tvContent.text = item.interactContent ?:""
            }
        }

        // 图片或视频
        val cardView = viewHolder.getView<View>(R.id.cv_my_interact_pic) as CardView
        val coverPic = viewHolder.getView<View>(R.id.iv_cover) as QiniuDraweeView
        // INVISIBLE rather than GONE keeps the card's space in the layout when type is neither 1
        // nor 2. For type 1, dynamicsContent is loaded as an image URL; for type 2, it is passed
        // to setVideoPic.
        cardView.visibility = View.INVISIBLE
        when (item.type) {
            1 -> {
                cardView.visibility = View.VISIBLE
                coverPic.setQiniuImageUrl(item.dynamicsContent ?:"")
            }
            2 -> {
                cardView.visibility = View.VISIBLE
                coverPic.setVideoPic(item.dynamicsContent ?:"")
            }
        }

        val tvTime = viewHolder.getView<View>(R.id.tv_time) as TextView
        // interactTime is first turned into milliseconds by getTimeTurnMs, and that value is what
        // formatSmartTime formats.
        tvTime.text = TimeUtils.formatSmartTime(TimeUtils.getTimeTurnMs(item.interactTime))
    }
}
