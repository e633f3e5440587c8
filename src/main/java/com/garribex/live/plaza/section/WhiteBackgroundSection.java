/*
 * On activation, paints the bound holder's item view white and shows the room poster view.
 * setHolder must be called first. Deactivation restores nothing.
 */
package com.garribex.live.plaza.section;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;

public class WhiteBackgroundSection implements PlazaSection {
    BaseViewHolder holder;

    public void setHolder(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onActivated(boolean activated) {
        if (!activated) {
            return;
        }
        View holderView = holder.itemView;
        // The colour comes from the UI kit's resources rather than the app's own R.
        holderView.setBackgroundColor(holderView.getContext().getResources().getColor(R.color.white));
        holder.setGone(com.garribex.live.R.id.plaza_room_poster, false);

    }


    @Override
    public void release() {

    }

}
