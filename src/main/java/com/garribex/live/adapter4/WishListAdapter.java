/*
 * Feeds banner pages for wish list items. Each page shows the item's picture, a "num/total"
 * progress text and a background that alternates by the item's index.
 */
package com.garribex.live.adapter4;

import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.lib.widget.banner.BaseBannerAdapter;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.SingleWishListItem;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class WishListAdapter extends BaseBannerAdapter<SingleWishListItem> {


    public WishListAdapter(List<SingleWishListItem> data) {
        super(R.layout.item_wish_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleWishListItem item) {
        // indexOf uses equals and returns the first match, so equal items share a background. An
        // item not in the list gets -1, and -1 % 2 is -1, which picks the second background.
        int index = getData().indexOf(item);
        helper.setImageResource(R.id.list_item_bak, index%2==0?R.drawable.wish_list_item_bak_1:R.drawable.wish_list_item_bak_2);
        QiniuDraweeView pic = helper.getView(R.id.item_pic);
        pic.setQiniuImageUrl(item.getPic());
        // For example, num 3 and total 10 show as "3/10".
        helper.setText(R.id.process_tv, String.format("%s/%s",item.getNum(),item.getTotal()));
        helper.itemView.setTag(item);
    }


}
