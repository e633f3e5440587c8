/*
 * Binds live-room shop goods in one of two modes, fixed at construction. In anchor mode a row
 * shows the anchor's share of the price beside the listed price, plus a select or selected button
 * chosen by one shared selected flag. Otherwise the row shows a single price. Both modes set the
 * title and main image. Both also register child clicks on the select, anchor-price and selected
 * views, which are handled by whatever listens to the adapter's child clicks.
 */
package com.garribex.live.adapter4;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.LiveRoomShoppingGoodsEntity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class ShopGoodsAdapter extends BaseQuickAdapter<LiveRoomShoppingGoodsEntity.GoodsListBean, BaseViewHolder> {

    private boolean anchorMode;
    /**
     * One flag for all rows, not per item. setSelected only stores it, so rows change on their
     * next bind.
     */
    private boolean selected;

    public ShopGoodsAdapter(boolean anchorMode, List<LiveRoomShoppingGoodsEntity.GoodsListBean> data) {
        super(R.layout.shop_gift_item, data);
        this.anchorMode = anchorMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomShoppingGoodsEntity.GoodsListBean item) {
        if (anchorMode) {
            if (item.isMultiSkuFlag()) {
                // The anchor ratio acts as a percentage of the price. Example: min 100, max 200,
                // ratio 10 gives an anchor range of 100*10*0.01 = 10 to 20, beside a listed range
                // of 100 to 200, each formatted by formatDecimal.
                helper.setText(R.id.live_gift_anchor_price, String.format("¥%s-%s", StringUtils.formatDecimal(item.getMinprice() * item.getAnchorRatio() * 0.01), StringUtils.formatDecimal(item.getMaxprice() * item.getAnchorRatio() * 0.01)))
                        .setText(R.id.live_gift_price, String.format("¥%s-%s", StringUtils.formatDecimal(item.getMinprice()), StringUtils.formatDecimal(item.getMaxprice())));
            } else {
                // A single-SKU item uses its max price for both the anchor share and the listed
                // price.
                helper.setText(R.id.live_gift_anchor_price, String.format("¥%s", StringUtils.formatDecimal(item.getMaxprice() * item.getAnchorRatio() * 0.01)))
                        .setText(R.id.live_gift_price, String.format("¥%s", StringUtils.formatDecimal(item.getMaxprice())));
            }
            // When selected is true, the select button is hidden and the selected button shown;
            // when false, the reverse. The single-price view is hidden in this mode.
            helper.setGone(R.id.live_select_btn, selected)
                    .setGone(R.id.live_gift_price_anchor_layout, false)
                    .setGone(R.id.live_gift_anchor_price, false)
                    .setGone(R.id.live_gift_single_price, true)
                    .setGone(R.id.live_selected_btn, !selected);
        } else {
            // A SKU flag of "0" uses the max price. Any other flag uses the first SKU's price, or
            // the max price when the SKU list is empty or missing.
            if (TextUtils.equals(item.getSkuFlag(), "0")) {
                helper.setText(R.id.live_gift_single_price, String.format("¥%s", StringUtils.formatDecimal(item.getMaxprice())));
            } else {
                helper.setText(R.id.live_gift_single_price, String.format("¥%s", StringUtils.formatDecimal(DataUtils.isListEmpty(item.getSkuList()) ? item.getMaxprice() : item.getSkuList().get(0).getPrice())));
            }
            // Shows the single price and the select button, hides the anchor price layout and
            // anchor price, and clears the listed price text.
            helper.setGone(R.id.live_gift_single_price, false)
                    .setGone(R.id.live_gift_price_anchor_layout, true)
                    .setGone(R.id.live_select_btn, false)
                    .setText(R.id.live_gift_price, "")
                    .setGone(R.id.live_gift_anchor_price, true);
        }

        helper.setText(R.id.live_gift_title, item.getTitle());
        ((QiniuDraweeView) helper.getView(R.id.live_gift_pic)).setImageFromUrl(item.getMainImage());
        // These registrations run in both modes, so the clicks fire whenever the views are
        // visible.
        helper.addOnClickListener(R.id.live_select_btn)
                .addOnClickListener(R.id.live_gift_anchor_price)
                .addOnClickListener(R.id.live_selected_btn);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
