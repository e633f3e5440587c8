/*
 * Shows an income explanation as a list of copy items loaded by IncomeExplainModel through a
 * BDataLoader. initView creates the list and adapter, and the loader's success callback refills
 * that same list, so initView must run before initLoader. Every resume asks the loader to refresh.
 */
package com.garribex.live.ui.mine;

import com.galreren.live.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.live.ui.mine.entity.IncomeStatementEntity;
import com.garribex.live.ui.mine.adapter.IncomeStatementAdapter;
import com.garribex.live.ui.mine.mvp.IncomeExplainModel;

import java.util.ArrayList;
import java.util.List;

public class IncomeExplainActivity extends BaseActivity {

    @BindView(R.id.recycler_view_income_explain_activity)
    RecyclerView mRecyclerView;

    private IncomeStatementAdapter adapter;
    private List<IncomeStatementEntity.CopyItemVOListBean> items;

    BDataLoader<IncomeStatementEntity> loader;

    public static void start(Context context) {
        context.startActivity(new Intent(context, IncomeExplainActivity.class));
    }


    private void initLoader() {
        IncomeExplainModel model = new IncomeExplainModel();
        loader = new BDataLoader<>(this, model);
        // Load states are shown over the activity's contentView.
        loader.setLoadStateHelper(new LoadStateHelper(contentView));
        loader.setOnLoadSuccessListener(this::onDataLoaded);
        loader.load();
    }


    private void initView() {
        titleBar.setTitle(R.string.income_explain_text);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();
        adapter = new IncomeStatementAdapter(items);
        mRecyclerView.setAdapter(adapter);
    }

    private void onDataLoaded(boolean isRefresh, ResModel<IncomeStatementEntity> resModel) {
        IncomeStatementEntity data = resModel.getData();
        // The title from the response replaces the string-resource title set in initView, even
        // when the item list turns out null.
        titleBar.setTitle(data.getTitle());
        List<IncomeStatementEntity.CopyItemVOListBean> itemCopyVOList = data.getItemCopyVOList();
        // A null list keeps the rows already shown rather than clearing them.
        if (itemCopyVOList == null) {
            return;
        }
        // The list is refilled in place because the adapter was built over this same object;
        // notifyDataSetChanged then redraws all rows.
        items.clear();
        items.addAll(itemCopyVOList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initLoader();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The loader is set in onCreate, so this refresh also runs on the first resume, right
        // after the initial load begins.
        if (loader != null) {
            loader.manualRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_explain;
    }
}
