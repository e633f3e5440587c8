/*
 * Shows store items in an adapter built with no initial data. Each row shows an image, level name,
 * name, price and a corner icon chosen by level. A click on the whole row goes to the
 * GoodsClickListener set through setOnGoodsClickListener, always with 0 as the position argument.
 */
package com.garribex.live.store.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.ui.store.entity.GoodsEntity;
import com.garribex.live.widget.QiniuDraweeView;

public class StoreGoodsAdapter extends BaseQuickAdapter<GoodsEntity.ShopListBean, BaseViewHolder> {
  protected GoodsClickListener<GoodsEntity.ShopListBean> listener;

  public StoreGoodsAdapter() {
    super(R.layout.item_store_goods, null);
  }

  @Override
  protected void convert(BaseViewHolder helper, GoodsEntity.ShopListBean item) {
    QiniuDraweeView goodsImg = helper.getView(R.id.view_store_goods_adapter);
    goodsImg.setQiniuImageUrl(item.getImgUrl());

    helper.setText(R.id.title, item.getLevelName());
    // Type 1 shows fixed placeholder text in place of the real name and price.
    if (item.getType() == 1) {
      helper.setText(R.id.name, "神秘车型");
      helper.setText(R.id.price, "xxxxxx");
    } else {
      helper.setText(R.id.name, item.getName());
      helper.setText(R.id.price, item.getPrice() + "");
    }

    ImageView img = helper.getView(R.id.leftTopIcon);
    // Levels 0 to 3 each pick an icon, and any other level sets none, so a recycled row keeps the
    // icon it had before.
    switch (item.getLevel()) {
      case 0:
        img.setImageResource(R.drawable.ic_img_3);
        break;
      case 1:
        img.setImageResource(R.drawable.ic_img);
        break;
      case 2:
        img.setImageResource(R.drawable.ic_img_4);
        break;
      case 3:
        img.setImageResource(R.drawable.ic_img_2);
        break;
    }

    // A new listener object is created on every bind. It reads the listener field at click time,
    // so a listener set after binding is still used.
    helper.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null)
          listener.onGoodsClick(helper, item, 0);
      }
    });
  }

  public void setOnGoodsClickListener(GoodsClickListener<GoodsEntity.ShopListBean> listener) {
    this.listener = listener;
  }

  public interface GoodsClickListener<T> {
    void onGoodsClick(RecyclerView.ViewHolder itemHolder, T item, int pos);
  }

}
