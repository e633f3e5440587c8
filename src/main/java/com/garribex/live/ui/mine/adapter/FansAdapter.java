/*
 * Binds follower records into rows with name, level badge, signature, gift count, gender icon and
 * avatar. Taps on the follow button and on the whole row are forwarded through setOnItemChildClick
 * with the current adapter position, and both views carry the record as tag. The owner's
 * child-click handler therefore decides what each tap does, for example calling openFansHomepage.
 * Resource ids come from the com.tencent.qcloud.tim.uikit R class imported here.
 */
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
        super(R.layout.item_fans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansEntity.RecordsBean item) {

        // The position is read when the tap happens, not at bind time, so it stays correct after
        // rows move.
        helper.getView(R.id.item_my_fans_attention_tv).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
        helper.getView(R.id.item_my_fans_attention_tv).setTag(item);

        helper.getView(R.id.item_rl_item).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
        helper.getView(R.id.item_rl_item).setTag(item);

        HighlightTextView sendBabyTv = helper.getView(R.id.item_my_fans_live_numeral_tv);
        helper.setText(R.id.item_my_fans_name_tv, item.getNickname());

        TextView tvLevel = helper.getView(R.id.item_my_fans_lv_iv);
        // The level string is parsed with Integer.valueOf for the colour and badge lookups, so a
        // non-numeric level throws NumberFormatException during binding.
        tvLevel.setText(String.format(getContext().getString(R.string.level), item.getLevel()));
        tvLevel.setTextColor(getContext().getResources().getColor(LiveResourceUtils.getLevelTextColor(Integer.valueOf(item.getLevel()))));
        tvLevel.setBackgroundResource(LiveResourceUtils.getLevelBadge(Integer.valueOf(item.getLevel())));

        if (TextUtils.isEmpty(item.getAutograph())) {
            helper.setText(R.id.item_my_fans_content_tv, R.string.fans_text_3);
        } else {
            helper.setText(R.id.item_my_fans_content_tv, item.getAutograph());
        }

        // An empty gift count shows a fixed placeholder. Otherwise the count is put into the
        // formatted text, and that same substring is highlighted in colour b1.
        if (TextUtils.isEmpty(item.getGiftCount())) {
            helper.setText(R.id.item_my_fans_live_numeral_tv, R.string.fans_text_2);
        } else {
            helper.setText(R.id.item_my_fans_live_numeral_tv, String.format(getContext().getString(R.string.fans_text), item.getGiftCount()));
            sendBabyTv.highlight(item.getGiftCount(), helper.itemView.getResources().getColor(R.color.b1));
        }

        ImageView sexImg = helper.getView(R.id.item_my_fans_sex_iv);
        // Sex 0 picks the first icon, and every other value picks the second.
        if (item.getSex() == 0) {
            sexImg.setImageResource(R.drawable.ic_sex_img);
        } else {
            sexImg.setImageResource(R.drawable.ic_sex_img_2);
        }

        ((QiniuDraweeView) helper.getView(R.id.item_my_fans_head_iv)).setUserImageUrl(item.getHead());
    }

    /**
     * The record's numeric id is passed as the homepage user id.
     */
    public void openFansHomepage(MyFansEntity.RecordsBean item) {
        HomepageActivity.start(getContext(), String.valueOf(item.getId()));
    }
}
