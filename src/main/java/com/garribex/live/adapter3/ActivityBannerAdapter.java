/*
 * Binds a list of activity entities into banner pages. Each page loads its picture, stores its
 * entity as the page view's tag, and sends every tap to one listener, which can read the tag to
 * find the tapped activity. The activity code decides whether the im_zhongjiang image is shown.
 */
package com.garribex.live.adapter3;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.widget.banner.BannerAdapter;
import com.garribex.live.R;
import com.garribex.live.ui.user.entity.ActivityListEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

/**
 * 活动轮播 Adapter
 */
public class ActivityBannerAdapter extends BannerAdapter<ActivityListEntity> implements View.OnClickListener {

    /**
     * Single receiver for all page taps; it stays null until setOnActivityClickListener is called.
     */
    private ActivityClickListener clickListener;

    public ActivityBannerAdapter(List<ActivityListEntity> data) {
        super(R.layout.item_motiont_img, data);
    }

    public void setOnActivityClickListener(ActivityClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListEntity item) {
        QiniuDraweeView imageView = helper.getView(R.id.sdv_motion_img);
        imageView.setUserImageUrl(item.getPic());
        // The entity is kept on the page view so a handler that gets only the View can still
        // recover the item.
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this);
        // A code containing "BOBING" shows the image only when getLucky parses to 95 or more, so
        // "96.5" shows it and "80" hides it. A code equal to "Sign" in any letter case hides it
        // once signed. Any other code, or a null code, hides it.
        if (item.getCode() != null && item.getCode().contains("BOBING")) {
            helper.setGone(R.id.im_zhongjiang, !(Float.parseFloat(item.getLucky()) >= 95f));
        } else if (item.getCode() != null && item.getCode().equalsIgnoreCase("Sign")) {
            helper.setGone(R.id.im_zhongjiang, item.isSign());
        } else {
            helper.setGone(R.id.im_zhongjiang, true);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is registered are dropped.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public interface ActivityClickListener {
        void onClick(View view);
    }

}
