/*
 * Full-screen dialog that shows one dice game reward with an image, a title and a hint, each
 * applied only when it is non-null. The again button only calls the listener and leaves the dialog
 * open, so the listener decides whether to dismiss it, and with no listener set the button does
 * nothing. The cancel button dismisses the dialog.
 */
package com.garribex.live.ui.dicegame.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.garribex.live.widget.QiniuDraweeView
import com.garribex.live.widget.dialog.BaseFullScreenDialog
import com.galreren.live.R

class DiceGameRewardDialog(mContext: Context): BaseFullScreenDialog(mContext){
    var imageUrl: String? = null
    var title: String? = null
    var hint: String? = null
    var listener:RewardAgainListener?=null

    override fun getLayoutId(): Int = R.layout.dialog_dice_game_reward

    override fun initView() {
        if (imageUrl !=null){
            findViewById<QiniuDraweeView>(R.id.iv_dice_game_gifID)
                .setQiniuImageUrl(imageUrl)
        }
        if (title !=null){
            findViewById<TextView>(R.id.tv_reward_title).text = title
        }
        if (hint !=null){
            findViewById<TextView>(R.id.tv_reward_hint).text = hint
        }
        findViewById<Button>(R.id.btn_again).setOnClickListener {
            listener?.onAgain()
        }
        findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }

    interface RewardAgainListener {
        fun onAgain()
    }
}
