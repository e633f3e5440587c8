/*
 * Shows one plaza channel as a two-column grid of anchors, with an optional top-list row.
 * initViews builds the adapter over mData and sets a span lookup. initLayout registers on the
 * default EventBus and sends each successful load into refreshList, which rebuilds or extends
 * mData and queues a visibility scan. ToggleText events mark the anchor whose user id matches as
 * followed, and onDestroy unregisters from the bus.
 */
package com.garribex.live.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.adapter3.HomePlazaAdapter;
import com.garribex.live.event.ToggleText;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.ui.home.entity.HomePlazaTopListEntity;
import com.garribex.live.ui.home.entity.SquareEntity;
import com.garribex.live.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlazaAppearanceFragment extends BasePlazaFragment {

    /**
     * A refresh clears mData first, so the top-list row, when the response has one, lands at
     * position 0 ahead of the page records. A load-more page appends after the existing items. A
     * null payload leaves the list and adapter untouched and queues no scan.
     */
    private void refreshList(boolean isRefresh, ResModel resModel) {
        SquareEntity model = (SquareEntity) resModel.getData();
        if (model == null) {
            return;
        }
        if (isRefresh) {
            mData.clear();
        }
        List<AnchorInfo> remoteDatas = model.getSquarePage().getRecords();
        if (!DataUtils.isListEmpty(model.getTopList())) {
            mData.add(new HomePlazaTopListEntity(model.getTopList()));
        }
        if (!DataUtils.isListEmpty(remoteDatas)) {
            mData.addAll(remoteDatas);
        }
        mAdapter.notifyDataSetChanged();

        // The delayed scan message is queued only while the fragment reports itself visible to the
        // user.
        if (getUserVisibleHint()) {
            mHandler.sendEmptyMessageDelayed(MSG_SCAN_VISIBLE, 500);
        }
    }

    /**
     * The channel type is kept in the arguments bundle under TYPE_KEY, so it survives fragment
     * recreation and is read back in initViews.
     */
    public static BasePlazaFragment newInstance(int params) {
        Bundle args = new Bundle();
        PlazaAppearanceFragment fragment = new PlazaAppearanceFragment();
        args.putInt(TYPE_KEY, params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        Bundle arguments = getArguments();
        mData = new ArrayList<>();
        // Without arguments the adapter gets type -1.
        int type = -1;
        if (arguments != null) {
            type = arguments.getInt(BasePlazaFragment.TYPE_KEY);
        }
        mAdapter = new HomePlazaAdapter(mData, getChildFragmentManager(), type);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.setAdapter(mAdapter);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Example: with 5 items, position 4 is last and returns 2 on this 2-span grid, as does
            // any type-1 row. Positions 0 to 3 of other types return 1 and pair up side by side.
            @Override
            public int getSpanSize(int position) {
                // Items of view type 1 and the last position use layoutManager.getSpanCount(); every other
                // item takes one column.
                return mAdapter.getItemViewType(position) == 1 || position == mAdapter.getItemCount() - 1 ? layoutManager.getSpanCount() : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        setupScrollListener();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleText event) {
        if (event == null) {
            return;
        }
        // Only the first AnchorInfo with a matching user id is updated, since the loop stops
        // there. An empty list does nothing.
        if (!DataUtils.isListEmpty(mData)) {
            for (MultiItemEntity datum : mData) {
                if (datum instanceof AnchorInfo) {
                    if (TextUtils.equals(event.getText(), ((AnchorInfo) datum).getUserId())) {
                        ((AnchorInfo) datum).setIsFocus("1");
                        break;
                    }
                }
            }
            return;
        }
    }

    @Override
    protected void initLayout(View contentView) {
        super.initLayout(contentView);
        // This registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        mLoader.setOnLoadSuccessListener((isRefresh, resModel) -> {
            refreshList(isRefresh, resModel);
        });
    }
}
