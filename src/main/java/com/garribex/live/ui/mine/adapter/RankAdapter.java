/*
 * Binds ranking rows with gender icon, name, guard end time, level badge, avatar and a live or
 * idle state label. Two state drawables are loaded and sized once in the constructor and shared by
 * every row. Each row carries its entity as tag with the adapter as click listener, so onClick
 * sends a live anchor to their room and anyone else to their homepage.
 */
package com.garribex.live.ui.mine.adapter;

import com.galreren.live.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.home.entity.RankEntity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

/**
 * 榜单列表适配器
 */
public class RankAdapter extends BaseQuickAdapter<RankEntity, BaseViewHolder> implements View.OnClickListener {

    /**
     * Used as the left compound drawable of the state label; one instance of each is reused across
     * all rows.
     */
    Drawable livingDrawable;
    Drawable idleDrawable;

    /**
     * Bounds are set once here because setCompoundDrawables draws nothing for a drawable without
     * bounds.
     */
    public RankAdapter(Context context, List<RankEntity> data) {
        super(R.layout.item_my_guard, data);
        livingDrawable = context.getResources().getDrawable(R.drawable.ic_living_drawable);
        livingDrawable.setBounds(0, 0, livingDrawable.getMinimumWidth(), livingDrawable.getMinimumHeight());
        idleDrawable = context.getResources().getDrawable(R.drawable.ic_idle_drawable);
        idleDrawable.setBounds(0, 0, idleDrawable.getMinimumWidth(), idleDrawable.getMinimumHeight());

    }

    @Override
    protected void convert(BaseViewHolder helper, RankEntity item) {
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this);

        // Gender 0 picks the on icon, and any other value picks the off icon.
        helper.setImageResource(R.id.item_my_guard_sex_iv, item.getGender() == 0 ? R.drawable.ic_item_my_guard_sex_iv_on : R.drawable.ic_item_my_guard_sex_iv_off);
        helper.setText(R.id.item_my_guard_name_tv, item.getNickname());
        helper.setText(R.id.item_my_guard_time_tv, getContext().getResources().getString(R.string.guard_end_time_format, item.getGuardEndTime()));
        helper.setText(R.id.item_my_guard_grade_tv, getContext().getResources().getString(R.string.level_format, item.getLevel()));
        // Level must be a numeric string: Integer.valueOf feeds the colour and badge lookups and
        // throws NumberFormatException otherwise.
        helper.setTextColor(R.id.item_my_guard_grade_tv, ContextCompat.getColor(getContext(), LiveResourceUtils.getLevelTextColor(Integer.valueOf(item.getLevel()))));
        helper.setBackgroundResource(R.id.item_my_guard_grade_tv, LiveResourceUtils.getLevelBadge(Integer.valueOf(item.getLevel())));
        QiniuDraweeView userIcon = helper.getView(R.id.item_my_guard_head_iv);
        // An empty head falls back to the bundled default icon instead of loading a URL.
        if (TextUtils.isEmpty(item.getHead())) {
            userIcon.setImageFromResource(R.drawable.ic_user_icon);
        } else {
            userIcon.setUserImageUrl(item.getHead());
        }
        TextView anchorState = helper.getView(R.id.item_my_guard_living_tv);
        // anchorState is compared as the string 1, so a null state throws NullPointerException
        // here. The selected flag lets the label's selector follow the same test.
        anchorState.setSelected(item.getAnchorState().equals("1"));
        if (item.getAnchorState().equals("1")) {
            anchorState.setCompoundDrawables(livingDrawable, null, null, null);
            anchorState.setText(getContext().getString(R.string.rank_text));
        } else {
            anchorState.setCompoundDrawables(idleDrawable, null, null, null);
            anchorState.setText(getContext().getString(R.string.anchor_state));
        }
    }


    @Override
    public void onClick(View v) {
        RankEntity item = (RankEntity) v.getTag();
        // This uses the same "1" test as convert, so a row showing the live badge always opens the live
        // room and any other row opens the homepage.
        if (item.getAnchorState().equals("1")) {
            LiveRoomActivity.launchAudience(getContext(), item.getUserId(), item.getHead(), item.getRoomNo());
        } else {
            HomepageActivity.start(getContext(), item.getUserId());
        }
    }
}
