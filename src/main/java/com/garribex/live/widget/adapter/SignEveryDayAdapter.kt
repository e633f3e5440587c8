/*
 * Binds daily sign-in reward cells in two layouts. Type 1 shows one gift from the first entry of
 * singleDayList. Type 2 shows the gifts from its first two entries. Each gift gets a caption built
 * from its name and quantity plus an image, and each cell also shows its day index. The signed-in
 * state is shown through the views' selected state.
 */
package com.garribex.live.widget.adapter

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garribex.live.ui.home.signin.entity.SignEveryDayDialogEntity
import com.garribex.live.widget.QiniuDraweeView
import com.galreren.live.R

class SignEveryDayAdapter(data: MutableList<SignEveryDayDialogEntity>) : BaseMultiItemQuickAdapter<SignEveryDayDialogEntity, BaseViewHolder>(data) {

    init {
        // Type 1 is the single-gift layout and type 2 the two-gift layout, matched by itemType in
        // convert.
        addItemType(1, R.layout.recy_item_sign_every_day_lingqu)
        addItemType(2, R.layout.recy_item_sign_every_day_xianshi)
    }

    override fun convert(viewHolder: BaseViewHolder, item: SignEveryDayDialogEntity) {

        if (item != null) {
            when (item.itemType) {
                // Only the first entry is read; a null entry leaves the cell unbound.
                1 -> item.singleDayList?.run {
                    val left = this[0]
                    left?.run {
                        // Signed-in state toggles selection on the layout, icon and caption so
                        // their selectors change together.
                        viewHolder.getView<View>(R.id.recy_sign_every_day_lingqu_item_left1_layout)?.setSelected(left.isSignIn)
                        viewHolder.getView<View>(R.id.recy_sign_every_day_lingqu_item_left1_iv)?.setSelected(left.isSignIn)
                        viewHolder.getView<View>(R.id.recy_sign_every_day_item_count_tv)?.setSelected(left.isSignIn)
                        // The caption fills the string_sign_every_day_count format with the gift
                        // name and quantity.
                        viewHolder.setText(R.id.recy_sign_every_day_item_count_tv, context.getString(R.string.string_sign_every_day_count, giftName(left.giftType), left.giftQuantity))
                        viewHolder.setText(R.id.recy_sign_every_day_item_day_tv, item.index)
                        (viewHolder.getView<View>(R.id.iv_logo) as QiniuDraweeView).setQiniuImageUrl(left.giftUrl)
                    }
                }
                2 -> item.singleDayList?.run {
                    // With fewer than two entries nothing is set, so the views keep whatever they
                    // showed before.
                    if (size >= 2) {
                        val sign = this[0].isSignIn
                        val giftType = this[0].giftType
                        val giftQuantity = this[0].giftQuantity
                        val giftUrl = this[0].giftUrl
                        // Only the first gift's sign-in state drives the selected state; the
                        // second gift gets only its caption and image.
                        viewHolder.getView<View>(R.id.recy_sign_every_day_lingqu_item_left1_layout)?.setSelected(sign)
                        viewHolder.getView<View>(R.id.recy_sign_every_day_lingqu_item_left1_iv)?.setSelected(sign)
                        viewHolder.setText(R.id.recy_sign_every_day_item_count_tv, context.getString(R.string.string_sign_every_day_count, giftName(giftType), giftQuantity))
                        (viewHolder.getView<View>(R.id.iv_object) as QiniuDraweeView).setQiniuImageUrl(giftUrl)

                        val giftType2 = this[1].giftType
                        val giftQuantity2 = this[1].giftQuantity
                        val giftUrl2 = this[1].giftUrl
                        viewHolder.setText(R.id.recy_sign_every_day_xianshi_item_count_tv2, context.getString(R.string.string_sign_every_day_count, giftName(giftType2), giftQuantity2))
                        viewHolder.setText(R.id.recy_sign_every_day_item_day_tv, item.index)
                        (viewHolder.getView<View>(R.id.iv_object2) as QiniuDraweeView).setQiniuImageUrl(giftUrl2)
                    }
                }
            }
        }

    }

    /**
     * Only types 7 and 8 have distinct names; any other type falls back to the type-7 label.
     */
    private fun giftName(type: Int): String {
        return when (type) {
            7 -> "聊天卡"
            8 -> "搭讪卡"
            else -> "聊天卡"
        }
    }
}
