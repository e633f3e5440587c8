/*
 * Lists payment types with one selectable at a time. The selection lives in the shared
 * ObservableValue: a tap stores the tapped entity there and rebinds every card. Each bind then
 * marks the check view only for the entity that is the same instance as the stored one.
 */
package com.garribex.live.ui.mine.adapter;

import android.view.View;

import com.garribex.lib.utils.ObservableValue;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.PayTypeEntity;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class PayTypeAdapter extends BaseCardAdapter<PayTypeEntity> implements View.OnClickListener {
    private ObservableValue<PayTypeEntity> listener;

    public PayTypeAdapter(List<PayTypeEntity> data, ObservableValue<PayTypeEntity> listener) {
        super(R.layout.item_card_pay_type, data);
        this.listener = listener;
    }

    @Override
    protected void convert(CardViewHolder holder, PayTypeEntity item) {
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(item);
        boolean select = listener.getValue() == item;
        holder.getView(R.id.check_view).setSelected(select);
        // Matching is by substring and ignores case, so "alipay" or "ALIPAY_APP" both take this
        // branch. Every other type, including unknown ones, is labelled WeChat, and a null type
        // throws.
        if (item.getType().toUpperCase().contains("ALIPAY")) {
            holder.setText(R.id.tv_pay_name, "支付宝");
            holder.setImageResource(R.id.iv_pay_icon, R.drawable.ic_alipay);
        } else {
            holder.setText(R.id.tv_pay_name, "微信");
            holder.setImageResource(R.id.iv_pay_icon, R.drawable.ic_wxpay);
        }
    }

    @Override
    public void onClick(View v) {
        PayTypeEntity data = (PayTypeEntity) v.getTag();
        listener.setValue(data);
        notifyDataSetChanged();
    }
}
