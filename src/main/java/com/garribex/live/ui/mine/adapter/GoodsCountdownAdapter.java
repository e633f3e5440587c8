/*
 * Shows goods cards with a single selection and a per-item expiry date. Selection goes through the
 * shared ObservableValue: a tap stores the tapped item and rebinds every card. The date is
 * computed from a start time that the caller supplies through setStartTime. Each bind reads
 * startTime when it runs, so a new start time shows only after the adapter rebinds.
 */
package com.garribex.live.ui.mine.adapter;

import android.view.View;

import com.garribex.lib.utils.DateUtils;
import com.garribex.lib.utils.ObservableValue;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.AccountEntity;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class GoodsCountdownAdapter extends BaseCardAdapter<AccountEntity.GoodsListBean> implements View.OnClickListener {
    private ObservableValue<AccountEntity.GoodsListBean> listener;
    /**
     * Milliseconds since the epoch. It stays 0 until setStartTime is called, and until then dates
     * count from the epoch.
     */
    private long startTime;

    public GoodsCountdownAdapter(List<AccountEntity.GoodsListBean> data, ObservableValue<AccountEntity.GoodsListBean> listener) {
        super(R.layout.item_card_goods_countdown, data);
        this.listener = listener;
    }

    @Override
    protected void convert(CardViewHolder holder, AccountEntity.GoodsListBean item) {
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(item);
        boolean selected = listener.getValue() == item;
        holder.itemView.setSelected(selected);
        holder.getView(R.id.tv_title).setSelected(selected);
        holder.getView(R.id.tv_price).setSelected(selected);
        holder.getView(R.id.tv_countdown).setSelected(selected);
        holder.setText(R.id.tv_title, item.getPayGoodsName());
        holder.setText(R.id.tv_price, item.getPayGoodsAmont());
        holder.setText(R.id.tv_countdown, item.getPayGoodsValue());
        // The exact string "9999999" skips the date calculation and shows the
        // fragment_my_goods_update text instead. Any other value must parse as a decimal long, or
        // parseLong throws NumberFormatException.
        if("9999999".equals(item.getPayGoodsValue())){
            holder.setText(R.id.tv_countdown, LiveApplication.getInstance().getString(R.string.fragment_my_goods_update));
        }else{
            // start time plus (days - 1) days, in milliseconds
            long expire = startTime + (Long.parseLong(item.getPayGoodsValue())-1) * 24 * 60 * 60 * 1000;
            String dateStr = DateUtils.formatDateOnly(expire);
            holder.setText(R.id.tv_countdown, String.format(LiveApplication.getInstance().getString(R.string.fragment_my_goods_date), dateStr));
        }
    }
    public void setStartTime(long startTime){
        this.startTime = startTime;
    }
    @Override
    public void onClick(View v) {
        AccountEntity.GoodsListBean data = (AccountEntity.GoodsListBean) v.getTag();
        listener.setValue(data);
        notifyDataSetChanged();
    }
}
