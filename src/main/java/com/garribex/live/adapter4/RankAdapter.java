/*
 * Binds a ranking list with two row layouts: type 0 uses the top-three header and any other type
 * uses the regular row. The header fills first place from its own item, and second and third place
 * from entries 1 and 2 of the data list. Because of that, the regular rows at adapter positions 1
 * and 2 are collapsed to zero size so those users are not shown twice. Every follow button calls
 * the shared AttentionPresenter with the row's user id. Every avatar stores its entity as a tag,
 * so the single onClick handler can open that user's homepage.
 */
package com.garribex.live.adapter4;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.home.presenter.AttentionPresenter;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.home.entity.RankEntity;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

/**
 * 榜单列表适配器
 */
public class RankAdapter extends BaseMultiItemQuickAdapter<RankEntity, BaseViewHolder> implements View.OnClickListener {

    /**
     * Receives all follow requests. The adapter never changes an entity's attention flag itself,
     * so a button's label changes only when the data is bound again.
     */
    private AttentionPresenter followListener;

    /**
     * RankEntity.getItemType decides which of these two layouts a row uses.
     */
    public RankAdapter(List<RankEntity> data, AttentionPresenter followListener) {
        super(data);
        addItemType(1, R.layout.item_fragment_rank_other);
        addItemType(0, R.layout.item_fragment_rank_top_3);
        this.followListener = followListener;
    }

    //1.关注 0.未关注
    private void follow(final RankEntity entity){
        // The second argument is always 1, so this only ever asks to follow and never to unfollow.
        followListener.followUser(entity.getUserId(), 1);
    }
    //前三名
    private void bindTopThree(final BaseViewHolder holder,final RankEntity entity){
        // The level must be a numeric string: parseInt throws NumberFormatException on values such
        // as "" or "Lv3". The same holds for the second and third slots.
        holder.setText(R.id.tv_fragment_rank_top_3_first_name, entity.getNickname())
                .setText(R.id.tv_fragment_rank_top_3_first_price, entity.getTotal())
                .setText(R.id.tv_fragment_rank_top_3_first_level, getContext().getString(R.string.live_unit_level, entity.getLevel()))
                .setBackgroundResource(R.id.tv_fragment_rank_top_3_first_level, LiveResourceUtils.getLevelBadge(Integer.parseInt(entity.getLevel())));
        final QiniuDraweeView draweeView = (QiniuDraweeView) holder.getView(R.id.sdv_fragment_rank_top_3_first_head);
        draweeView.setUserImageUrl(entity.getHead());
        //前三名关注操作
        TextView tvTopThreeFirst = ((TextView) holder.getView(R.id.tv_fragment_rank_top_3_first_follow));
        // An attention value of 0 means not followed: the button is enabled and shows the follow
        // text and icon. Any other value disables it, shows "followed" and clears the icon by
        // passing 0 as the drawable.
        holder.getView(R.id.tv_fragment_rank_top_3_first_follow).setEnabled(entity.getAttention() == 0);
        holder.setText(R.id.tv_fragment_rank_top_3_first_follow, LiveApplication.getInstance().getString(entity.getAttention() == 0 ? R.string.common_follow : R.string.common_followed));
        tvTopThreeFirst.setCompoundDrawablesRelativeWithIntrinsicBounds(entity.getAttention() == 0 ? R.drawable.ic_follow : 0, 0, 0, 0);
        holder.setOnClickListener(R.id.tv_fragment_rank_top_3_first_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow(entity);
            }
        });
        // onClick reads this tag to open the first-place user's homepage.
        draweeView.setTag(entity);
        draweeView.setOnClickListener(this);
        //当有第二队用户数据
        if(getData().size() >= 2){
            // Read straight from the list rather than from the bound item, so first place is taken
            // to be entry 0.
            final RankEntity second = getData().get(1);
            holder.setText(R.id.tv_fragment_rank_top_3_second_name, second.getNickname())
                    .setText(R.id.tv_fragment_rank_top_3_second_price, second .getTotal())
                    .setText(R.id.tv_fragment_rank_top_3_second_level, getContext().getString(R.string.live_unit_level, second.getLevel()))
                    .setBackgroundResource(R.id.tv_fragment_rank_top_3_second_level, LiveResourceUtils.getLevelBadge(Integer.parseInt(second.getLevel())))
                    .setGone(R.id.ll_fragment_rank_top_3_second_level, false)
                    .setGone(R.id.tv_fragment_rank_top_3_second_price, false)
                    .setGone(R.id.tv_fragment_rank_top_3_second_follow, false)
                    .setGone(R.id.iv_fragment_rank_top_3_second_crown, true);
            final QiniuDraweeView sdvHead2 = (QiniuDraweeView) holder.getView(R.id.sdv_fragment_rank_top_3_second_head);
            sdvHead2.setUserImageUrl(second.getHead());
            holder.getView(R.id.fl_fragment_rank_top_3_second_head).setVisibility(View.VISIBLE);
            sdvHead2.setVisibility(View.VISIBLE);
            //关注
            holder.getView(R.id.tv_fragment_rank_top_3_second_follow).setEnabled(second.getAttention() == 0);
            holder.setText(R.id.tv_fragment_rank_top_3_second_follow, LiveApplication.getInstance().getString(second.getAttention() == 0 ? R.string.common_follow : R.string.common_followed));
            ((TextView) holder.getView(R.id.tv_fragment_rank_top_3_second_follow)).setCompoundDrawablesRelativeWithIntrinsicBounds(second.getAttention() == 0 ? R.drawable.ic_follow : 0, 0, 0, 0);
            holder.setOnClickListener(R.id.tv_fragment_rank_top_3_second_follow, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow(second);
                }
            });
            sdvHead2.setTag(second);
            sdvHead2.setOnClickListener(this);
        }else {
            holder.getView(R.id.ll_fragment_rank_top_3_second_level).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_fragment_rank_top_3_second_price).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_fragment_rank_top_3_second_follow).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_fragment_rank_top_3_second_crown).setVisibility(View.VISIBLE);
            // Clears the name so a recycled header does not show the user from an earlier bind.
            holder.setText(R.id.tv_fragment_rank_top_3_second_name, "");
            QiniuDraweeView emptyHead2 = (QiniuDraweeView) holder.getView(R.id.sdv_fragment_rank_top_3_second_head);
            // Cleared so the hidden avatar carries no stale entity from an earlier bind.
            emptyHead2.setTag(null);
            emptyHead2.setVisibility(View.INVISIBLE);
        }
        //当有第三队用户数据
        if(getData().size() >= 3){
            final RankEntity third = getData().get(2);
            holder.setText(R.id.tv_fragment_rank_top_3_third_name, third.getNickname())
                    .setText(R.id.tv_fragment_rank_top_3_third_price, third .getTotal())
                    .setText(R.id.tv_fragment_rank_top_3_third_level, getContext().getString(R.string.live_unit_level, third.getLevel()))
                    .setBackgroundResource(R.id.tv_fragment_rank_top_3_third_level, LiveResourceUtils.getLevelBadge(Integer.parseInt(third.getLevel())))
                    .setGone(R.id.ll_fragment_rank_top_3_third_level, false)
                    .setGone(R.id.tv_fragment_rank_top_3_third_price, false)
                    .setGone(R.id.tv_fragment_rank_top_3_third_follow, false)
                    .setGone(R.id.iv_fragment_rank_top_3_third_crown, true);
            final QiniuDraweeView sdvHead3 = (QiniuDraweeView) holder.getView(R.id.sdv_fragment_rank_top_3_third_head);
            sdvHead3.setUserImageUrl(third.getHead());
            holder.getView(R.id.fl_fragment_rank_top_3_third_head).setVisibility(View.VISIBLE);
            sdvHead3.setVisibility(View.VISIBLE);
            //关注
            holder.getView(R.id.tv_fragment_rank_top_3_third_follow).setEnabled(third.getAttention() == 0);
            holder.setText(R.id.tv_fragment_rank_top_3_third_follow, LiveApplication.getInstance().getString(third.getAttention() == 0 ? R.string.common_follow : R.string.common_followed));
            ((TextView) holder.getView(R.id.tv_fragment_rank_top_3_third_follow)).setCompoundDrawablesRelativeWithIntrinsicBounds(third.getAttention() == 0 ? R.drawable.ic_follow : 0, 0, 0, 0);
            holder.setOnClickListener(R.id.tv_fragment_rank_top_3_third_follow, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow(third);
                }
            });
            sdvHead3.setTag(third);
            sdvHead3.setOnClickListener(this);
        }else {
            holder.getView(R.id.ll_fragment_rank_top_3_third_level).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_fragment_rank_top_3_third_price).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_fragment_rank_top_3_third_follow).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_fragment_rank_top_3_third_crown).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_fragment_rank_top_3_third_name, "");
            QiniuDraweeView emptyHead3 = (QiniuDraweeView) holder.getView(R.id.sdv_fragment_rank_top_3_third_head);
            emptyHead3.setTag(null);
            emptyHead3.setVisibility(View.INVISIBLE);
        }
    }
    //其他设置
    private void bindOtherItem(BaseViewHolder holder,final RankEntity entity){
        //前三名设置gone
        if(holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 2){
            setItemVisible(holder.itemView,false);
        }else {
            setItemVisible(holder.itemView,true);
            /*
            *数据绑定
            * */
            holder.setText(R.id.tv_fragment_rank_other_name, entity.getNickname())
                    .setText(R.id.tv_fragment_rank_other_sort, "" + (holder.getAdapterPosition() + 1))
                    .setText(R.id.tv_fragment_rank_other_level, getContext().getResources().getString(R.string.live_unit_level, entity.getLevel()))
                    .setTextColor(R.id.tv_fragment_rank_other_level, ContextCompat.getColor(getContext(), LiveResourceUtils.getLevelTextColor(Integer.valueOf(entity.getLevel()))))
                    .setBackgroundResource(R.id.tv_fragment_rank_other_level, LiveResourceUtils.getLevelBadge(Integer.valueOf(entity.getLevel())));
            holder.setText(R.id.tv_fragment_rank_other_price, entity .getTotal());
            QiniuDraweeView draweeView = (QiniuDraweeView) holder.getView(R.id.sdv_fragment_rank_other_head);
            /*
            * 关注
            * */
            holder.getView(R.id.tv_fragment_rank_other_follow).setEnabled(entity.getAttention() == 0);
            holder.setText(R.id.tv_fragment_rank_other_follow, LiveApplication.getInstance().getString(entity.getAttention() == 0 ? R.string.common_follow : R.string.common_followed));
            ((TextView) holder.getView(R.id.tv_fragment_rank_other_follow)).setCompoundDrawablesRelativeWithIntrinsicBounds(entity.getAttention() == 0 ? R.drawable.ic_follow : 0, 0, 0, 0);
            holder.setOnClickListener(R.id.tv_fragment_rank_other_follow, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    follow(entity);
                }
            });
            // A null or empty head URL falls back to the default avatar. The top-three slots pass
            // the URL through without this check.
            if(TextUtils.isEmpty(entity.getHead())) {
                draweeView.setImageFromResource(R.drawable.ic_default_user);
            }else {
                draweeView.setUserImageUrl(entity.getHead());
            }
            draweeView.setTag(entity);
            draweeView.setOnClickListener(this);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, RankEntity item) {
        // Type 0 gets the header binding and every other type gets the regular row binding.
        if(item.getItemType() == 0){
            bindTopThree(helper,item);
        }else {
            bindOtherItem(helper,item);
        }
    }
    /**
     * Shown rows get a fixed 76dp height and full width. Hidden rows get zero width and height as
     * well as GONE, so they take no space in the list. Restoring the size matters when a recycled,
     * hidden view is reused for a normal row.
     */
    public void setItemVisible(View itemView, boolean visible) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visible) {
            param.height = DensityUtils.dp2px(getContext(), 76.0F);
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        itemView.setLayoutParams(param);
    }

    @Override
    public void onClick(View v) {
        // The binding code sets this tag to the row's entity.
        RankEntity entity = (RankEntity) v.getTag();
        // Only avatar views are matched here; the follow buttons have their own listeners.
        switch (v.getId()){
            case R.id.sdv_fragment_rank_top_3_second_head:
            case R.id.sdv_fragment_rank_top_3_first_head:
            case R.id.sdv_fragment_rank_top_3_third_head:
            case R.id.sdv_fragment_rank_other_head:
                HomepageActivity.start(getContext(), entity.getUserId());
                break;
        }
    }
}
