/*
 * Summarizes each wish in one row: an animated gift icon, a description with its 1-based position
 * and gift name, the return way, a completed marker and a count-of-target line.
 */
package com.garribex.live.adapter4;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.WishBuild;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class WishBuildSummaryAdapter extends BaseQuickAdapter<WishBuild, BaseViewHolder> {
	public WishBuildSummaryAdapter(List<WishBuild> data) {
		super(R.layout.item_wish_build_summary, data);
		addChildClickViewIds(R.id.btn_view);
	}

	@Override
	protected void convert(BaseViewHolder helper, WishBuild item) {
		Context ctx = helper.itemView.getContext();
		QiniuDraweeView icon = helper.getView(R.id.wish_summary_icon);
		icon.setAutoPlayAnimation(true);
		icon.setQiniuImageUrl(item.getGiftHead());
		helper.setText(R.id.desc,
				ctx.getString(R.string.wish_build_item_desc, (helper.getAdapterPosition() + 1) + "", item.getGiftName()));
		helper.setText(R.id.return_way,
				ctx.getString(R.string.wish_build_return_way, item.getReturnWay()));
		// The count is capped at the total, so 7 gifts against a total of 5 passes "5" and "5" to
		// the target string.
		int giftCount = Math.min(item.getGiftCount(), item.getTotalCount());
		// The auth_status view is shown only for completed wishes.
		helper.setGone(R.id.auth_status, !item.isCompleted());
		helper.setText(R.id.wish_summary_target, ctx.getString(R.string.wish_build_gift_target, giftCount + "", item.getTotalCount() + ""));
	}
}
