package com.garribex.live.store.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.garribex.live.ui.store.entity.AnchorGoodsEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class AnchorGoodsAdapter extends b_2<AnchorGoodsEntity.GoodsListBean, c_2> {
  /**
   * Mode defaults to 0 and is read only while binding.
   */
  private int mode;

  public AnchorGoodsAdapter(List<AnchorGoodsEntity.GoodsListBean> data) {
    super(2131493522, data);
  }

  @Override
  protected void r(c_2 helper, AnchorGoodsEntity.GoodsListBean item) {
    // The 2131297472 view is shown only outside modes 0 and 2. The 2131298480 view is hidden in
    // mode 2.
    helper.l(2131299249, item.getTitle())
            .n(2131297472, mode == 0 || mode == 2 || mode == 2 ? false : true)

            .n(2131298480, mode != 2);
    // Mode 2 shows the minimum price; other modes show the price range.
    if (mode == 2) {
      helper.l(2131299260, "¥" + item.getMiniPrice());
    } else {
      helper.l(2131299260, "¥" +item.getPriceScope());
    }

    helper.l(2131299277, u.getString(2131756498, item.getSellNum()));
    helper.l(2131299235, u.getString(2131756495, item.getEarnScope()));

    ImageView checkbox = helper.d(2131297467);
    // The checkbox appears only in modes 0 and 4. Its selection mirrors the item's select flag.
    checkbox.setVisibility((mode == 0 || mode == 4) ? View.VISIBLE : View.GONE);
    checkbox.setSelected(item.isSelectFlag());

    QiniuDraweeView goodsImg = helper.d(2131298798);
    goodsImg.setQiniuImageUrl(item.getMainImage());

    helper.j(2131297467, item);
    helper.a(2131297467);

    helper.j(2131297472, item);
    helper.a(2131297472);

    helper.j(2131299235, item);
    helper.a(2131299235);

    helper.j(2131298481, item);
    helper.a(2131298481);
  }

  /**
   * This does not refresh existing rows, so callers must notify the adapter after changing the
   * mode.
   */
  public void setMode(int mode) {
    this.mode = mode;
  }
}
