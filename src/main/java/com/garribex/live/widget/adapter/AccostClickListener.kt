/*
 * Tapping flips the user's greeting-selection flag and copies the new value onto the row's
 * checkmark image, so the data and the view stay in step.
 */
package com.garribex.live.widget.adapter

import android.view.View
import android.widget.ImageView
import com.garribex.live.ui.home.entity.SocialUserEntity
import com.galreren.live.R

internal class AccostClickListener(private val data: SocialUserEntity, private val itemView: View) : View.OnClickListener {
    override fun onClick(view: View) {
        data.isAccostSelect = !data.isAccostSelect
        itemView.findViewById<ImageView>(R.id.iv_accost_sel).isSelected = data.isAccostSelect
    }

}
