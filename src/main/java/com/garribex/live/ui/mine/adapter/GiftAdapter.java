package com.garribex.live.ui.mine.adapter;

import android.view.View;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.garribex.live.ui.mine.entity.MyGiftEntity;
import com.garribex.live.ui.mine.presenter.ItemUsePresenter;

import java.util.List;

public class GiftAdapter extends b_2<MyGiftEntity.Item, c_2> {

    public GiftAdapter(List<MyGiftEntity.Item> data, ItemUsePresenter clickListener) {
        super(2131493453, data);
        this.clickListener = clickListener;
    }

    ItemUsePresenter clickListener;

    @Override
    protected void r(c_2 helper, MyGiftEntity.Item item) {
        helper.l(2131297591, item.getInfo())
                .l(2131297590, item.getDate());

        // A new listener per bind captures this row's item, so the check always uses that row's
        // gift and record ids, both passed as strings.
        helper.d(2131297589).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.checkIsUsed(String.valueOf(item.getGiftId()),String.valueOf(item.getRecordId()));
            }
        });
    }
}
