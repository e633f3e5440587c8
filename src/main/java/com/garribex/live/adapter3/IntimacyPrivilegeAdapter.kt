/*
 * Fills each row of a privilege list with its name, its description and a remaining/total count.
 * The row's use button is enabled only when uses remain and the current intimacy value reaches the
 * unlock value. Taps on an enabled button go to the PrivilegeUseCallback the adapter holds at the
 * moment of the tap.
 */
package com.garribex.live.adapter3

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.android.liveim.util.StringUtils
import com.garribex.live.adapter.BaseListAdapter
import com.garribex.live.ui.home.entity.IntimacyPrivilegeEntity
import com.galreren.live.R

class IntimacyPrivilegeAdapter(mContext: Context, dataList: List<IntimacyPrivilegeEntity>) :BaseListAdapter<IntimacyPrivilegeEntity>(mContext, dataList){
    var clickListener:PrivilegeUseCallback?=null
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_intimacy_privilege_layout
    }

    override fun bindItem(itemView: View, data: IntimacyPrivilegeEntity, position: Int) {
        itemView.findViewById<TextView>(R.id.tvPrivilegeTitle).setText(data.privilegeName)
        itemView.findViewById<TextView>(R.id.tvPrivilegeTips).setText(data.privilegeDesc)
        // Remaining uses are the presented count minus today's uses, clamped at zero. For example,
        // presented "5" and used "2" show "3/5", while used "7" shows "0/5".
        var showCount=StringUtils.toInt(data.presentedCount)-StringUtils.toInt(data.todayUseCount)
        if (showCount<0) showCount=0
        itemView.findViewById<TextView>(R.id.tvPrivilegeValue).setText("${showCount}/${data.presentedCount}")

        // Both values are floored before they are compared, so a current value of 99.9 against an
        // unlock value of 100 becomes 99 < 100 and the button stays disabled.
        val currentIntimacyValue=Math.floor(StringUtils.toDouble(data.currentIntimacyValue)).toLong()
        val unlockIntimacyValue=Math.floor(StringUtils.toDouble(data.unlockIntimacyValue)).toLong()
        if (showCount>0&&currentIntimacyValue>=unlockIntimacyValue){
            itemView.findViewById<Button>(R.id.btnPrivilegeUse).isEnabled=true
            itemView.findViewById<TextView>(R.id.tvPrivilegeValue).setTextColor(Color.parseColor("#FFE96B74"))
            // The listener is attached only in this branch, and it forwards the bound position and
            // entity.
            itemView.findViewById<Button>(R.id.btnPrivilegeUse).setOnClickListener(OnPrivilegeClickListener(itemView,this,data, position))
        }else{
            itemView.findViewById<Button>(R.id.btnPrivilegeUse).isEnabled=false
            itemView.findViewById<TextView>(R.id.tvPrivilegeValue).setTextColor(Color.parseColor("#FF999999"))
        }


    }
    class OnPrivilegeClickListener(val itemView: View,val adapter: IntimacyPrivilegeAdapter,val data: IntimacyPrivilegeEntity, val position: Int): View.OnClickListener {
        override fun onClick(view: View) {
            adapter.clickListener?.onPrivilegeUse(position,data)
        }
    }
    interface PrivilegeUseCallback{
        fun onPrivilegeUse(position: Int, intimacyPrivilegeEntity: IntimacyPrivilegeEntity)
    }
}
