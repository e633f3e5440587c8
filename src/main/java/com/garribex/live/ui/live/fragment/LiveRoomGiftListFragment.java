/*
 * Shows one ranking list of users inside a pull-to-refresh RecyclerView. A BListLoader drives a
 * GuardRankingModel built from the owner id and rank type in the arguments, and fills the
 * RankAdapter. A footer tip is shown when the list is short. The fragment also acts as the
 * AttentionPresenter's view, and it listens on EventBus for ToggleText events so that follow state
 * changes made anywhere update the matching row. It registers on EventBus in onInitView and
 * unregisters in onDestroy.
 */
package com.garribex.live.ui.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.home.presenter.AttentionPresenter;
import com.garribex.live.adapter4.RankAdapter;
import com.garribex.live.event.ToggleText;
import com.garribex.live.ui.home.entity.GuardRankEntity;
import com.garribex.live.ui.home.entity.RankEntity;
import com.garribex.live.ui.home.model.GuardRankingModel;
import com.garribex.live.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveRoomGiftListFragment extends BaseFragment implements AttentionPresenter.AttentionView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fm_ptr_frame_layout)
    FMPtrFrameLayout mFmPtrFrameLayout;

    RankAdapter adapter;
    private BListLoader<GuardRankEntity, RankEntity> loader;
    private AttentionPresenter presenter;
    private String uuid;
    private String type;
    private View emptyView;

    /**
     * Ignores both callback arguments and decides from the adapter's current size alone. With 2
     * entries the tip shows; with 4 it is hidden; exactly 3 still shows it.
     */
    private void updateEmptyView(boolean hasData, ResModel resModel) {
        emptyView.setVisibility(adapter.getData().size() <= 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Keys "f_uuid" and "type" must match what readArguments reads. uuid identifies whose ranking
     * to load and type selects the ranking kind passed to the model.
     */
    public static LiveRoomGiftListFragment newInstance(String uuid, String type) {
        Bundle args = new Bundle();
        args.putString("f_uuid", uuid);
        args.putString("type", type);
        LiveRoomGiftListFragment fragment = new LiveRoomGiftListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Assumes the fragment was created through newInstance. Without arguments, getArguments
     * returns null and this throws.
     */
    private void readArguments() {
        uuid = getArguments().getString("f_uuid");
        type = getArguments().getString("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_live_room_rank;
    }

    @Override
    public void onAttentionChanged(String id, boolean attentionEnable) {
        // Updates only the first row whose user id equals id, setting attention to 1 or 0, then
        // refreshes the whole list. A null or empty list returns without doing anything, and an id
        // that matches no row changes nothing.
        List<RankEntity> oldData = adapter.getData();
        if (DataUtils.isListEmpty(oldData)) return;
        for (RankEntity entity : oldData) {
            if (!TextUtils.equals(entity.getUserId(), id)) continue;
            entity.setAttention(attentionEnable ? 1 : 0);
            adapter.notifyDataSetChanged();
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the adapter can be touched directly. The event's text is
     * treated as the user id and isEnabled as the new follow state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleText toggleText) {
        onAttentionChanged(toggleText.getText(), toggleText.isEnabled());
    }

    @Override
    protected void onInitView(View root) {
        // Registering here pairs with the unregister in onDestroy. A second onInitView call
        // without a destroy in between would make EventBus throw for a double registration.
        EventBus.getDefault().register(this);
        readArguments();
        presenter = new AttentionPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RankAdapter(new ArrayList<>(), this.presenter);
        // The empty tip is added as an adapter footer and starts hidden. updateEmptyView toggles
        // it after each successful load.
        emptyView = getLayoutInflater().inflate(R.layout.item_rank_empty_tips, null);
        adapter.addFooterView(emptyView);
        emptyView.setVisibility(View.GONE);
        mRecyclerView.setAdapter(adapter);

        // The model receives the list returned by adapter.getData() together with uuid and type.
        // uuid and type are already set because readArguments ran above.
        GuardRankingModel rankingModel = new GuardRankingModel(adapter.getData(), uuid, type);
        loader = new BListLoader<>(this, rankingModel);
        loader.setLoadStateHelper(new LoadStateHelper(mFmPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        // Only the success callback updates the tip, so after a failed load the footer keeps its
        // previous visibility.
        loader.setOnLoadSuccessListener((hasData, resModel) -> updateEmptyView(hasData, resModel));
        loader.load();
    }
}
