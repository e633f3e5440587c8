package com.garribex.live.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.utils.StringUtils;
import com.garribex.live.ui.pay.entity.RequestCashBankEntity;
import com.garribex.live.widget.QiniuDraweeView;

import java.util.List;

public class BankCardAdapter2 extends BaseQuickAdapter<RequestCashBankEntity, BaseViewHolder> {
    public BankCardAdapter2(List<RequestCashBankEntity> data) {
        super(2131493465, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RequestCashBankEntity item) {
        ((QiniuDraweeView) helper.getView(2131298796)).setQiniuImageUrl(item.getLogo());
        ImageView mSelectIconIv = helper.getView(2131297919);
        helper.setText(2131299330, item.getBankName());
        mSelectIconIv.setSelected(item.isCheck());
        String openCardNo = item.getOpenCardNo();
        // Keeps the first and last four characters, so "6222020012345678" becomes "6222****5678".
        // A blank number or one of 8 characters or fewer leaves the field untouched.
        if (StringUtils.isNotBlank(openCardNo) && openCardNo.length() > 8) {
            helper.setText(2131299328, openCardNo.substring(0, 4) + "****" + openCardNo.substring(openCardNo.length() - 4));
        }
    }
}
