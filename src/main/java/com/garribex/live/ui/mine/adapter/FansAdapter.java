package com.garribex.live.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.widget.HighlightTextView;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.mine.entity.MyFansEntity;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

/**
 * 我的-我的粉丝 粉丝列表
 */
public class FansAdapter extends BaseQuickAdapter<MyFansEntity.RecordsBean, BaseViewHolder> {

    public FansAdapter(List<MyFansEntity.RecordsBean> data) {
        super(2131493466, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansEntity.RecordsBean item) {

        helper.getView(2131297612).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
        helper.getView(2131297612).setTag(item);

        helper.getView(2131297670).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
        helper.getView(2131297670).setTag(item);

        HighlightTextView sendBabyTv = (HighlightTextView) helper.getView(2131297616);
        helper.setText(2131297618, item.getNickname());

        TextView tvLevel = (TextView) helper.getView(2131297617);
        tvLevel.setText(String.format(getContext().getString(2131755785), item.getLevel()));
        // The level is converted with Integer.valueOf before looking up its text color and badge.
        tvLevel.setTextColor(getContext().getResources().getColor(LiveResourceUtils.getLevelTextColor(Integer.valueOf(item.getLevel()))));
        tvLevel.setBackgroundResource(LiveResourceUtils.getLevelBadge(Integer.valueOf(item.getLevel())));

        // For an empty autograph, a resource id is passed instead of text, so a reused row never
        // keeps the previous fan's signature.
        if (TextUtils.isEmpty(item.getAutograph())) {
            helper.setText(2131297613, 2131756171);
        } else {
            helper.setText(2131297613, item.getAutograph());
        }

        // With no gift count, a resource id is shown. Otherwise the count is formatted into the
        // text and then highlighted in color b1.
        if (TextUtils.isEmpty(item.getGiftCount())) {
            helper.setText(2131297616, 2131756168);
        } else {
            helper.setText(2131297616, String.format(getContext().getString(2131756167), item.getGiftCount()));
            sendBabyTv.highlight(item.getGiftCount(), helper.itemView.getResources().getColor(R.color.b1));
        }

        ImageView sexImg = helper.getView(2131297619);
        // Sex 0 gets one icon; any other value gets the other.
        if (item.getSex() == 0) {
            sexImg.setImageResource(2131231598);
        } else {
            sexImg.setImageResource(2131231599);
        }

        ((QiniuDraweeView) helper.getView(2131297615)).setUserImageUrl(item.getHead());
    }

    /**
     * The numeric fan id is turned into a string for the homepage.
     */
    public void openFansHomepage(MyFansEntity.RecordsBean item) {
        HomepageActivity.start(getContext(), String.valueOf(item.getId()));
    }
}
