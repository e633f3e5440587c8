/*
 * Shows beauty filters with their image and name, and draws a check background on the filter at
 * selectedPosition. A tap on a row moves the selection there, redraws every row and posts the
 * tapped filter's name on the default EventBus as an ItemSpec.
 */
package com.garribex.live.adapter4;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.event.ItemSpec;
import com.garribex.live.ui.live.entity.BeautyFilter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BeautyFilterAdapter extends BaseQuickAdapter<BeautyFilter, BaseViewHolder> implements View.OnClickListener {

    /**
     * Adapter position of the highlighted filter; it starts at the constructor value and changes
     * only in onClick.
     */
    int selectedPosition = 0;
    public BeautyFilterAdapter(List<BeautyFilter> data,int selectedPosition) {
        super(R.layout.item_beauty_params,data);
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeautyFilter item) {
        helper.setImageResource(R.id.ivFilterImg,item.getResImg())
                .setText(R.id.tvFilterName,item.getName())
                .setBackgroundResource(R.id.ivFilterImg,helper.getAdapterPosition()==selectedPosition?R.drawable.beauty_item_selected_check:0);
        // onClick reads this tag back to set the new selection and to find the data entry whose
        // name is posted.
        helper.itemView.setTag(helper.getAdapterPosition());
        helper.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int position = (int)v.getTag();
        selectedPosition = position;
        // A full refresh is used so the row that was highlighted before also loses its check
        // background.
        notifyDataSetChanged();
        EventBus.getDefault().post(new ItemSpec(getData().get(position).getName()));
    }
}
