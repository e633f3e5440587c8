package com.garribex.live.task.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.garribex.live.R;
import com.garribex.live.ui.task.entity.Score;

import java.util.List;

public class ScoreAdapter extends b_2<Score, c_2> {
    private Context context;

    public ScoreAdapter(Context context, List<Score> data) {
        super(R.layout.score_tem_layout, data);
        this.context = context;
        // The header inflates with context, so context must be assigned before this call.
        initHeaderView();
    }

    public void initHeaderView() {
        View header = View.inflate(context, R.layout.score_header_layout, null);
        l(header);
    }

    @Override
    protected void r(c_2 holder, Score item) {
        // The score count gets a leading plus sign, so integral 5 shows as "+5".
        holder.l(R.id.scoreTitleTextView, item.getTaskTitle())
                .l(R.id.scoreCountTextView, "+" + item.getIntegral())
                .l(R.id.scoreDateTextView, item.getCreatedTime());
    }
}
