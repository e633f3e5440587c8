package com.garribex.live.ui.home.activity;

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

    @BindView(2131298833)
    RecyclerView mRecyclerView;

    private void initView() {
        // Each string in the array becomes one row. Arrays.asList returns a fixed-size list, so
        // adding or removing rows through it would throw.
        List<String> temp = Arrays.asList(getResources().getStringArray(2130903053));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        RankRuleAdapter adapter = new RankRuleAdapter(temp);
        mRecyclerView.setAdapter(adapter);
    }

    public static void start(Context context) {
        Intent i = new Intent(context, HomeRankRuleActivity.class);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return 2131492938;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * The bound view only closes this screen.
     */
    @OnClick(2131297382)
    public void onViewClicked() {
        finish();
    }

    /**
     * This is a non-static inner class, so it keeps a reference to the activity.
     */
    class RankRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RankRuleAdapter(List<String> data) {
            super(2131493490, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(2131299675, item);
        }
    }


}
