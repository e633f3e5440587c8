/*
 * Adapts a fixed list to a RecyclerView. Subclasses supply a layout id for each view type and bind
 * each item straight onto the inflated row view, while the shared BaseViewHolder only carries that
 * view.
 */
package com.garribex.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T>(
    val mContext: Context,
    val dataList: List<T>
) : RecyclerView.Adapter<BaseViewHolder>() {

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Binding reads dataList at the bound position, so the list must not shrink without
        // notifying the adapter.
        bindItem(holder.itemView, dataList[position], position)
    }

    abstract fun getLayoutId(viewType: Int): Int
    abstract fun bindItem(itemView: View, item: T, position: Int)
}
