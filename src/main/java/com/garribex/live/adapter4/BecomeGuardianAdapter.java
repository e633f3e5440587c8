/*
 * Shows guardian options as cards with a name and a price, and keeps one of them chosen. A click
 * on a card's layout stores that item and redraws every card. convert then marks only the card
 * whose item equals the stored one. Outside code reads the choice with getSelectedItem or presets
 * it with setSelectedItem.
 */
package com.garribex.live.adapter4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garribex.live.R;
import com.garribex.live.ui.live.entity.BecomeGuardianEntity;
import com.garribex.live.ui.live.entity.BecomeGuardianEntity.ChangeItem;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;

import java.util.List;

/**
 * 成为守护适配器.
 */
public class BecomeGuardianAdapter extends BaseCardAdapter<BecomeGuardianEntity.ChangeItem> {

    /**
     * Null means no card is chosen. Matching uses equals, so an equal copy of an item also counts
     * as selected.
     */
    private ChangeItem selectedItem;

    public BecomeGuardianAdapter(List<ChangeItem> data) {
        super(R.layout.become_guardian_item_layout, data);
    }

    @Override
    protected void convert(CardViewHolder helper, ChangeItem item) {
        // The price gets the unit appended, so a price of 520 shows as "520 M豆".
        helper.setText(R.id.guradian_name_tv, item.getName())
                .setText(R.id.guradian_price_tv, item.getPrice() + " M豆");
        RelativeLayout relativeLayout = helper.getView(R.id.guardian_rl);
        ImageView imageView = helper.getView(R.id.guardian_iv);
        ImageView selectItem = helper.getView(R.id.select_iv);
        // Both branches set the selected state and the check icon, because a recycled card keeps
        // the state of the item it showed before.
        if (item.equals(selectedItem)) {
            relativeLayout.setSelected(true);
            selectItem.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setSelected(false);
            selectItem.setVisibility(View.GONE);
        }
        helper.setOnClickListener(R.id.guardian_rl, v -> selectItem(item, v));
    }

    /**
     * 点击选中的方法
     */
    private void selectItem(ChangeItem item, View view) {
        selectedItem = item;
        notifyDataSetChanged();
    }

    public BecomeGuardianEntity.ChangeItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * This does not notify the list, so the new choice appears only after the cards are redrawn.
     */
    public void setSelectedItem(BecomeGuardianEntity.ChangeItem selectedItem) {
        this.selectedItem = selectedItem;
    }
}
