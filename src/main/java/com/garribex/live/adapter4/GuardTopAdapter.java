/*
 * Binds guard ranking rows: name, monthly and total contribution, sex and level badges, an
 * optional medal, the avatar, and a rank badge for the first three places.
 */
package com.garribex.live.adapter4;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.GuardEntity;
import com.garribex.live.utils.LiveResourceUtils;
import com.garribex.live.utils.NumberFormatUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class GuardTopAdapter extends BaseQuickAdapter<GuardEntity.TopListBean, BaseViewHolder> {
	public GuardTopAdapter(List<GuardEntity.TopListBean> data) {
		super(R.layout.item_guard_top, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, GuardEntity.TopListBean item) {
		helper.setText(R.id.uname, item.getNickname())
				.setText(R.id.month_contribution, getContext().getString(R.string.month_contribution, NumberFormatUtils.formatNumber(item.getMonthNum(), 1)))
				.setText(R.id.contribution, "累计 " + NumberFormatUtils.formatNumber(item.getAllNum(), 1))
				.setImageResource(R.id.sex, item.getSex() == 1 ? R.drawable.icon_status_male : R.drawable.icon_status_female)
				.setText(R.id.user_level, String.format(getContext().getString(R.string.formatter_level_badge), item.getLevel() + ""))
				.setBackgroundResource(R.id.user_level, LiveResourceUtils.getLevelBadge(item.getLevel()))
				.setGone(R.id.medal_icon, !(!TextUtils.isEmpty(item.getMedalPic())));
		QiniuDraweeView head = helper.getView(R.id.user_head);
		head.setUserImageUrl(item.getHead());
		QiniuDraweeView icon = helper.getView(R.id.medal_icon);
		icon.setQiniuImageUrl(item.getMedalPic());
		// The rank is the item's index in the data list, which is the first equal entry if
		// duplicates exist. Positions 0 to 2 show the badge and later ones hide it.
		int pos = getData().indexOf(item);
		helper.setGone(R.id.guard_rank, !(pos < 3));
		helper.setImageResource(R.id.guard_rank, LiveResourceUtils.getRankBadge(pos));
		// Only first place gets extra left and bottom padding of 4 and 5 dp. Other rows reset it
		// to zero because the view may be recycled from the first row.
		if (pos == 0) {
			helper.getView(R.id.guard_rank).setPadding(DensityUtils.dp2px(getContext(), 4f), 0, 0, DensityUtils.dp2px(getContext(), 5f));
		} else {
			helper.getView(R.id.guard_rank).setPadding(0, 0, 0, 0);
		}
	}
}
