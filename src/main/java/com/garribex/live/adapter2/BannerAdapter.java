/*
 * Shows banner items in a list, one per row, using the item_banner layout. Photo items load their
 * URL straight into the image, video items load a video picture, and every image gets a 4dp corner
 * radius. Each row's R.id.view is hidden on the selected position and shown on all others. Taps on
 * an image go to an optional OnBannerClickListener with the row's position.
 */
package com.garribex.live.adapter2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.user.entity.HomeBannerBean;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<HomeBannerBean, BaseViewHolder> {


    /**
     * Starts at 0, so the first row shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex = 0;

    /**
     * Only ever holds the image of the most recently bound row, because each convert call
     * overwrites it.
     */
    private QiniuDraweeView bannerView;

    /**
     * Rebinds every row, so the old selected row gets its R.id.view back as well as the new one
     * losing it.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public BannerAdapter(List<HomeBannerBean> datas) {
        super(R.layout.item_banner, datas);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeBannerBean homeBannerBean) {
        if (homeBannerBean == null) {
            return;
        }
        bannerView = (QiniuDraweeView) helper.getView(R.id.ivBanner);
        if (homeBannerBean.isPhoto()) {
            bannerView.setQiniuImageUrl(homeBannerBean.getUrl());
        } else if (homeBannerBean.isVideo()) {
            bannerView.setVideoPic2(homeBannerBean.getUrl());
        }
        bannerView.setRoundedRadius(DensityUtils.dpToPx(getContext(), 4));
        helper.getView(R.id.view).setVisibility(helper.getLayoutPosition() == selectedIndex ? View.GONE : View.VISIBLE);
        // The position is read when the tap happens, not at bind time, so a row that has since
        // moved reports where it is now.
        bannerView.setOnClickListener((v)->this.handleBannerClick(helper,v));
    }


    public interface OnBannerClickListener {
        void onPositionClick(int position);
    }

    private void handleBannerClick(BaseViewHolder helper ,View view) {
        // Taps are dropped until setClickListener has been called.
        if (clickListener != null) {
            clickListener.onPositionClick(helper.getLayoutPosition());
        }
    }

    private OnBannerClickListener clickListener;


    public void setClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
