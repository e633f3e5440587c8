/*
 * Shows a fixed list of rule strings, read from a string-array resource, one string per row in a
 * RecyclerView. A tap on the clickable view closes the screen, and swipe-back is turned on.
 */
package com.garribex.live.ui.home.activity;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garribex.lib.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * @ClassName HomeRankRuleActivity.java
 * @Description 首页公布规则
 */
public class HomeRankRuleActivity extends BaseActivity {

    @BindView(R.id.recycler_view_mine_props_frg)
    RecyclerView mRecyclerView;

    private void initView() {
        // The rows keep the order of the resource array. Arrays.asList gives a fixed-size list, so
        // the adapter cannot add rows to it.
        List<String> rules = Arrays.asList(getResources().getStringArray(R.array.home_rank_rule_list));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        RankRuleAdapter adapter = new RankRuleAdapter(rules);
        mRecyclerView.setAdapter(adapter);
    }

    public static void start(Context context) {
        Intent i = new Intent(context, HomeRankRuleActivity.class);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_rank_rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Returns true, so this screen turns on the swipe-back feature of BaseActivity.
     */
    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Closes the screen; the binding class wires this method to the view_view_clicked view.
     */
    @OnClick(R.id.view_view_clicked)
    public void onViewClicked() {
        finish();
    }

    /**
     * Inflates item_rank_rule for each row and writes that row's string into tv_view_click_rule.
     */
    class RankRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RankRuleAdapter(List<String> data) {
            super(R.layout.item_rank_rule, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_view_click_rule, item);
        }
    }


}
