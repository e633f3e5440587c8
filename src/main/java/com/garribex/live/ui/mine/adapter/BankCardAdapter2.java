/*
 * Binds bank entries into selectable rows that show the bank logo, the name, a selection mark and
 * a masked card number.
 */
package com.garribex.live.ui.mine.adapter;

import com.galreren.live.R;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.ui.pay.entity.RequestCashBankEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class BankCardAdapter2 extends BaseQuickAdapter<RequestCashBankEntity, BaseViewHolder> {
    public BankCardAdapter2(List<RequestCashBankEntity> data) {
        super(R.layout.item_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RequestCashBankEntity item) {
        ((QiniuDraweeView) helper.getView(R.id.view_bank_card_adapter2)).setQiniuImageUrl(item.getLogo());
        ImageView mSelectIconIv = helper.getView(R.id.iv_selected);
        helper.setText(R.id.tv_bank_name, item.getBankName());
        // The selection icon mirrors the entity's check flag, so changing the selection means
        // updating that flag and rebinding.
        mSelectIconIv.setSelected(item.isCheck());
        String openCardNo = item.getOpenCardNo();
        // Only numbers longer than eight characters are masked: the first four and last four are
        // kept around four asterisks. For example, 1234567890123456 becomes 1234****3456.
        if (StringUtils.isNotBlank(openCardNo) && openCardNo.length() > 8) {
            helper.setText(R.id.tv_bank_card_adapter2, openCardNo.substring(0, 4) + "****" + openCardNo.substring(openCardNo.length() - 4));
        }
    }
}
