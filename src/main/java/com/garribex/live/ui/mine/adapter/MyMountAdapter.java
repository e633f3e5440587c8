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
            helper.g(2131297595, true)
                    .g(2131297594, true)
                    .r(2131297595, 2131755495)
                    .s(2131297594, "解除");
        } else {
            helper.g(2131297595, false)
                    .g(2131297594, false)
                    .r(2131297595, 2131756212)
                    .s(2131297594, "装备");
        }
        // The deadline is inserted into a format resource rather than a literal string.
        helper.setText(2131297593, item.getGoodsName())
                .t(2131297592, item.getGoodsPic())
                .l(2131297596, u.getString(2131756086, item.getDeadTime()));
        helper.j(2131297594, item);
        helper.getView(2131297594).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
    }
}
