/*
 * List of the user's mounts, where at most one mount is marked as equipped. initView shares
 * mountList between MyMountAdapter and MineMountModel and then calls loadData. loadData starts the
 * loader and creates MountStatePresenter with the same model. Tapping an item's switch button asks
 * the presenter to change its state. The presenter reports back through onMountStateChanged, which
 * rewrites the flags and redraws the list.
 */
package com.garribex.live.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.ui.mine.adapter.MyMountAdapter;
import com.garribex.live.ui.mine.entity.MyMountItemEntity;
import com.garribex.live.ui.mine.mvp.MineMountModel;
import com.garribex.live.ui.mine.presenter.MountStatePresenter;
import com.levylin.lib.net.loader.ListLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * des:坐骑列表
 */
public class MineMountFrg extends BaseFragment implements MountStatePresenter.MountStateView {
    @BindView(R.id.fm_ptr_frame_layout_mine_mount_frg)
    FMPtrFrameLayout mFmPtrFrameLayout;
    @BindView(R.id.recycler_view_mine_mount_frg)
    RecyclerView mRecyclerView;

    List<MyMountItemEntity> mountList;
    MyMountAdapter mountAdapter;

    MountStatePresenter mountPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_mount;
    }

    private void loadData() {
        MineMountModel mountModel = new MineMountModel(mountList);
        // Unlike the other lists here, this uses the raw ListLoader type from the levylin library
        // rather than BListLoader.
        ListLoader loader = new ListLoader<>(this, mountModel);
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        loader.setLoadStateHelper(new LoadStateHelper(mFmPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.load();
        mountPresenter = new MountStatePresenter(mountModel, this);
    }

    @Override
    public void onMountStateChanged(String id, String state) {
        // Exactly one id can end up true: for id "7" with state "1", item 7 becomes equipped and
        // every other item is cleared. With state "0", all items end up unequipped.
        for (MyMountItemEntity entity : mountList) {
            if (entity.getId().equals(id)) {
                // Only the exact string "1" counts as equipped; any other state value clears the
                // flag.
                entity.setBelt(state.equals("1"));
            } else {
                entity.setBelt(false);
            }
        }
        mountAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mountList = new ArrayList<>();
        mountAdapter = new MyMountAdapter(mountList);
        mRecyclerView.setAdapter(mountAdapter);
        mountAdapter.setOnItemChildClickListener((adapter, v, position) -> {
                if (v.getId() == R.id.item_mine_mount_switch_btn) {
                    MyMountItemEntity tag = (MyMountItemEntity) v.getTag();
                    // The requested state is the opposite of the tapped item's flag: an equipped
                    // item sends "0" and an unequipped one sends "1". The id is taken from
                    // mountList at the adapter position.
                    mountPresenter.changeMountState(mountList.get(position).getId(), tag.isBelt() ? "0" : "1", tag.getGoodsType());
                }
            });
        loadData();
    }

}
