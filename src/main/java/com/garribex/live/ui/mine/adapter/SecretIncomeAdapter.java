/*
 * Shows income packages as selectable cards in one of two modes fixed at construction. Meal mode
 * shows withdrawMoney and mmoney and hides ll_mi, while the other mode shows consumeCoins and
 * exchangeCurrency. The selection lives in a shared ObservableValue. A click stores the tapped
 * bean there, puts a mode-specific hint on the outside statusText and redraws every card, so only
 * the matching card is marked selected.
 */
package com.garribex.live.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.garribex.lib.utils.ObservableValue;
import com.garribex.live.R;
import com.garribex.live.ui.mine.entity.MySecretIncomeEntity;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

public class SecretIncomeAdapter extends BaseCardAdapter<MySecretIncomeEntity.MealsBean> implements View.OnClickListener {
    /**
     * Compared by reference in convert, so only the very same bean instance shows as selected.
     */
    private ObservableValue<MySecretIncomeEntity.MealsBean> selector;
    private boolean mealMode;
    private final TextView statusText;



    public SecretIncomeAdapter(List<MySecretIncomeEntity.MealsBean> data, ObservableValue<MySecretIncomeEntity.MealsBean> selector, boolean mealMode, TextView statusText) {
        super(R.layout.item_pattern_holder_card, data);
        this.selector = selector;
        this.mealMode = mealMode;
        this.statusText = statusText;
    }

    @Override
    protected void convert(CardViewHolder helper, MySecretIncomeEntity.MealsBean item) {
        // Each bound bean is stamped with the adapter's mode.
        item.setMeal(mealMode);
        helper.itemView.setOnClickListener(this);
        // The tag lets onClick get the bean back without looking up a position.
        helper.itemView.setTag(item);
        boolean selected = selector.getValue() == item;
        helper.itemView.setSelected(selected);
        helper.getView(R.id.money).setSelected(selected);
        helper.getView(R.id.coins).setSelected(selected);
        helper.getView(R.id.ll_mi).setVisibility(mealMode ? View.GONE : View.VISIBLE);
        helper.setText(R.id.money, mealMode ? getContext().getString(R.string.withdraw_yuan_format, item.getWithdrawMoney()) : getContext().getString(R.string.withdraw_coin_format, item.getConsumeCoins()));
        helper.setText(R.id.coins, mealMode ? getContext().getString(R.string.withdraw_zuan_format, item.getMmoney()) : getContext().getString(R.string.withdraw_zuan_format, item.getExchangeCurrency()));
    }


    /**
     * With the value null no card matches, and the full redraw clears the old card's selected
     * state.
     */
    public void clearSelection() {
        selector.setValue(null);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        MySecretIncomeEntity.MealsBean tag = (MySecretIncomeEntity.MealsBean) v.getTag();
        selector.setValue(tag);
        statusText.setText(mealMode ? R.string.hint_withdraw_cash : R.string.hint_exchange_zuan);
        notifyDataSetChanged();
    }
}
