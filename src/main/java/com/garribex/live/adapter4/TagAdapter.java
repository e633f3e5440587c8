/*
 * Shows tag strings as grid cells. A click on any cell posts a TagClickEvent carrying that cell's
 * string on the default EventBus, so whichever subscriber listens handles it. The adapter itself
 * keeps no click state.
 */
package com.garribex.live.adapter4;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.modules.live.event.TagClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 标签的具体数据
 */
public class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements View.OnClickListener {
    Context context;

    public TagAdapter(Context context, List<String> data) {
        super(R.layout.item_content_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView textView = holder.getView(R.id.content_tv);
        // A null or empty string hides the text with INVISIBLE, which keeps the cell's space so
        // grid positions stay fixed. setText runs only for non-empty strings.
        if (TextUtils.isEmpty(item)) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            textView.setText(item);
            textView.setVisibility(View.VISIBLE);
        }
        // The tag and listener are set on every cell, blank ones included, so a blank cell also
        // posts an event with its empty or null string.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();

        EventBus.getDefault().post(new TagClickEvent(tag));
    }
}
