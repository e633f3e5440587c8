/*
 * Shows tags in rows. Each row's String array is copied into a new list backing a new TagAdapter
 * in a four-column grid inside that row. The recyclerView, tagAdapter and tags fields always point
 * to the most recently bound row, so refresh redraws only that row's grid.
 */
package com.garribex.live.adapter4;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.widget.BaseViewHolder;
import com.garribex.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签的每一行的数据
 */
public class TagRowAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {
    Context context;
    TagAdapter tagAdapter;
    /**
     * The list of the most recently bound row. Each bind creates and fills a new list, which only
     * that row's TagAdapter holds.
     */
    List<String> tags;
    RecyclerView recyclerView;


    public TagRowAdapter(Context context, List<String[]> data) {
        super(R.layout.tag_row_layout, data);
        this.context = context;
        tags = new ArrayList<>();
    }

    /**
     * Call this only after at least one row has been bound; until then tagAdapter is null.
     */
    public void refresh() {
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String[] item) {
        recyclerView = helper.getView(R.id.content_recyclerView);
        // Four columns, so an array of 6 tags fills one line of 4 and a second line of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        // Keeps the nested grid from taking focus.
        recyclerView.setFocusable(false);
        tags = new ArrayList<>();
        for (String dto : item) {
            tags.add(dto);
        }
        // Each bind gets a new adapter, so no two rows share one.
        tagAdapter = new TagAdapter(context, tags);
        recyclerView.setAdapter(tagAdapter);
    }
}
