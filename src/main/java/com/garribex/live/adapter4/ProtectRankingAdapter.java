/*
 * Shows a guard ranking where an item of type 0 draws a header holding the top three users and any
 * other type draws a single plain row. The header reads ranks two and three directly from data
 * indexes 1 and 2. Plain rows at adapter positions 1 and 2 are collapsed to zero size so those
 * users are not shown twice. Visible plain rows show their adapter position plus one as the rank.
 */
package com.garribex.live.adapter4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.ProtectRankingEntity;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class ProtectRankingAdapter extends BaseMultiItemQuickAdapter<ProtectRankingEntity, BaseViewHolder> {
    public ProtectRankingAdapter(List<ProtectRankingEntity> data) {
        super(data);
        // Type 0 uses the top-three layout and type 1 the single-rank layout; convert sends every
        // type other than 0 to the single-rank binding.
        addItemType(0, R.layout.item_protect_ranking_top_three );
        addItemType( 1, R.layout.item_protect_ranking );
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtectRankingEntity item) {
        switch (item.getItemType()) {
            case 0:
                bindTopThree(helper, item);
                break;
            default:
                bindOtherRanks(helper, item);
                break;
        }
    }

    // 绑定前三名数据
    private void bindTopThree(BaseViewHolder helper, ProtectRankingEntity item) {
        // The first slot comes from the bound item, and its level string has to parse as an
        // integer to choose the badge; the sex image shows the man icon only when sex is 1.
        helper.setText(R.id.name_1, item.getNickname())
                .setText(R.id.diam_1, item.getGive_count())
                .setText(R.id.level_1, getContext().getString(R.string.vip_level, item.getLevel()))
                .setImageResource(R.id.sex_1, item.getSex()==1?R.drawable.ic_live_day_man:R.drawable.ic_live_day_woman)
                .setBackgroundResource(R.id.level_1, LiveResourceUtils.getLevelBadge(Integer.parseInt(item.getLevel())));
        ((QiniuDraweeView) helper.getView(R.id.head_1)).setUserImageUrl(item.getHead());

        // With fewer than two entries the second slot is made invisible rather than gone, so it
        // still takes up its space.
        if (getData().size() >= 2) {
            helper.setText(R.id.name_2, getData().get(1).getNickname())
                    .setText(R.id.diam_2, getData().get(1).getGive_count())
                    .setText(R.id.level_2, getContext().getString(R.string.vip_level, getData().get(1).getLevel()))
                    .setImageResource(R.id.sex_2, getData().get(1).getSex()==1? R.drawable.ic_live_day_man:R.drawable.ic_live_day_woman)
                    .setBackgroundResource(R.id.level_2, LiveResourceUtils.getLevelBadge(Integer.parseInt(getData().get(1).getLevel())));
            ((QiniuDraweeView) helper.getView(R.id.head_2)).setUserImageUrl(getData().get(1).getHead());
            helper.getView(R.id.headFrom_2).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.headFrom_2).setVisibility(View.INVISIBLE);
        }
        // The third slot follows the same rule and needs at least three entries.
        if (getData().size() >= 3) {
            helper.setText(R.id.name_3, getData().get(2).getNickname())
                    .setText(R.id.diam_3, getData().get(2).getGive_count())
                    .setText(R.id.level_3, getContext().getString(R.string.vip_level, getData().get(2).getLevel()))
                    .setImageResource(R.id.sex_3, getData().get(2).getSex()==1? R.drawable.ic_live_day_man:R.drawable.ic_live_day_woman)
                    .setBackgroundResource(R.id.level_3, LiveResourceUtils.getLevelBadge(Integer.parseInt(getData().get(2).getLevel())));
            ((QiniuDraweeView) helper.getView(R.id.head_3)).setUserImageUrl(getData().get(2).getHead());
            helper.getView(R.id.headFrom_3).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.headFrom_3).setVisibility(View.INVISIBLE);
        }
    }

    // 绑定第四名及以后的数据
    private void bindOtherRanks(BaseViewHolder helper, ProtectRankingEntity item) {
        // 显示第四名及之后的数据
        if (helper.getAdapterPosition() != 1 && helper.getAdapterPosition() != 2) {
            // Expansion is set on every visible bind because a recycled view may have been
            // collapsed while it sat at position 1 or 2; positions 1 and 2 hold the second and
            // third users already drawn in the header.
            setItemExpanded(helper.itemView, true);
            // Rank is adapter position plus one; for example, position 3 shows "4".
            helper.setText(R.id.tv_name, item.getNickname())
                    .setText(R.id.tv_diam, item.getGive_count())
                    .setText(R.id.tv_loc, helper.getAdapterPosition() + 1 + "")
                    .setText(R.id.tv_level, getContext().getString(R.string.vip_level, item.getLevel()))
                    .setImageResource(R.id.tv_sex, item.getSex()==1?R.drawable.ic_live_day_man:R.drawable.ic_live_day_woman)
                    .setBackgroundResource(R.id.tv_level, LiveResourceUtils.getLevelBadge(Integer.parseInt(item.getLevel())));
            ((QiniuDraweeView) helper.getView(R.id.img_head)).setUserImageUrl(item.getHead());
        } else {
            setItemExpanded(helper.itemView, false);
        }
    }

    /**
     * @param itemView     ItemView
     * @param needExpanded item是否展开显示
     */
    public void setItemExpanded(View itemView, boolean needExpanded) {
        //此方法是控制item高度
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Expanding restores wrap-content height and full width, while collapsing hides the view
        // and sets both sizes to zero so the row takes no space; setLayoutParams at the end makes
        // the view apply the changed values.
        if (needExpanded) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        itemView.setLayoutParams(params);
    }
}
