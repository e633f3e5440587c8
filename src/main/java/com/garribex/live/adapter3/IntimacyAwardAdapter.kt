/*
 * Fills each row of a list of intimacy rewards with the gift thumbnail, the reward count, a
 * 1-based level number and a claim label whose look depends on the entity's two flags. Row taps go
 * through OnAwardClickListener, which passes the row position and entity to whatever
 * AwardClickCallback the adapter holds at the moment of the tap.
 */
package com.garribex.live.adapter3

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.garribex.lib.base.widget.BaseDraweeView
import com.garribex.live.adapter.BaseListAdapter
import com.garribex.live.config.AppConfig
import com.garribex.live.ui.home.entity.IntimacyAwardEntity
import com.garribex.live.utils.upload.ImageUrlBuilder
import com.galreren.live.R

class IntimacyAwardAdapter(mContext: Context, dataList: List<IntimacyAwardEntity>) :BaseListAdapter<IntimacyAwardEntity>(mContext, dataList){

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_intimacy_award_layout
    }
    /**
     * This is read when a row is tapped, not when it is bound, so setting it after the list is
     * shown still takes effect. While it is null, taps are dropped.
     */
    var clickListener:AwardClickCallback?=null


    override fun bindItem(itemView: View, data: IntimacyAwardEntity, position: Int) {

        // The listener is attached in all three states, so the callback also gets taps on rows
        // that cannot be claimed or were already claimed.
        itemView.findViewById<FrameLayout>(R.id.layoutAward).setOnClickListener(OnAwardClickListener(itemView,this,data, position))
        // The URL joins the domain from AppConfig, then giftImgUrl, then the thumbnail suffix that
        // ImageUrlBuilder builds for that same path.
        itemView.findViewById<BaseDraweeView>(R.id.ivAwardIcon).setImageFromUrl((AppConfig.getQiniuDomain()+data.giftImgUrl+ ImageUrlBuilder.buildThumbnailUrl(data.giftImgUrl,2)))
        itemView.findViewById<TextView>(R.id.tvAwardNum).setText(data.rewardCount.toString())
        // The level is the row position plus one, so the first row shows 1.
        itemView.findViewById<TextView>(R.id.tvAwardLevel).setText((position+1).toString())
        // There are three cases. A row that cannot be claimed gets the second background set and a
        // grey label. A claimable row already received gets the first set with the received text
        // in grey. A claimable row not yet received gets the first set with its label in the
        // accent color.
        if (!data.isCanReceive){
            itemView.findViewById<FrameLayout>(R.id.layoutAward).setBackgroundResource(R.mipmap.img_intimacy_award_bg2)
            itemView.findViewById<TextView>(R.id.tvAwardLevel).setBackgroundResource(R.mipmap.icon_intimacy_level2)

            itemView.findViewById<TextView>(R.id.tvReceiveStatus).setText("领取")
            itemView.findViewById<TextView>(R.id.tvReceiveStatus).setTextColor(Color.parseColor("#FF999999"))
        }else{
            itemView.findViewById<FrameLayout>(R.id.layoutAward).setBackgroundResource(R.mipmap.img_intimacy_award_bg1)
            itemView.findViewById<TextView>(R.id.tvAwardLevel).setBackgroundResource(R.mipmap.icon_intimacy_level1)
            if (data.isIsReceive){
                itemView.findViewById<TextView>(R.id.tvReceiveStatus).setText("已领取")
                itemView.findViewById<TextView>(R.id.tvReceiveStatus).setTextColor(Color.parseColor("#FF999999"))
            }else{
                itemView.findViewById<TextView>(R.id.tvReceiveStatus).setText("领取")
                itemView.findViewById<TextView>(R.id.tvReceiveStatus).setTextColor(Color.parseColor("#FFFF6A4F"))
            }

        }
    }
    class OnAwardClickListener(val itemView: View,val adapter: IntimacyAwardAdapter,val data: IntimacyAwardEntity, val position: Int): View.OnClickListener {
        override fun onClick(view: View) {
            adapter.clickListener?.onAwardClick(position,data)
        }
    }
    interface AwardClickCallback{
        fun onAwardClick(position: Int, intimacyAwardEntity: IntimacyAwardEntity)
    }
}
