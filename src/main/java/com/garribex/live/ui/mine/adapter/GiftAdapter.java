/*
 * Binds gift records into rows of description and date. Each row has a use button that passes the
 * gift id and the record id, both as strings, to checkIsUsed on the supplied ItemUsePresenter.
 */
package com.garribex.live.ui.mine.adapter;

import com.galreren.live.R;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.ui.mine.entity.MyGiftEntity;
import com.garribex.live.ui.mine.presenter.ItemUsePresenter;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<MyGiftEntity.Item, BaseViewHolder> {

    public GiftAdapter(List<MyGiftEntity.Item> data, ItemUsePresenter clickListener) {
        super(R.layout.item_gift, data);
        this.clickListener = clickListener;
    }

    ItemUsePresenter clickListener;

    @Override
    protected void convert(BaseViewHolder helper, MyGiftEntity.Item item) {
        helper.setText(R.id.item_mine_gift_title, item.getInfo())
                .setText(R.id.item_mine_gif_time, item.getDate());

        // A new listener is attached on every bind and captures the current item, so a recycled
        // row reports the gift it now shows.
        helper.getView(R.id.item_mine_gif_btn_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.checkIsUsed(String.valueOf(item.getGiftId()),String.valueOf(item.getRecordId()));
            }
        });
    }
}
