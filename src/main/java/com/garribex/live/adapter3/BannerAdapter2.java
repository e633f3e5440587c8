/*
 * Binds banner cards in a horizontal row, each showing a name, a background image, an icon and an
 * online-count line chosen by the entry's goods id. Three goods ids are handled. setEntity
 * replaces the stored count entity and redraws every row.
 */
package com.garribex.live.adapter3;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.R;
import com.garribex.live.ui.home.entity.BannerCountEntity;
import com.garribex.live.utils.NumberFormatUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class BannerAdapter2 extends BaseQuickAdapter<BannerCountEntity.BannerListBean, BaseViewHolder> {
    private BannerCountEntity entity = new BannerCountEntity();

    public BannerAdapter2(List<BannerCountEntity.BannerListBean> data) {
        super(R.layout.item_banner_more, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BannerCountEntity.BannerListBean item) {
        RelativeLayout mainLayout = helper.getView(R.id.rl_main);
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
        // The first card keeps no left margin; each later one gets -12dp so it overlaps the card
        // before it.
        if (helper.getLayoutPosition() == 0) {
            layoutParams.leftMargin = 0;
        } else {
            // dp2px converts the negative dp value with the item's context, so the overlap scales
            // with screen density.
            layoutParams.leftMargin = DensityUtils.dp2px(helper.convertView.getContext(), -12);
        }
        mainLayout.setLayoutParams(layoutParams);

        helper.addOnClickListener(R.id.rl_main)
                .setText(R.id.tv_name, item.getName());
        LottieAnimationView ivBottomIcon = helper.getView(R.id.iv_bottom_icon);
        // Goods ids other than the three below set no background, icon or count, so those views
        // keep whatever the holder showed before.
        switch (item.getGoodsId()) {
            case "5009":
                ((QiniuDraweeView) helper.getView(R.id.iv_bg_one))
                        .setImageResource(R.mipmap.ic_bg_ffaa);
                ivBottomIcon.setImageResource(R.mipmap.ic_strat_manscript);
                String onlineManscript = "";
                // A zero count leaves the text empty. Otherwise the count is passed as a string to
                // formatCount with 1 as the second argument, and the fixed suffix is appended.
                if (item.getOnlineCount() != 0L) {
                    onlineManscript += NumberFormatUtils.formatCount(item.getOnlineCount() + "", 1) + "人在玩";
                }
                helper.setText(R.id.tv_num, onlineManscript);
                break;
            case "5010":
                ((QiniuDraweeView) helper.getView(R.id.iv_bg_one))
                        .setImageResource(R.mipmap.bg_ffbc);

                // This entry loads an animated raw resource instead of a static icon and starts it
                // on each bind.
                ivBottomIcon.setAnimation(R.raw.light_rectangle);
                ivBottomIcon.playAnimation();
                String str = "";
                if (item.getOnlineCount() != 0L) {
                    str += NumberFormatUtils.formatCount(item.getOnlineCount() + "", 1) + "人在玩";
                }
                helper.setText(R.id.tv_num, str);

                break;
            case "5011":

                ((QiniuDraweeView) helper.getView(R.id.iv_bg_one))
                        .setImageResource(R.mipmap.bg_ff36);
                ivBottomIcon.setImageResource(R.mipmap.ic_test_mode);
                String str2 = "";
                if (item.getOnlineCount() != 0L) {
                    str2 += NumberFormatUtils.formatCount(item.getOnlineCount() + "", 1) + "人在玩";
                }
                helper.setText(R.id.tv_num, str2);
                break;
        }
    }

    /**
     * Stores the new count entity and asks the list to redraw every row.
     */
    public void setEntity(BannerCountEntity result) {
        entity = result;
        notifyDataSetChanged();
    }
}
