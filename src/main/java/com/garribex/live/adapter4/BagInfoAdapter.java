/*
 * Binds each bag entry to an item_bag_card view, showing the gift picture, a name-and-quantity
 * line and the prize text.
 */
package com.garribex.live.adapter4;

import com.garribex.live.R;
import com.garribex.live.ui.live.entity.BagInfoEntity;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class BagInfoAdapter extends BaseCardAdapter<BagInfoEntity.ListBean> {
	public BagInfoAdapter(List<BagInfoEntity.ListBean> data) {
		super(R.layout.item_bag_card, data);
	}

	@Override
	protected void convert(CardViewHolder helper, BagInfoEntity.ListBean listBean) {
		// The quantity is appended with no space, so name "Rose" with 3 pieces reads "Rosex3".
		helper.setImageUrl(R.id.bag_gift_image, listBean.getGift_pic())
				.setText(R.id.num, listBean.getGift_name() + "x" + listBean.getCommodity_num())
				.setText(R.id.tips, listBean.getPrize());
	}
}
