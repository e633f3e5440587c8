/*
 * Shows recharge records in a pull-to-refresh list. initView first builds the list, with a divider
 * and a RechargeRecordAdapter over a fresh item list. It then passes that same list to
 * RechargeModel and starts a BListLoader, whose helpers show load state, handle refresh on the
 * frame and update the list.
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
import com.garribex.live.ui.mine.adapter.RechargeRecordAdapter;
import com.garribex.live.ui.mine.entity.RechargeEntity;
import com.garribex.live.ui.mine.mvp.RechargeModel;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class RechargeFragment extends BaseFragment {

    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_ptr)
    FMPtrFrameLayout mPtrFrameLayout;

    /**
     * Owned by the adapter and filled by the model, since both receive this one list.
     */
    private List<RechargeEntity.RecordsBean> items;

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider gets one 1dp size and two 15dp sizes, converted to pixels, and is drawn in
        // the line1 colour.
        mRecyclerView.addItemDecoration(new LineDividerItemDecoration(DensityUtils.dp2px(getContext(), 1), DensityUtils
                .dp2px(getContext(), 15), DensityUtils.dp2px(getContext(), 15), getResources().getColor(R.color.line1)));
        items = new ArrayList<>();
        RechargeRecordAdapter adapter = new RechargeRecordAdapter(items);
        mRecyclerView.setAdapter(adapter);
    }

    private void loadRecords() {
        // items must already exist, which initView guarantees by calling initViews before
        // loadRecords.
        RechargeModel model = new RechargeModel(items);
        BListLoader loader = new BListLoader<>(this, model);
        loader.setLoadStateHelper(new LoadStateHelper(mPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.load();
    }

    @Override
    protected int getLayoutId() {
        // Whatever layout is returned must contain common_rv and common_ptr, or binding fails.
        return R.layout.fragment_game_history;
    }

    @Override
    protected void initView(View view) {
        initViews();
        loadRecords();
    }
}
