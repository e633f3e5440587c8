/*
 * Shows medal groups as cards, each with a title line counting gained medals against the group
 * total, a fold toggle and a nested four-column grid of that group's medals. Tapping a medal in
 * any grid writes it to the shared ObservableValue, which is how a selection leaves this adapter.
 * Every bind rebuilds the nested grid's layout manager and adapter, and resets the group to
 * expanded.
 */
package com.garribex.live.ui.mine.adapter;

import com.galreren.live.R;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.utils.ObservableValue;
import com.garribex.live.widget.adapter.BaseCardAdapter;
import com.garribex.live.widget.adapter.CardViewHolder;
import com.garribex.live.ui.mine.entity.MedalEntity;

import java.util.List;

public class MedalAdapter extends BaseCardAdapter<MedalEntity.MedalListBean> {

    public ObservableValue<MedalEntity.MedalListBean.ListBean> selectListener;

    public MedalAdapter(List<MedalEntity.MedalListBean> data, ObservableValue<MedalEntity.MedalListBean.ListBean> selectListener) {
        super(R.layout.item_medal_2, data);
        this.selectListener = selectListener;
    }

    @Override
    protected void convert(CardViewHolder holder, MedalEntity.MedalListBean item) {
        ImageView zhedie = holder.getView(R.id.iv_medal_adapter);

        RecyclerView recyclerView = holder.getView(R.id.recyclerView_2);

        String action = item.getTitle() + "(" + item.getGroupMedalsNum() + "/" + item.getAllGroupMedalsNum() + ")";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(action);
        // Each bind starts the card expanded, so a fold state set by a tap does not survive a
        // rebind of that row.
        zhedie.setSelected(true);
        zhedie.setImageResource(R.drawable.ic_zhedie_2);
        recyclerView.setVisibility(View.VISIBLE);
        ForegroundColorSpan titleSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        ForegroundColorSpan countSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableStringBuilder.setSpan(titleSpan, 0, item.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For title ABC, gained 2 and total 10, action is ABC(2/10). The title span covers indices
        // 0 to 3 and the count span runs from 4 to 9 - 2 - 2 = 5, exactly the gained count.
        spannableStringBuilder.setSpan(countSpan, item.getTitle().length() + 1, action.length() - 2 - item.getAllGroupMedalsNum().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_medal_adapter, spannableStringBuilder);
        // The selected flag doubles as the expanded state: selected means the grid is visible and
        // the ic_zhedie_2 icon is shown.
        zhedie.setOnClickListener(view -> {
            if (zhedie.isSelected()){
                zhedie.setSelected(false);
                zhedie.setImageResource(R.drawable.ic_zhedie);
                recyclerView.setVisibility(View.GONE);
            }else{
                zhedie.setSelected(true);
                zhedie.setImageResource(R.drawable.ic_zhedie_2);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });

        // Auto-measure with nested scrolling turned off lets the inner grid take its full height
        // inside the outer list instead of scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        MedalItemAdapter adapter = new MedalItemAdapter(item.getList(), selectListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Inner adapter for one group's medals. It reaches the outer selectListener, so every grid
     * publishes to the same observable.
     */
    class MedalItemAdapter extends BaseCardAdapter<MedalEntity.MedalListBean.ListBean> implements View.OnClickListener {

        public MedalItemAdapter(List<MedalEntity.MedalListBean.ListBean> data, ObservableValue<MedalEntity.MedalListBean.ListBean> selectListener) {
            super(R.layout.item_medal_item, data);
            MedalAdapter.this.selectListener = selectListener;
        }

        @Override
        protected void convert(CardViewHolder holder, MedalEntity.MedalListBean.ListBean item) {

            holder.itemView.setOnClickListener(this);
            holder.itemView.setTag(item);
            // Gained medals show their gained picture, and all others show the not-gained one.
            if (item.isGain()) {
                holder.setImageUrl(R.id.ivMedal, item.getGetPic());
            }else {
                holder.setImageUrl(R.id.ivMedal, item.getNoGetPic() );
            }
            holder.setText(R.id.tv_name_2, item.getName());
        }

        @Override
        public void onClick(View view) {
            // The tag was set to the bound medal in convert, so a click publishes exactly that medal and
            // then redraws the grid.
            MedalEntity.MedalListBean.ListBean bean = (MedalEntity.MedalListBean.ListBean) view.getTag();
            selectListener.setValue(bean);
            notifyDataSetChanged();
        }
    }
}
