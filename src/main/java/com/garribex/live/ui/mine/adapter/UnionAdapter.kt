/*
 * Lists unions by name, each with a button that opens ApplyHostActivity through launchWithAgent,
 * passing the union's deptId as a string.
 */
package com.garribex.live.ui.mine.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.garribex.live.adapter.BaseListAdapter
import com.garribex.live.ui.live.activity.ApplyHostActivity
import com.garribex.live.ui.mine.entity.UnionEntity
import com.galreren.live.R

class UnionAdapter(mContext: Context, dataLst: List<UnionEntity>) : BaseListAdapter<UnionEntity>(mContext, dataLst) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_union
    }

    override fun bindItem(itemView: View, data: UnionEntity, position: Int) {

        // The non-null assertions throw if item_union lacks either view id.
        val tvUnionName = itemView.findViewById<TextView>(R.id.tv_union_name)!!
        tvUnionName.text = data.name
        itemView.findViewById<Button>(R.id.btn_union_add)!!.setOnClickListener {
            ApplyHostActivity.launchWithAgent(mContext, data.deptId.toString())
        }
    }
}
