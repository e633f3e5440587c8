/*
 * Holds a row view only; BaseListAdapter binds rows through its itemView.
 */
package com.garribex.live.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
