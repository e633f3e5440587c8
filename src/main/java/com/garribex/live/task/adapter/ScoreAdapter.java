/*
 * Binds Score records into score_tem_layout rows, with one score_header_layout header added in the
 * constructor. Each row shows the task title, the integral prefixed with "+" and the creation
 * time.
 */
package com.garribex.live.task.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.live.R;
import com.garribex.live.ui.task.entity.Score;

import java.util.List;

public class ScoreAdapter extends BaseQuickAdapter<Score, BaseViewHolder> {
    private Context context;

    public ScoreAdapter(Context context, List<Score> data) {
        super(R.layout.score_tem_layout, data);
        this.context = context;
        // This runs after context is assigned, because initHeaderView inflates with that field.
        initHeaderView();
    }

    public void initHeaderView() {
        View header = View.inflate(context, R.layout.score_header_layout, null);
        addHeaderView(header);
    }

    @Override
    protected void convert(BaseViewHolder holder, Score item) {
        holder.setText(R.id.scoreTitleTextView, item.getTaskTitle())
                .setText(R.id.scoreCountTextView, "+" + item.getIntegral())
                .setText(R.id.scoreDateTextView, item.getCreatedTime());
    }
}
