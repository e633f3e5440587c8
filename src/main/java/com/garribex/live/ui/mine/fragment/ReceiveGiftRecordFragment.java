/*
 * Shows received-gift records as a pull-to-refresh list backed by SpendModel in its receive type.
 * initView first calls initViews to build the list, divider and adapter over a new item list. It
 * then calls loadRecords, which hands that same list to the model and starts a BListLoader. The
 * loader reports load state, refresh and list changes through helpers bound to the refresh frame
 * and the list.
 */
package com.garribex.live.ui.mine.fragment;

import com.galreren.live.R;
import android.os.Bundle;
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
import com.garribex.live.ui.mine.adapter.SpendRecordAdapter;
import com.garribex.live.ui.mine.entity.SpendEntity;
import com.garribex.live.ui.mine.mvp.SpendModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ReceiveGiftRecordFragment extends BaseFragment {

    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_ptr)
    FMPtrFrameLayout mPtrFrameLayout;

    /**
     * Created in initViews and shared with the model in loadRecords, so initViews has to run first
     * or the model gets null.
     */
    private List<SpendEntity> items;

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider gets one 1dp size and two 15dp sizes, each converted to pixels for the
        // current screen density, and is drawn in the transparent colour.
        mRecyclerView.addItemDecoration(new LineDividerItemDecoration(DensityUtils.dp2px(getContext(), 1), DensityUtils
                .dp2px(getContext(), 15), DensityUtils.dp2px(getContext(), 15), getResources().getColor(R.color.transparent)));
        items = new ArrayList<>();
        SpendRecordAdapter adapter = new SpendRecordAdapter(items, false);
        mRecyclerView.setAdapter(adapter);
    }

    private void loadRecords() {
        SpendModel model = new SpendModel(items);
        // The receive type is set on the model before the loader is created or started, so the
        // first request already uses it.
        model.setType(SpendModel.TYPE_RECEIVE);
        BListLoader loader = new BListLoader<>(this, model);
        // All three helpers are attached before load() so the very first request is reflected in
        // the frame and the list.
        loader.setLoadStateHelper(new LoadStateHelper(mPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receive_gift_record;
    }

    @Override
    protected void initView(View view) {
        initViews();
        loadRecords();
    }

    /**
     * Supplies an empty argument bundle; nothing in this class reads from it.
     */
    public static ReceiveGiftRecordFragment newInstance() {
        Bundle args = new Bundle();
        ReceiveGiftRecordFragment fragment = new ReceiveGiftRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
