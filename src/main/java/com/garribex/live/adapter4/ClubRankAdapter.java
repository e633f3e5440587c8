/*
 * Lists clubs in rank order, one row per club with name, fan count, monthly score formatted to one
 * decimal and avatar. Each row's rank number comes from the item's index in the data list. Only
 * the first three rows also show a rank image and a medal.
 */
package com.garribex.live.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.RealLoveGroupInfoEntity;
import com.garribex.live.utils.NumberFormatUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class ClubRankAdapter extends BaseQuickAdapter<RealLoveGroupInfoEntity.JoinDataBean.ClubRankListBean,BaseViewHolder> {
    public ClubRankAdapter(List<RealLoveGroupInfoEntity.JoinDataBean.ClubRankListBean> data) {
        super(R.layout.item_real_love_group_rank,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealLoveGroupInfoEntity.JoinDataBean.ClubRankListBean item) {
        // indexOf matches with equals, so two equal entries both get the rank of the first one;
        // index 0 shows "1".
        int position = getData().indexOf(item);
        // Index 0 and index 1 each pick their own image and medal, and every other index falls to
        // the third ones; from index 3 on, setGone hides both. For example, index 2 shows the
        // third image and index 5 shows neither.
        helper.setText(R.id.tvClubRanking,String.valueOf(position+1))
                .setImageResource(R.id.tvRankImg,position==0?R.drawable.ic_real_love_one:position==1? R.drawable.ic_real_love_two:R.drawable.ic_real_love_three)
                .setGone(R.id.tvRankImg, !(position<3))
                .setImageResource(R.id.rankTag,position==0?R.drawable.bg_ranklist_medal_one:position ==1?R.drawable.bg_ranklist_medal_two:R.drawable.bg_ranklist_medal_three)
                .setGone(R.id.rankTag, !(position<3))
                .setText(R.id.tvClubName,item.getName())
                .setText(R.id.tvClubTotal,getContext().getString(R.string.real_love_club_total_num,item.getClubFansCount()))
                .setText(R.id.tvClubScore,NumberFormatUtils.formatNumber(item.getMonthScore(),1));
        ((QiniuDraweeView) helper.getView(R.id.clubHeaderImg)).setUserImageUrl(item.getPic());
    }
}
