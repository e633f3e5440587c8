/*
 * Shows the guard list for one host in a pull-to-refresh recycler view. initView builds the
 * adapter over guardList. loadGuardList then creates a GuardListModel over that same list and the
 * host id from the arguments, and wires a BListLoader to the recycler, the refresh layout and an
 * empty-state helper before loading starts. Each successful load posts the returned GuardEntity
 * inside a GuardHolder event on the event bus.
 */
package com.garribex.live.ui.live.fragment;

import com.galreren.live.R;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.adapter4.GuardTopAdapter;
import com.garribex.live.event.GuardHolder;
import com.garribex.live.ui.live.entity.GuardEntity;
import com.garribex.live.ui.live.model.GuardListModel;
import com.garribex.live.ui.mine.entity.MyAnchorShopEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GuardListFragment extends BaseFragment {

    @BindView(R.id.recycler_view_store_management_fragment)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    FMPtrFrameLayout refreshLayout;

    private GuardTopAdapter adapter;
    private GuardListModel model;
    private BListLoader<GuardEntity, GuardEntity.TopListBean> loader;
    /**
     * One list instance is shared by the adapter and the model.
     */
    private List<GuardEntity.TopListBean> guardList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guard_list;
    }

    @Override
    protected void initView(View root) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        guardList = new ArrayList<>();
        adapter = new GuardTopAdapter(guardList);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
                MyAnchorShopEntity.OrderListBean orderItem = (MyAnchorShopEntity.OrderListBean)view.getTag();

                switch (view.getId()) {
                }
            });

        loadGuardList();
    }

    private void loadGuardList() {
        // Requires fragment arguments with a "hostId" entry; if getArguments() returns null, this
        // line throws.
        model = new GuardListModel(guardList, getArguments().getString("hostId"));

        loader = new BListLoader<>(this, model);

        // The loader drives the list through RecyclerViewHelper and pull-to-refresh through
        // RefreshViewHelper.
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.setRefreshViewHelper(new RefreshViewHelper(refreshLayout, new ViewPtrHandler(mRecyclerView)));

        // status text and image resources
        LoadStateHelper loadStateHelper = new LoadStateHelper(refreshLayout, R.string.empty_guard_list, R.drawable.ic_load_state_helper);
        // Resizes the status image to 60dp tall, converted to pixels, before the helper is handed
        // to the loader.
        ViewGroup.LayoutParams layoutParams = loadStateHelper.getStatusImv().getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(getActivity(), 60.0F);
        loadStateHelper.getStatusImv().setLayoutParams(layoutParams);
        loadStateHelper.setLayoutParams(30, 0);
        loadStateHelper.getStatusTv().setGravity(Gravity.CENTER);
        loader.setLoadStateHelper(loadStateHelper);

        // isRefreshing is not checked, so every successful load, refresh or not, posts an event.
        loader.setOnLoadSuccessListener((isRefreshing, resModel) -> {
            GuardEntity guardE = resModel.getData();
            GuardHolder eventMsg = new GuardHolder();
            eventMsg.guard = guardE;

            EventBus.getDefault().post(eventMsg);
       });

        // Starts loading only after all helpers and the success listener are attached.
        loader.load();
    }
}
