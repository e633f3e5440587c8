/*
 * Shows a pull-to-refresh list of share rank entries for one uuid and keeps each entry's follow
 * state in step with follow changes. onInitView registers on the default EventBus, reads the uuid,
 * builds the adapter over the items list and then starts a BDataLoader. The loader's model gets
 * that same items list, so onLoadSuccess only toggles the filler footer and notifies the adapter.
 * Follow changes arrive either from the AttentionPresenter callback or as ToggleText events, and
 * onAttentionChanged handles both. onDestroy unregisters from the bus and disconnects the
 * presenter.
 */
package com.garribex.live.ui.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.home.presenter.AttentionPresenter;
import com.garribex.live.adapter4.ShareRankAdapter;
import com.garribex.live.event.ToggleText;
import com.garribex.live.ui.home.entity.ShareRankEntity;
import com.garribex.live.ui.home.model.LiveRoomShareRankingModel;
import com.garribex.live.ui.live.entity.ShareRankItem;
import com.garribex.live.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomShareRankListFragment extends BaseFragment implements View.OnClickListener, AttentionPresenter.AttentionView {
    private static String ARG_UUID = "f_uuid";

    private String uuid;
    private BDataLoader<ShareRankEntity> loader;

    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.pfl_content)
    FMPtrFrameLayout mFmPtrFrameLayout;

    private AttentionPresenter presenter;

    private ShareRankAdapter adapter;
    /**
     * The same list instance goes to both the adapter and the loader model. Replacing it instead
     * of mutating it would leave the two looking at different lists.
     */
    private ArrayList<ShareRankItem> items = new ArrayList<>();//分享排名

    private View emptyView;//显示列表数据小于等于3时候的空白区域

    private void initLoader() {
        LiveRoomShareRankingModel model = new LiveRoomShareRankingModel(items, uuid);
        loader = new BDataLoader<ShareRankEntity>(this, model);
        // Both helpers are attached to the same pull-to-refresh frame.
        loader.setLoadStateHelper(new LoadStateHelper(mFmPtrFrameLayout));
        loader.setRefreshViewHelper(new RefreshViewHelper(mFmPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        loader.setOnLoadSuccessListener((isFromCache, resModel) -> onLoadSuccess(isFromCache, resModel));
        // Must run after initView, since the success callback touches emptyView and adapter.
        loader.load();
    }

    private void onLoadSuccess(boolean isFromCache, ResModel resModel) {
        // For example, with 2 rows the filler footer is shown, and with 4 rows it is hidden.
        emptyView.setVisibility(adapter.getData().size() <= 3 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }


    public static LiveRoomShareRankListFragment newInstance(String uuid) {
        LiveRoomShareRankListFragment frag = new LiveRoomShareRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_UUID, uuid);
        frag.setArguments(bundle);
        return frag;
    }

    private void initView() {
        presenter = new AttentionPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShareRankAdapter(items, presenter);
        mRecyclerView.setAdapter(adapter);
        emptyView = getLayoutInflater().inflate(R.layout.live_empty_sharerank, null);
        emptyView.setVisibility(View.GONE);
        adapter.addFooterView(emptyView);
    }

    private void parseArguments(){
        uuid = getArguments().getString(ARG_UUID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_live_room_share_ranklist;
    }

    @Override
    protected void onInitView(View view) {
        // Registered before loading starts, so ToggleText events are caught from the beginning;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        parseArguments();
        initView();
        initLoader();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAttentionChanged(String uuid, boolean followed) {
        List<ShareRankItem> myItemList = adapter.getData();
        // Nothing to update while the list is empty or not yet loaded.
        if (DataUtils.isListEmpty(myItemList)) {
            return;
        }
        for (ShareRankItem item : myItemList) {
            // The numeric user id is compared as a string with uuid. Only the first match is
            // updated, and then the loop stops.
            if (TextUtils.equals(String.valueOf(item.getUserId()), uuid)) {
                // Follow state is stored as 1 for followed and 0 otherwise.
                item.setAttention(followed ? 1 : 0);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the presenter created in initView.
        presenter.onDisconnected();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleText event) {
        // The event's text is used as the user id, and its enabled flag as the new follow state.
        onAttentionChanged(event.getText(), event.isEnabled());
    }
}
