/*
 * Binds bank entries into cards that show the short name, a selection mark and the logo loaded by
 * URL. The mark is driven only by each entity's own isLocalSelected flag, so code that changes
 * that flag must also refresh the adapter before the mark changes on screen.
 */
package com.garribex.live.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.pay.entity.CommonBankEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<CommonBankEntity, BaseViewHolder> {

    public BankCardAdapter(List<CommonBankEntity> data) {
        super(R.layout.item_card_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBankEntity item) {
        helper.setText(R.id.tv_name,item.getBankShortName());
        ((ImageView) helper.getView(R.id.iv_select)).setSelected(item.isLocalSelected());
        QiniuDraweeView iv = helper.getView(R.id.iv_card);
        iv.setImageFromUrl(item.getLogo());
    }
}
