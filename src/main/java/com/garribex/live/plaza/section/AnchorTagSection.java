/*
 * Fills an anchor card's tag text and label image when activated. bind must be called first with
 * the holder and the anchor, because onActivated dereferences both. Deactivation and release do
 * nothing.
 */
package com.garribex.live.plaza.section;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.widget.QiniuDraweeView;

public class AnchorTagSection implements PlazaSection {
    BaseViewHolder holder;
    AnchorInfo anchorInfo;

    @Override
    public void onActivated(boolean activated) {
        if (!activated) {
            return;
        }
        // The tag is shown only when all three hold: empty star rank, non-empty anchor label, and
        // anchor state "1". Example: star rank "", label "x", state "1" shows it; any star rank
        // hides it.
        holder.setGone(R.id.first_anchor_tag, !(TextUtils.isEmpty(anchorInfo.getStarRank()) && !TextUtils.isEmpty(anchorInfo.getAnchorLabel())
                && TextUtils.equals(anchorInfo.getAnchorState(), "1")));
        // The text is set even when the tag is hidden.
        holder.setText(R.id.first_anchor_tag, anchorInfo.getAnchorLabel());

        QiniuDraweeView mLabelImgView = holder.getView(R.id.iv_label);
        // The label image loads only for a non-empty URL; otherwise the view is removed from
        // layout.
        if (!TextUtils.isEmpty(anchorInfo.getTlImg())) {
            mLabelImgView.setQiniuImageUrl(anchorInfo.getTlImg());
            mLabelImgView.setVisibility(View.VISIBLE);
        } else {
            mLabelImgView.setVisibility(View.GONE);
        }
    }

    public void bind(BaseViewHolder holder, AnchorInfo anchorInfo) {
        this.holder = holder;
        this.anchorInfo = anchorInfo;
    }

    @Override
    public void release() {

    }
}
