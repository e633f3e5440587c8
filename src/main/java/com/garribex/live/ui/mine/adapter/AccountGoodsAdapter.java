/*
 * Renders one card per goods item and keeps a single selection in the shared ObservableValue. Each
 * bound card carries its item as the view tag. A tap writes that item into the value, and a full
 * data-set refresh then repaints every card against it, so only one card at a time shows as
 * selected.
 */
package com.garribex.live.ui.mine.adapter;

import android.view.View;

import com.garribex.lib.utils.ObservableValue;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.AccountEntity;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class AccountGoodsAdapter extends BaseCardAdapter<AccountEntity.GoodsListBean> implements View.OnClickListener {
    private ObservableValue<AccountEntity.GoodsListBean> listener;

    public AccountGoodsAdapter(List<AccountEntity.GoodsListBean> data, ObservableValue<AccountEntity.GoodsListBean> listener) {
        super(R.layout.item_card_goods, data);
        this.listener = listener;
    }

    @Override
    protected void convert(CardViewHolder holder, AccountEntity.GoodsListBean item) {
        holder.itemView.setOnClickListener(this);
        holder.itemView.setTag(item);
        // This compares references, so an equal but separate instance, such as one from a reloaded
        // list, is not shown as selected.
        boolean selected = listener.getValue() == item;
        holder.itemView.setSelected(selected);
        holder.getView(R.id.tv_goods_value).setSelected(selected);
        holder.getView(R.id.tv_amount).setSelected(selected);
        holder.setText(R.id.tv_goods_value, getContext().getString(R.string.formatter_number, item.getPayGoodsValue()))
                .setText(R.id.tv_amount, item.getPayGoodsAmont());
    }

    @Override
    public void onClick(View v) {
        AccountEntity.GoodsListBean data = (AccountEntity.GoodsListBean) v.getTag();
        listener.setValue(data);
        notifyDataSetChanged();
    }
}
