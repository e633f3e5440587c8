package com.garribex.live.ui.mine.adapter;

import com.garribex.live.ui.mine.entity.MyMountItemEntity;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class MyMountAdapter extends BaseCardAdapter<MyMountItemEntity> {

    public MyMountAdapter(List<MyMountItemEntity> data) {
        super(2131493463, data);
    }

    @Override
    protected void convert(CardViewHolder helper, MyMountItemEntity item) {
        // Both branches make the same four calls with opposite values. A reused row is fully reset
        // whichever state it last showed.
        if (item.isBelt()) {
            helper.getView(2131297595).setSelected(true);
            helper.getView(2131297594).setSelected(true);
            helper.setText(2131297595, 2131755495)
                    .setText(2131297594, "解除");
        } else {
            helper.getView(2131297595).setSelected(false);
            helper.getView(2131297594).setSelected(false);
            helper.setText(2131297595, 2131756212)
                    .setText(2131297594, "装备");
        }
        // The deadline is inserted into a format resource rather than a literal string.
        helper.setText(2131297593, item.getGoodsName())
                .setImageUrl(2131297592, item.getGoodsPic())
                .setText(2131297596, getContext().getString(2131756086, item.getDeadTime()));
        helper.setTag(2131297594, item);
        helper.getView(2131297594).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
    }
}
