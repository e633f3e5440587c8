/*
 * Lists shop goods for a live room with price, anchor earnings, title, image and a check icon.
 * goodsEntity holds the ids already chosen, and an item whose goods id is in that list gets the
 * checked icon. Replacing it through setGoodsEntity redraws every row.
 */
package com.garribex.live.store.adapter;

import com.galreren.live.R;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.ui.live.entity.LiveRoomShoppingGoodsEntity;
import com.garribex.live.ui.store.entity.ShopGoodsEntity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveGoodsAdapter extends BaseQuickAdapter<ShopGoodsEntity.RecordsBean, BaseViewHolder> {

    private LiveRoomShoppingGoodsEntity goodsEntity;

    public LiveGoodsAdapter( List<ShopGoodsEntity.RecordsBean> data,LiveRoomShoppingGoodsEntity entity) {
        super(R.layout.item_live_goods, data);
        this.goodsEntity = entity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsEntity.RecordsBean item) {
        // For single-spec items, earnings are anchorRatio percent of the sell price. For example,
        // a ratio of 20 and a price of "50" give 20 × 0.01 × 50 = 10.
        if (item.getSkuFlag() == 0){//0-单规格
            helper.setText(R.id.tv_sell_price, "¥"+item.getSellPrice());
            helper.setText(R.id.tv_anchor_ratio, "¥"+StringUtils.formatDecimal(item.getAnchorRatio() * 0.01 * DataUtils.parseDoubleSafe(item.getSellPrice())));
        }else {
            // Otherwise the sku prices give a min-max range, and earnings are the same percentage
            // of each end. For example, prices 30 and 80 with ratio 10 show 3-8. Collections.min
            // and max throw NoSuchElementException when the sku list is empty.
            List<Double> ps = new ArrayList<>();
            for (int i = 0; i < item.getSkuList().size();i++){
                ps.add(item.getSkuList().get(i).getPrice());
            }
            double max = Collections.max(ps);
            double min = Collections.min(ps);

            helper.setText(R.id.tv_sell_price, "¥"+StringUtils.formatDecimal(min)+"-"+StringUtils.formatDecimal(max));
            helper.setText(R.id.tv_anchor_ratio, "¥"+StringUtils.formatDecimal(min * (item.getAnchorRatio() * 0.01)) +"-"+ StringUtils.formatDecimal(max * (item.getAnchorRatio() * 0.01)));
        }


        helper.setText(R.id.tv_title_2, item.getTitle());
        QiniuDraweeView goodsImg = helper.getView(R.id.iv_item_shop_search_anchor_head);
        goodsImg.setUserImageUrl(item.getMainImage());

        ImageView checkbox = helper.getView(R.id.iv_item_shop_search_anchor);
        // When the id list is empty the icon is not set at all, so a recycled row keeps its
        // previous icon.
        if (!DataUtils.isListEmpty(goodsEntity.getIdsList())) {
            int checkSrc = R.drawable.ic_check_src;
            if(goodsEntity.getIdsList().contains(item.getGoodsId())){
                checkSrc = R.drawable.ic_check_src_2;
            }
            checkbox.setImageResource(checkSrc);
        }
        helper.getView(R.id.iv_item_shop_search_anchor).setTag(item);
        // Clicks on the check icon go to the child click listener, with the position read at click
        // time.
        helper.getView(R.id.iv_item_shop_search_anchor).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
    }

    public void setGoodsEntity(LiveRoomShoppingGoodsEntity goodsEntity) {
        this.goodsEntity = goodsEntity;
        notifyDataSetChanged();
    }
    
}
