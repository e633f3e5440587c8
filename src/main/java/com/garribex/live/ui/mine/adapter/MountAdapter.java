package com.garribex.live.ui.mine.adapter;

import android.widget.CheckBox;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.c_2;
import com.garribex.live.ui.mine.entity.MyMountItemEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

/**
 * 我的座驾,包括座驾item和物品item。
 */
public class MountAdapter extends a_2<MyMountItemEntity, c_2> {

    public MountAdapter(List<MyMountItemEntity> datas) {
        super(datas);
        // Types 1 and 2 are the only values the switch in r handles. Each is paired here with its
        // own layout id.
        U(1, 2131493455);
        U(2, 2131493449);
    }

    @Override
    protected void r(c_2 helper, MyMountItemEntity item) {
        // A null entry leaves the row as it is.
        if (item == null) {
            return;
        }

        // Item types other than 1 and 2 are not bound at all.
        switch (item.getItemType()) {
            case 2:
                bindGoodsItem(helper, item);
                break;
            case 1:
                bindBeltItem(helper, item);
                break;
        }
    }

    /**
     * 渲染座驾item
     */
    private void bindBeltItem(c_2 helper, MyMountItemEntity item) {
        helper.l(2131297601, item.getGoodsName())
                .l(2131297600, String.format("您的尾灯%s到期", item.getDeadTime()))
                .l(2131297602, item.isBelt() ? "解除" : "装备")
                .l(2131297599, item.isBelt() ? "已装备" : "未装备");
        ((CheckBox) helper.d(2131297599)).setChecked(item.isBelt());
        ((CheckBox) helper.d(2131297602)).setChecked(item.isBelt());
        ((QiniuDraweeView) helper.d(2131297598)).setQiniuImageUrl(item.getGoodsPic());
        helper.a(2131297602);
    }

    /**
     * 渲染物品item
     */
    private void bindGoodsItem(c_2 helper, MyMountItemEntity item) {
        // A goods count of 3 shows as "x3张".
        helper.l(2131297601, item.getGoodsName())
                .l(2131297597, String.format("x%s张", item.getGoodsCount()));
        ((QiniuDraweeView) helper.d(2131297598)).setQiniuImageUrl(item.getGoodsPic());
    }
}
