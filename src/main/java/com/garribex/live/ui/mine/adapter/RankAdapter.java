package com.garribex.live.ui.mine.adapter;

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

    Drawable livingDrawable;
    Drawable idleDrawable;

    /**
     * Bounds are set once here because setCompoundDrawables draws nothing for a drawable without
     * bounds.
     */
    public RankAdapter(Context context, List<RankEntity> data) {
        super(2131493467, data);
        livingDrawable = context.getResources().getDrawable(2131231577);
        livingDrawable.setBounds(0, 0, livingDrawable.getMinimumWidth(), livingDrawable.getMinimumHeight());
        idleDrawable = context.getResources().getDrawable(2131231576);
        idleDrawable.setBounds(0, 0, idleDrawable.getMinimumWidth(), idleDrawable.getMinimumHeight());

    }

    @Override
    protected void convert(BaseViewHolder helper, RankEntity item) {
        helper.itemView.setTag(item);
        helper.itemView.setOnClickListener(this);

        // Gender 0 gets one icon; any other value gets the other.
        helper.setImageResource(2131297624, item.getGender() == 0 ? 2131231773 : 2131231774);
        helper.setText(2131297623, item.getNickname());
        helper.setText(2131297625, getContext().getResources().getString(2131755648, item.getGuardEndTime()));
        helper.setText(2131297620, getContext().getResources().getString(2131755556, item.getLevel()));
        helper.setTextColor(2131297620, ContextCompat.getColor(getContext(), LiveResourceUtils.getLevelTextColor(Integer.valueOf(item.getLevel()))));
        helper.setBackgroundResource(2131297620, LiveResourceUtils.getLevelBadge(Integer.valueOf(item.getLevel())));
        QiniuDraweeView userIcon = (QiniuDraweeView) helper.getView(2131297621);
        // An empty head URL falls back to a bundled default image.
        if (TextUtils.isEmpty(item.getHead())) {
            userIcon.setImageFromResource(2131231154);
        } else {
            userIcon.setUserImageUrl(item.getHead());
        }
        TextView anchorState = (TextView) helper.getView(2131297622);
        // Anchor state "1" means live: selected, live icon and live text. Any other value gets the
        // idle icon and text. A null state throws NullPointerException here.
        anchorState.setSelected(item.getAnchorState().equals("1"));
        if (item.getAnchorState().equals("1")) {
            anchorState.setCompoundDrawables(livingDrawable, null, null, null);
            anchorState.setText(getContext().getString(2131755908));
        } else {
            anchorState.setCompoundDrawables(idleDrawable, null, null, null);
            anchorState.setText(getContext().getString(2131755614));
        }
    }


    @Override
    public void onClick(View v) {
        RankEntity item = (RankEntity) v.getTag();
        // This uses the same "1" test as r, so a row showing the live badge always opens the live
        // room and any other row opens the homepage.
        if (item.getAnchorState().equals("1")) {
            LiveRoomActivity.launchAudience(getContext(), item.getUserId(), item.getHead(), item.getRoomNo());
        } else {
            HomepageActivity.start(getContext(), item.getUserId());
        }
    }
}
