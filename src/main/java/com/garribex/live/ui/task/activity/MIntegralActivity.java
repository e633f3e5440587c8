/*
 * Shows the user's current points total and a pull-to-refresh list of score records, with a link
 * to the task rules page. The total comes straight from the launching intent, while the list is
 * filled by a BListLoader driving a ScoreModel. The adapter and the model are given one list
 * object. View setup must run before the loader is built, because the model needs that list.
 */
package com.garribex.live.ui.task.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.task.adapter.ScoreAdapter;
import com.garribex.live.ui.task.entity.Score;
import com.garribex.live.ui.task.model.ScoreModel;
import com.garribex.live.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class MIntegralActivity extends BaseActivity {

    /**
     * These fields are package-private so the binding class can assign the looked-up views to them
     * directly.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.refresh_layout)
    FMPtrFrameLayout refreshLayout;

    ScoreAdapter adapter;
    List<Score> scores;
    ScoreModel scoreModel;
    BListLoader<List<Score>, Score> loader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_m_integral;
    }

    private void initView() {
        // A missing "integral" extra falls back to 0, so the header then reads "0" once the int is
        // turned into text below.
        int integralNo = getIntent().getIntExtra("integral", 0);
        titleBar.setTitle(R.string.m_integral_text);
        scores = new ArrayList<>();
        adapter = new ScoreAdapter(this, scores);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        tvScore.setText(integralNo + "");

    }

    private void setupLoader() {
        // The model is handed the same list object the adapter was built on.
        scoreModel = new ScoreModel(scores);
        loader = new BListLoader<>(this, scoreModel);
        loader.setListViewHelper(new RecyclerViewHelper(recyclerView));
        loader.setLoadStateHelper(new LoadStateHelper(refreshLayout));
        // The same refresh layout backs both the load-state helper and the refresh helper.
        loader.setRefreshViewHelper(new RefreshViewHelper(refreshLayout, new ViewPtrHandler(recyclerView)));
        loader.setOnLoadSuccessListener((isFromCache, res) -> {
        });
        loader.load();
    }

    @OnClick(R.id.tv_rule_task)
    void onClickUrl() {
        WebActivity.start(this, AppConfig.getTaskRuleUrl(), "", "", true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must come first because it creates scores and the adapter, which setupLoader
        // passes to the model and the loader.
        initView();
        setupLoader();
    }
}
