package com.garribex.live.adapter4;

import android.content.Context;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.WishBuild;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class WishBuildSummaryAdapter extends b_2<WishBuild, c_2> {
	public WishBuildSummaryAdapter(List<WishBuild> data) {
		super(R.layout.item_wish_build_summary, data);
	}

	@Override
	protected void r(c_2 helper, WishBuild item) {
		Context ctx = helper.itemView.getContext();
		QiniuDraweeView icon = helper.d(R.id.wish_summary_icon);
		icon.setAutoPlayAnimation(true);
		icon.setQiniuImageUrl(item.getGiftHead());
		helper.l(R.id.desc,
				ctx.getString(R.string.wish_build_item_desc, (helper.getAdapterPosition() + 1) + "", item.getGiftName()));
		helper.l(R.id.return_way,
				ctx.getString(R.string.wish_build_return_way, item.getReturnWay()));
		// Clamped like the progress in the wish list, e.g. 15 of 10 is passed as 10 and 10.
		int giftCount = Math.min(item.getGiftCount(), item.getTotalCount());
		helper.n(R.id.auth_status, item.isCompleted());
		helper.l(R.id.wish_summary_target, ctx.getString(R.string.wish_build_gift_target, giftCount + "", item.getTotalCount() + ""));
		helper.a(R.id.btn_view);
	}
}
