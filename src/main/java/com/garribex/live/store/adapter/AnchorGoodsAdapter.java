/*
 * Lists an anchor's goods with title, price, sales count, earnings range and image, and changes
 * which parts show by a mode set through setMode. Four views in each row carry the item as their
 * tag and forward clicks as child clicks with the current adapter position. The mode starts at 0
 * and affects only rows bound after it changes, because setMode does not refresh the list.
 */
package com.garribex.live.store.adapter;

import com.galreren.live.R;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.ui.store.entity.AnchorGoodsEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class AnchorGoodsAdapter extends BaseQuickAdapter<AnchorGoodsEntity.GoodsListBean, BaseViewHolder> {
  private int mode;

  public AnchorGoodsAdapter(List<AnchorGoodsEntity.GoodsListBean> data) {
    super(R.layout.item_anchor_goods, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, AnchorGoodsEntity.GoodsListBean item) {
    // The R.id.view_anchor_goods_adapter view is shown only outside modes 0 and 2. The R.id.view_anchor_goods_adapter_2 view is hidden in
    // mode 2.
    helper.setText(R.id.tv_title, item.getTitle())
            .setGone(R.id.view_anchor_goods_adapter, !(mode == 0 || mode == 2 || mode == 2 ? false : true))

            .setGone(R.id.view_anchor_goods_adapter_2, !(mode != 2));
    if (mode == 2) {
      // Mode 2 shows the minimum price and every other mode shows the price range text, both after
      // a yuan sign.
      helper.setText(R.id.tv_mini_price, "¥" + item.getMiniPrice());
    } else {
      helper.setText(R.id.tv_mini_price, "¥" +item.getPriceScope());
    }

    helper.setText(R.id.tv_string_5, getContext().getString(R.string.sell_num_format, item.getSellNum()));
    helper.setText(R.id.tv_string_4, getContext().getString(R.string.earn_scope_format, item.getEarnScope()));

    ImageView checkbox = helper.getView(R.id.cb_select);
    // The checkbox shows only in modes 0 and 4, and its selected state follows selectFlag. A
    // change of selection therefore needs the item updated and the row rebound.
    checkbox.setVisibility((mode == 0 || mode == 4) ? View.VISIBLE : View.GONE);
    checkbox.setSelected(item.isSelectFlag());

    QiniuDraweeView goodsImg = helper.getView(R.id.view_anchor_goods_adapter_3);
    goodsImg.setQiniuImageUrl(item.getMainImage());

    helper.getView(R.id.cb_select).setTag(item);
    // The position is read when the click happens, not at bind time, so it follows moves in the
    // list.
    helper.getView(R.id.cb_select).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));

    helper.getView(R.id.view_anchor_goods_adapter).setTag(item);
    helper.getView(R.id.view_anchor_goods_adapter).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));

    helper.getView(R.id.tv_string_4).setTag(item);
    helper.getView(R.id.tv_string_4).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));

    helper.getView(R.id.view_store_management_fragment).setTag(item);
    helper.getView(R.id.view_store_management_fragment).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
  }

  public void setMode(int mode) {
    this.mode = mode;
  }
}
