/*
 * Lists plain strings, setting each one as the text of its row's name view. The same family-name
 * layout is used for every view type.
 */
package com.garribex.live.family

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garribex.live.adapter.BaseListAdapter
import com.galreren.live.R

class FamilyNameAdapter(mContext: Context, dataList: MutableList<String>) : BaseListAdapter<String>(mContext, dataList) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_family_name
    }

    public override fun bindItem(itemView: View, data: String, position: Int) {
        val tvName: TextView = itemView.findViewById(R.id.tv_family_name)
        tvName.text = data
    }

}
