package com.garribex.live.ui.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.ui.mine.entity.MyGiftEntity;
import com.garribex.live.ui.mine.presenter.ItemUsePresenter;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<MyGiftEntity.Item, BaseViewHolder> {

    public GiftAdapter(List<MyGiftEntity.Item> data, ItemUsePresenter clickListener) {
        super(2131493453, data);
        this.clickListener = clickListener;
    }

    ItemUsePresenter clickListener;

    @Override
    protected void convert(BaseViewHolder helper, MyGiftEntity.Item item) {
        helper.setText(2131297591, item.getInfo())
                .setText(2131297590, item.getDate());

        // A new listener per bind captures this row's item, so the check always uses that row's
        // gift and record ids, both passed as strings.
        helper.getView(2131297589).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.checkIsUsed(String.valueOf(item.getGiftId()),String.valueOf(item.getRecordId()));
            }
        });
    }
}
