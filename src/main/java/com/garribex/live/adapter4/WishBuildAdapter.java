/*
 * Binds each wish row: title, gift icon, return way, a progress bar toward the target count, a
 * nested horizontal list of supporter heads, and an action button whose visibility and text depend
 * on ownerMode.
 */
package com.garribex.live.adapter4;

import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.WishBuild;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class WishBuildAdapter extends BaseQuickAdapter<WishBuild, BaseViewHolder> {

	boolean ownerMode;

	public WishBuildAdapter(boolean ownerMode, List<WishBuild> data) {
		super(R.layout.item_wish_build, data);
		addChildClickViewIds(R.id.btn_do_wish_build);

		this.ownerMode = ownerMode;
	}

	@Override
	protected void convert(BaseViewHolder helper, WishBuild item) {
		// Each bind creates a new layout manager and a new WishUserHeadAdapter for the nested
		// list, fed with the item's headList.
		RecyclerView headList = helper.getView(R.id.user_head_list);
		headList.setLayoutManager(
				new LinearLayoutManager(helper.itemView.getContext(), RecyclerView.HORIZONTAL, false));
		// The shown count is capped at the target, so 12 gifts against a total of 10 shows 10 and
		// a full bar.
		int giftCount = Math.min(item.getGiftCount(), item.getTotalCount());
		WishUserHeadAdapter adapter = new WishUserHeadAdapter(item.headList);
		headList.setAdapter(adapter);
		helper.getView(R.id.icon).setSelected(item.isCompleted());
		helper.getView(R.id.wish_title).setSelected(item.isCompleted());
		helper.setText(R.id.wish_title,
				item.isCompleted() ? "已完成" : "心愿" + (helper.getAdapterPosition() + 1));
		helper.setText(R.id.total_count, item.getTotalCount() + "");
		// The button shows for viewers, and for the owner only once the wish is completed, when it
		// reads "再次许愿". For the owner's unfinished wish it is hidden.
		helper.setGone(R.id.btn_do_wish_build, !(!ownerMode || (ownerMode && item.isCompleted())));
		helper.setText(R.id.btn_do_wish_build, ownerMode && item.isCompleted()
				? "再次许愿"
				: "帮Ta实现");
		QiniuDraweeView giftIcon = helper.getView(R.id.wish_gift_icon);
		giftIcon.setAutoPlayAnimation(true);
		giftIcon.setQiniuImageUrl(item.getGiftHead());
		helper.setGone(R.id.return_way, !(!TextUtils.isEmpty(item.getReturnWay())));
		helper.setText(R.id.return_way, "回报方式:" + item.getReturnWay());
		helper.setText(R.id.target, giftCount+"");
		ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progressbar);
		progressBar.setMax(item.getTotalCount());
		progressBar.setProgress(giftCount);

	}
}
