/*
 * Shows supporter avatars inside a wish row, loading each user's head picture into the image view
 * of item_wish_user_head.
 */
package com.garribex.live.adapter4;

import com.android.liveim.event.UserInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class WishUserHeadAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
	public WishUserHeadAdapter(List<UserInfo> data) {
		super(R.layout.item_wish_user_head, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, UserInfo item) {
		QiniuDraweeView headIcon = helper.getView(R.id.wish_user_head);
		headIcon.setQiniuImageUrl(item.head);
	}
}
