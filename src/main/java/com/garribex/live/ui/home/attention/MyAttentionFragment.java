/*
 * First attention tab, listing followed users in a two-column grid that a BListLoader pages
 * through with MyAttentionModel for the current user's id. When the first page comes back with no
 * records, it swaps the list to a second adapter. That adapter is filled by a separate
 * guess-you-like loader with its own empty-state helper. Refreshes flagged by events run on resume
 * or when the tab becomes visible, and each one reapplies the user id before reloading.
 */
package com.garribex.live.ui.home.attention;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.attention.data.GuessLikeAnchorModel;
import com.garribex.live.ui.mine.adapter.AttentionAdapter;
import com.garribex.live.ui.mine.entity.MyAttentionEntity;
import com.garribex.live.ui.mine.mvp.MyAttentionModel;

import java.util.ArrayList;

public class MyAttentionFragment extends BaseAttentionFragment {

    private BListLoader<MyAttentionEntity, MyAttentionEntity.RecordsBean> myLoader;
    private BListLoader<MyAttentionEntity, MyAttentionEntity.RecordsBean> guessLoader;
    private MyAttentionModel model;
    private AttentionAdapter myAdapter;
    private AttentionAdapter guessAdapter;

    @Override
    protected void loadData() {
        // Runs after initView, so myAdapter already exists; the model is given the adapter's data
        // list to fill.
        model = new MyAttentionModel(myAdapter.getData(), UserSession.getInstance().getUserInfo().getUserId());
        myLoader = new BListLoader<>(this, model);
        myLoader.setListViewHelper(new RecyclerViewHelper(rcvAttention));
        // Pull-to-refresh on ptrAttention drives only this loader; guessLoader gets no refresh
        // helper.
        myLoader.setRefreshViewHelper(new RefreshViewHelper(ptrAttention, new ViewPtrHandler(rcvAttention)));
        myLoader.setOnLoadSuccessListener((refresh, model) -> onLoadSuccess(refresh, model));
        myLoader.load();
    }

    /**
     * On page 1 with no records, it switches to the guess list and returns. Otherwise it puts
     * myAdapter back if the guess adapter was showing, for example when a refresh after following
     * someone now returns records.
     */
    private void onLoadSuccess(boolean refresh, ResModel model) {
        if (this.model.getPage() == 1) {
            if (((MyAttentionEntity) model.getData()).getRecords().isEmpty()) {
                loadGuessLike();
                return;
            }
        }

        if (rcvAttention.getAdapter() != myAdapter) {
            rcvAttention.setAdapter(myAdapter);
        }
    }

    @Override
    protected void refreshData() {
        // The user id is set again before refreshing, so after an account change the new user's
        // follow list is loaded.
        model.setF_uuid(UserSession.getInstance().getUserInfo().getUserId());
        myLoader.onRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
        rcvAttention.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        myAdapter = new AttentionAdapter(new ArrayList<>(), getFragmentManager());
        rcvAttention.setAdapter(myAdapter);
    }

    /**
     * 加载猜你喜欢
     */
    private void loadGuessLike() {
        // The adapter and loader are each created once; later calls reattach the adapter and
        // refresh the existing loader instead of building new ones.
        if (guessAdapter == null) {
            guessAdapter = new AttentionAdapter(new ArrayList<>(), getChildFragmentManager());
            guessAdapter.setEmptyView(showEmptyView(R.string.guess_like, R.string.guess_like_empty_message));
        }
        rcvAttention.setAdapter(guessAdapter);
        if (guessLoader == null) {
            guessLoader = new BListLoader<>(this, new GuessLikeAnchorModel(guessAdapter.getData()));
            guessLoader.setListViewHelper(new RecyclerViewHelper(rcvAttention));
            // The custom state helper shows the guess-like empty layout when this loader reports
            // an empty result.
            guessLoader.setLoadStateHelper(new MyAttentionLoadStateHelper(rcvAttention, R.string.guess_like, R.string.guess_like_empty_message));
            guessLoader.load();
        } else {
            guessLoader.onRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Consumes the same flag as onResume, so a pending refresh also runs when the pager makes
        // this page visible.
        if (isVisibleToUser && needsRefresh) {
            needsRefresh = false;
            refreshData();
        }
    }
}
