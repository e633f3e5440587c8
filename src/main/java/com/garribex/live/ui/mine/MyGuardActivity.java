/*
 * Loads a list for the user whose id arrives as the "f_uuid" extra and shows it in a
 * pull-to-refresh RecyclerView with density-scaled dividers. Start it through start so the extra
 * is set. readIntent must run before initView because MyGuardModel is built with uuid. The loader
 * fills the adapter's own data list, so no copy step is needed after loading.
 */
package com.garribex.live.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.rv.LineDividerItemDecoration;
import com.garribex.live.ui.mine.adapter.RankAdapter;
import com.garribex.live.ui.mine.mvp.MyGuardModel;
import com.levylin.lib.net.loader.ListLoader;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;

public class MyGuardActivity extends BaseActivity {

    private ListLoader loader;

    String uuid;

    @BindView(R.id.f_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.f_refresh_layout)
    FMPtrFrameLayout mFmPtrFrameLayout;

    RankAdapter adapter;

    private void readIntent() {
        Intent intent = getIntent();
        // Null when the activity is started without the extra; that null is then passed on to
        // MyGuardModel.
        uuid = intent.getStringExtra("f_uuid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        initView();
    }

    private void initView() {
        actionBar.setBackgroundColor(getResources().getColor(R.color.white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RankAdapter(this, new ArrayList<>());
        // The 1dp and 15dp sizes are converted to pixels for the current screen density before the
        // divider is built.
        mRecyclerView.addItemDecoration(new LineDividerItemDecoration(DensityUtils.dpToPx(this, 1f),
                DensityUtils.dpToPx(this, 15f),
                DensityUtils.dpToPx(this, 15f),
                getResources().getColor(R.color.line1)));
        // Passing adapter.getData() lets the model write loaded rows straight into the list the
        // adapter renders.
        MyGuardModel model = new MyGuardModel(uuid, adapter.getData());
        mRecyclerView.setAdapter(adapter);
        loader = new ListLoader(this, model);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.setLoadStateHelper(new LoadStateHelper(mFmPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.load();
    }

    public static void start(Context context, String f_uuid) {
        Intent intent = new Intent(context, MyGuardActivity.class);
        intent.putExtra("f_uuid", f_uuid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Inflates activity_my_fans, so the bound ids f_recycler_view and f_refresh_layout must
        // exist in that layout.
        return R.layout.activity_my_fans;
    }


}
