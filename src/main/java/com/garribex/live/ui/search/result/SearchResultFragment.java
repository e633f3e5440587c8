/*
 * Shows one search result as two lists: anchors from userList and live rooms from squareList. Each
 * list has a "more" link that opens a fuller search screen for the same keyword. setSearchData may
 * arrive before the views exist. In that case initView renders the stored result; otherwise the
 * data renders at once and the pull-to-refresh animation ends. A pull only forwards to the
 * OnRefreshListener supplied by the owner.
 */
package com.garribex.live.ui.search.result;

import com.galreren.live.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.PtrDefaultHandler;
import com.garribex.lib.base.widget.ptr.PtrFrameLayout;
import com.garribex.live.presenter.AttentionPresenter;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.ui.search.entity.SearchResultEntity;
import com.garribex.live.ui.search.result.more.SearchAnchorActivity;
import com.garribex.live.ui.search.result.more.SearchLiveActivity;
import com.levylin.lib.net.loader.helper.listener.OnRefreshListener;

public class SearchResultFragment extends BaseFragment implements FollowResultView {

    @BindView(R.id.ptrSearchResult)
    FMPtrFrameLayout ptrSearchResult;
    @BindView(R.id.rcvSearchResultAnchor)
    RecyclerView rcvSearchResultAnchor;
    @BindView(R.id.rcvSearchResultLive)
    RecyclerView rcvSearchResultLive;
    @BindView(R.id.tv_search_result_anchor_more)
    TextView tvSearchResultAnchorMore;
    @BindView(R.id.tv_search_result_live_more)
    TextView tvSearchResultLiveMore;

    private SearchAnchorAdapter anchorAdapter;
    private SearchLiveAdapter liveAdapter;
    private String keyword;
    private AttentionPresenter presenter;
    /**
     * Last result passed to setSearchData, kept so initView can render data that arrived before
     * the views were bound.
     */
    private SearchResultEntity resultEntity;
    private OnRefreshListener refreshListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initView(View view) {
        // Created first, so that setSearchData's presenter check together with getView tells
        // whether initView has run.
        presenter = new AttentionPresenter(this);
        tvSearchResultAnchorMore.setOnClickListener(this::openAnchorMore);
        tvSearchResultLiveMore.setOnClickListener(this::openLiveMore);
        ptrSearchResult.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The null check lets a pull happen before the owner registers a listener.
                if (refreshListener != null) refreshListener.onRefresh();
            }
        });

        if (resultEntity != null) {
            refreshContent();
        }
    }

    private void openLiveMore(View view) {
        // Uses the keyword from the latest setSearchData, which is null if none has arrived yet.
        SearchLiveActivity.start(getActivity(), keyword);
    }

    private void openAnchorMore(View view) {
        SearchAnchorActivity.start(getActivity(), keyword);
    }

    /**
     * Requires a non-null resultEntity and bound views. Each adapter is created on the first
     * render and then reused, with only its data replaced by setList.
     */
    private synchronized void refreshContent() {
        if (anchorAdapter == null) {
            // The child fragment manager lets the adapter host its invite-code dialog inside this
            // fragment.
            rcvSearchResultAnchor.setAdapter(anchorAdapter = new SearchAnchorAdapter(resultEntity.getUserList(), presenter, getChildFragmentManager()));
        } else {
            anchorAdapter.setList(resultEntity.getUserList());
        }
        // Each "more" link is hidden when its list is null or empty. For example, an empty
        // userList sets GONE.
        tvSearchResultAnchorMore.setVisibility(resultEntity.getUserList() == null || resultEntity.getUserList().isEmpty() ? View.GONE : View.VISIBLE);

        if (liveAdapter == null) {
            rcvSearchResultLive.setAdapter(liveAdapter = new SearchLiveAdapter(resultEntity.getSquareList()));
        } else {
            liveAdapter.setList(resultEntity.getSquareList());
        }
        tvSearchResultLiveMore.setVisibility(resultEntity.getSquareList() == null || resultEntity.getSquareList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * The keyword and data are always stored. They are rendered at once when the views exist;
     * otherwise initView renders them later.
     */
    public void setSearchData(String keyword, SearchResultEntity resultEntity) {
        this.keyword = keyword;
        this.resultEntity = resultEntity;
        if (presenter != null && getView() != null) {
            // Ends any pull-to-refresh started through refreshListener before the new data is
            // shown.
            ptrSearchResult.refreshComplete(true);
            refreshContent();
        }
    }

    /**
     * No action is needed, since SearchAnchorAdapter already updated the row before sending the
     * request.
     */
    @Override
    public void showFollowResult() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in initView, so it is null if initView never ran.
        if (presenter != null) presenter.onDisconnected();
        // Cleared so the destroyed fragment keeps no reference to the owner's listener.
        refreshListener = null;
    }
}
