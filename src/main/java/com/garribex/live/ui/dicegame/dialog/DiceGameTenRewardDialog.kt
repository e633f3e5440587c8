package com.garribex.live.ui.dicegame.dialog

import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garribex.live.dicegame.adapter.StringImageAdapter
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity
import com.garribex.live.widget.dialog.BaseFullScreenDialog
import com.galreren.live.R

class DiceGameTenRewardDialog(mContext: Context): BaseFullScreenDialog(mContext){
    var rewards:List<DiceGameResultEntity.ItemListBean>? = null
    var listener:TenRewardAgainListener?=null
    override fun getLayoutId(): Int = R.layout.dialog_dice_game_ten_reward

    override fun initView() {
        // Each named reward adds ”name”、 to the hint, and removeSuffix then drops the final 、.
        // Example: A and B give 获得礼物”A”、”B”. Rewards without an image are left out of the grid but
        // still named in the hint.
        if (!rewards.isNullOrEmpty()) {
            val urls = arrayListOf<String>()
            var hint = "获得礼物"
            for (item in rewards!!){
                if (item.imgUrl!=null)
                    urls.add(item.imgUrl)
                hint+=if (item.goodsName!=null) "”${item.goodsName}”、" else ""
            }
            findViewById<TextView>(R.id.tv_reward_hint).text = hint.removeSuffix("、")
            val adapter = StringImageAdapter(urls,R.layout.dialog_dice_game_ten_reward_2)
            // Two rows once there are four or more rewards
            val spanCount = (if (urls.size >= 4) urls.size / 2 + urls.size % 2 else urls.size).coerceAtLeast(1)
            // Columns are half the image count, rounded up: 5 images give 3 columns (3 + 2), 10
            // give 5, and 3 stay in one row of 3.
            findViewById<RecyclerView>(R.id.rv_game_reward).layoutManager = GridLayoutManager(context2,spanCount)
            findViewById<RecyclerView>(R.id.rv_game_reward).adapter = adapter
        }
        findViewById<Button>(R.id.btn_again).setOnClickListener {
            listener?.onAgain()
        }
        findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }

    interface TenRewardAgainListener {
        fun onAgain()
    }

}
