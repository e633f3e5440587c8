package com.garribex.live.store.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.ui.store.entity.AnchorGoodsEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class AnchorGoodsAdapter extends BaseQuickAdapter<AnchorGoodsEntity.GoodsListBean, BaseViewHolder> {
  /**
   * Mode defaults to 0 and is read only while binding.
   */
  private int mode;

  public AnchorGoodsAdapter(List<AnchorGoodsEntity.GoodsListBean> data) {
    super(2131493522, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, AnchorGoodsEntity.GoodsListBean item) {
    // The 2131297472 view is shown only outside modes 0 and 2. The 2131298480 view is hidden in
    // mode 2.
    helper.setText(2131299249, item.getTitle())
            .setGone(2131297472, !(mode == 0 || mode == 2 || mode == 2 ? false : true))

            .setGone(2131298480, !(mode != 2));
    // Mode 2 shows the minimum price; other modes show the price range.
    if (mode == 2) {
      helper.setText(2131299260, "¥" + item.getMiniPrice());
    } else {
      helper.setText(2131299260, "¥" +item.getPriceScope());
    }

    helper.setText(2131299277, getContext().getString(2131756498, item.getSellNum()));
    helper.setText(2131299235, getContext().getString(2131756495, item.getEarnScope()));

    ImageView checkbox = helper.getView(2131297467);
    // The checkbox appears only in modes 0 and 4. Its selection mirrors the item's select flag.
    checkbox.setVisibility((mode == 0 || mode == 4) ? View.VISIBLE : View.GONE);
    checkbox.setSelected(item.isSelectFlag());

    QiniuDraweeView goodsImg = helper.getView(2131298798);
    goodsImg.setQiniuImageUrl(item.getMainImage());

    helper.getView(2131297467).setTag(item);
    helper.getView(2131297467).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));

    helper.getView(2131297472).setTag(item);
    helper.getView(2131297472).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));

    helper.getView(2131299235).setTag(item);
    helper.getView(2131299235).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));

    helper.getView(2131298481).setTag(item);
    helper.getView(2131298481).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
  }

  /**
   * This does not refresh existing rows, so callers must notify the adapter after changing the
   * mode.
   */
  public void setMode(int mode) {
    this.mode = mode;
  }
}
