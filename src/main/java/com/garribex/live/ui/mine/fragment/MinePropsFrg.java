/*
 * List of the user's props that toggles an equipped flag through FollowPresenter, implementing
 * FollowView to receive the result. initView shares propsList between MountAdapter and
 * MinePropsModel, starts a refreshable ListLoader, sets the click handler and creates the
 * presenter. setFollowState then rewrites the flags so at most one prop is marked.
 */
package com.garribex.live.ui.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;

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
import com.garribex.live.ui.mine.adapter.MountAdapter;
import com.garribex.live.ui.mine.entity.MyMountItemEntity;
import com.garribex.live.ui.mine.mvp.FollowView;
import com.garribex.live.ui.mine.mvp.MinePropsModel;
import com.garribex.live.ui.mine.presenter.FollowPresenter;
import com.levylin.lib.net.loader.ListLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * des:我的道具列表页
 */
public class MinePropsFrg extends BaseFragment implements FollowView {

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.recycler_view_mine_props_frg)
    RecyclerView recyclerView;

    @BindView(R.id.fm_ptr_frame_layout_mine_props_frg)
    FMPtrFrameLayout fmPtrFrameLayout;

    MountAdapter propsAdapter;

    List<MyMountItemEntity> propsList;

    ListLoader propsLoader;

    FollowPresenter propsPresenter;

    MinePropsModel propsModel;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_props;
    }

    @Override
    public void setFollowState(String id, boolean isFollow) {
        // For id "3" with isFollow false, prop 3 becomes equipped and every other prop is cleared;
        // with isFollow true, all props end up unequipped.
        for (MyMountItemEntity entity : propsList) {
            if (entity.getId().equals(id)) {
                // The flag is the inverse of isFollow, so a true result means the prop is now
                // unequipped.
                entity.setBelt(!isFollow);
            } else {
                entity.setBelt(false);
            }
        }
        propsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(View view) {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        propsList = new ArrayList<>();

        propsAdapter = new MountAdapter(propsList);

        recyclerView.setAdapter(propsAdapter);

        // The model fills propsList, the same list the adapter displays, so loaded items appear
        // without a copy step.
        propsModel = new MinePropsModel(propsList);

        propsLoader = new ListLoader<>(this, propsModel);
        propsLoader.setListViewHelper(new RecyclerViewHelper(recyclerView));
        propsLoader.setRefreshViewHelper(new RefreshViewHelper(fmPtrFrameLayout, new ViewPtrHandler(recyclerView)));
        propsLoader.setLoadStateHelper(new LoadStateHelper(fmPtrFrameLayout));

        propsLoader.load();

        propsAdapter.setOnItemChildClickListener((adapter, v, position) -> {
                // The item is read from the adapter's own data at the clicked position, and its
                // current flag is sent so the presenter can toggle it.
                MyMountItemEntity entity = (MyMountItemEntity) adapter.getData().get(position);
                propsPresenter.toggleFollow(entity.getId(), entity.isBelt(), entity.getGoodsType());
            });


        // Created after the click handler is set. The handler reads propsPresenter only when a
        // click arrives, which is after initView has returned.
        propsPresenter = new FollowPresenter(this);
    }
}
