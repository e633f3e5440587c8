package com.garribex.live.adapter4;

import com.android.liveim.event.UserInfo;
import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.garribex.live.R;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

/**
 * One row per UserInfo, showing only the image at item.head.
 */
public class WishUserHeadAdapter extends b_2<UserInfo, c_2> {
	public WishUserHeadAdapter(List<UserInfo> data) {
		super(R.layout.item_wish_user_head, data);
	}

	@Override
	protected void r(c_2 helper, UserInfo item) {
		QiniuDraweeView headIcon = helper.d(R.id.wish_user_head);
		headIcon.setQiniuImageUrl(item.head);
	}
}
