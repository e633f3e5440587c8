/*
 * Shows a pull-to-refresh list of spend records. initView first sets up the recycler view, its
 * divider and an adapter over a new list. It then builds a list loader whose model receives that
 * same list instance, and starts the load. The loader is wired to the refresh frame for load state
 * and pull handling, and to the recycler view for list updates.
 */
package com.garribex.live.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.rv.LineDividerItemDecoration;
import com.garribex.live.ui.mine.entity.SpendEntity;
import com.garribex.live.ui.mine.adapter.SpendRecordAdapter;
import com.garribex.live.ui.mine.mvp.SpendModel;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class SpendFragment extends BaseFragment {

    @BindView(R.id.common_ptr)
    FMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;

    /**
     * Created in initViews and shared by reference with both the adapter and the model.
     */
    private List<SpendEntity> entities;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_history;
    }

    @Override
    protected void initView(View contentView) {
        // Order matters: loadList passes entities to the model, and entities is null until
        // initViews assigns it.
        initViews();
        loadList();
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider sizes are dp values (1, 15, 15) converted to pixels for the device density.
        LineDividerItemDecoration decoration = new LineDividerItemDecoration(DensityUtils.dp2px(getContext(), 1.0F),
                DensityUtils.dp2px(getContext(), 15.0F), DensityUtils.dp2px(getContext(), 15.0F),
                getResources().getColor(R.color.line1));
        mRecyclerView.addItemDecoration(decoration);

        entities = new ArrayList<>();
        SpendRecordAdapter adapter = new SpendRecordAdapter(entities, true);
        mRecyclerView.setAdapter(adapter);
    }

    private void loadList() {
        SpendModel model = new SpendModel(entities);
        BListLoader loader = new BListLoader<>(SpendFragment.this, model);
        // One refresh frame serves both the load-state display and the pull-to-refresh handler,
        // which is built around the recycler view.
        loader.setLoadStateHelper(new LoadStateHelper(mPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.load();
    }
}
