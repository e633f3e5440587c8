/*
 * Lists call options as text chips. The chip at selectedPosition gets the outlined background and
 * every other chip gets the gray one. setSelectedPosition redraws the whole list, and chip clicks
 * go to the adapter's child-click listener.
 */
package com.garribex.live.adapter4;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.live.entity.LiveCallEntity;

import java.util.List;

public class LiveCallAdapter extends BaseQuickAdapter<LiveCallEntity, BaseViewHolder>{
    /**
     * -1 means no chip is highlighted, since no adapter position ever equals it.
     */
    int selectedPosition=-1;

    public LiveCallAdapter(List<LiveCallEntity> data) {
        super(R.layout.item_live_call, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCallEntity item) {
        // The tag lets a click handler get the entity back from the row view.
        helper.itemView.setTag(item);
        helper.setText(R.id.call_type_tv, item.getContent());
        helper.addOnClickListener(R.id.call_type_tv);
        if(helper.getAdapterPosition()==selectedPosition){
            helper.setBackgroundResource(R.id.call_type_tv, R.drawable.round_stroke_live);
        }else {
            helper.setBackgroundResource(R.id.call_type_tv, R.drawable.round_stroke_live_gray);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
