/*
 * Shows one user's posts in a paged list with video rows, loading pages through CommunityPresenter
 * and receiving results back through the CommunityView callbacks showPosts and updateLikeState.
 * initView reads the user id and refresh flag from the arguments, builds the adapter over the
 * shared dynamicList, binds the presenter and adapter callbacks, then loads the first page. A
 * refresh clears the list before loading, while load-more appends to it. Lifecycle and visibility
 * callbacks pause, resume or release the shared Jzvd player, and an EventBus subscriber removes
 * the post named by an incoming event.
 */
package com.garribex.live.ui.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.R;
import com.garribex.live.community.detail.CommunityPresenter;
import com.garribex.live.adapter2.HomeCommunityAdapter;
import com.garribex.live.community.model.CommunityItemHolder;
import com.garribex.live.community.model.PositionHolder;
import com.garribex.live.community.model.StringPair;

import com.garribex.live.event.MarkerC;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.activity.PublishActivity;
import com.garribex.live.ui.home.attention.DeleteDynamicInfoDialog;
import com.garribex.live.ui.home.attention.ReportDynamicInfoDialog;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.widget.dialog.ShareDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.brivirix.holder.ResultCode;
import com.brivirix.model.ShareContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class HomePageDynamicFragment extends BaseFragment implements OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, CommunityPresenter.CommunityView {
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    View mLayoutEmpty;
    @BindView(R.id.layout_dynamic)
    View mLayoutDynamic;
    @BindView(R.id.layout_add_dynamic)
    View mLayoutAddDynamic;
    @BindView(R.id.mLayoutRefresh)
    SmartRefreshLayout mLayoutRefresh;


    private CommunityPresenter presenter;
    private HomeCommunityAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place (clear, addAll, remove) and
     * followed by notifyDataSetChanged, so it must not be replaced after initView.
     */
    private List<HomeCommunityItemEntity> dynamicList;
    /**
     * Page size sent with every loadPosts request, for both first pages and load-more.
     */
    private final int pageSize = 20;
    /**
     * User whose posts are listed; it is also compared with the session user to choose between the
     * empty layout and the add-post layout.
     */
    private String targetUuid;
    private ShareDialog shareDialog;

    /**
     * Set from the "isRefresh" argument; it enables pull-to-refresh and also decides the
     * placeholder shown after the last post is removed.
     */
    private boolean refreshEnabled = false;


    private RecyclerView.OnChildAttachStateChangeListener createChildAttachListener() {
        return new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Stops playback when this child's player holds the current media
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                // Both null checks are needed: rows without a player and the case where nothing is
                // playing skip the URL comparison.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd.releaseAllVideos();
                    EventBus.getDefault().post(new MarkerC());
                }
}
        };
    }

    /**
     * Clearing first makes the loaded page replace the list instead of being appended to it;
     * re-enabling load-more undoes an earlier finishLoadMoreWithNoMoreData.
     */
    private void reloadData() {
        dynamicList.clear();
        mLayoutRefresh.setEnableLoadMore(true);
        loadDynamics(true);
    }

    /**
     * Must run after initView() because it sets the listener on the adapter created there, and
     * before reloadData because loadDynamics uses this presenter.
     */
    private void bindPresenterAndListeners() {
        presenter = new CommunityPresenter(this);
        setPresenter(presenter);
        adapter.setOnCommunityActionListener(new HomeCommunityAdapter.OnCommunityActionListener() {
            @Override
            public void onShare(ShareContent content) {
                // One ShareDialog is created lazily and reused, with its content replaced on each
                // share.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mActivity);
                }
                shareDialog.setShareContent(content);
                shareDialog.show();
            }

            @Override
            public void onMoreClick(String userId, String dynamicId) {
                // The user's own posts offer deletion and other users' posts offer a report, both
                // keyed by the post id.
                if (UserSession.isCurrentUser(userId)) {
                    new DeleteDynamicInfoDialog().setDynamicId(dynamicId).showIfNotAdded(getFragmentManager());
                } else {
                    new ReportDynamicInfoDialog().setTargetId(dynamicId).showIfNotAdded(getFragmentManager());
                }

            }



            @Override
            public void onLikeClick(String dynamicId, boolean isLike) {
                presenter.likePost(dynamicId, isLike);
            }
        });
    }

    /**
     * isRefresh is true for a first page and false for load-more.
     */
    private void loadDynamics(boolean isRefresh) {
        presenter.loadPosts(targetUuid, pageSize, isRefresh);
    }

    /**
     * The arguments are read back in initView: uuid under "f_uuid" and the refresh flag under
     * "isRefresh".
     */
    public static HomePageDynamicFragment newInstance(String uuid, boolean dynamicEnabled) {
        Bundle args = new Bundle();
        args.putString("f_uuid", uuid);
        args.putBoolean("isRefresh", dynamicEnabled);
        HomePageDynamicFragment fragment = new HomePageDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_homepage_dynamic;
    }

    @Override
    protected void initView(View v) {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        targetUuid = getArguments().getString("f_uuid");
        refreshEnabled = getArguments().getBoolean("isRefresh");
        // Order matters: the list and adapter must exist before listeners are bound, and the
        // presenter before the first load.
        initView();
        bindPresenterAndListeners();
        reloadData();
    }

    private void initView() {
        dynamicList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HomeCommunityAdapter(mActivity, dynamicList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnChildAttachStateChangeListener(createChildAttachListener());
        mRecyclerView.setNestedScrollingEnabled(false);
        // The refresh listener and header are attached only when refresh is enabled, while
        // load-more is always wired.
        if (refreshEnabled) {
            mLayoutRefresh.setOnRefreshListener(this);
            mLayoutRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        }
        mLayoutRefresh.setOnLoadMoreListener(this);
        mLayoutRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        mLayoutRefresh.setEnableRefresh(refreshEnabled);
    }

    @Override
    public void onLoadMore(@NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadDynamics(false);
    }

    @OnClick({R.id.btn_new_dynamic})
    void newDynamic() {
        Intent intent = new Intent(getContext(), PublishActivity.class);
        startActivity(intent);
    }

    @Override
    public void showPosts(List<HomeCommunityItemEntity> data, boolean isRefresh) {
        // Non-empty data is appended; on a refresh reloadData has already cleared the list, so the
        // page replaces the old content.
        if (data != null && data.size() != 0) {
            dynamicList.addAll(data);
            mRecyclerView.setVisibility(dynamicList.size() == 0 ? View.GONE : View.VISIBLE);
            mLayoutAddDynamic.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.GONE);
            if (isRefresh || !UserSession.isCurrentUser(targetUuid)) {
                mLayoutEmpty.setVisibility(dynamicList.size() == 0 ? View.VISIBLE : View.GONE);
            } else {
                mLayoutAddDynamic.setVisibility(dynamicList.size() == 0 ? View.VISIBLE : View.GONE);
            }
            adapter.notifyDataSetChanged();

            EventBus.getDefault().post(new PositionHolder(1));

            // Both indicators are finished because the same path serves refresh and load-more.
            mLayoutRefresh.finishRefresh();
            mLayoutRefresh.finishLoadMore();
        } else {
            // An empty first page shows a toast and the cleared list. The list was already
            // cleared by reloadData.
            if (isRefresh) {
                adapter.notifyDataSetChanged();
                mLayoutRefresh.finishRefresh();
                ToastUtils.showFail2("没有动态");
            } else {
                // Marks the end of data, which blocks further load-more until reloadData
                // re-enables it. Example: a user with 25 posts gets pages of 20 and 5, and the
                // third request returns empty and lands here.
                mLayoutRefresh.finishLoadMoreWithNoMoreData();
                // A non-empty list means earlier pages loaded, so the toast text differs from the
                // one shown when there are no posts at all.
                if (dynamicList.size() > 0) {
                    ToastUtils.showFail2("没有更多动态了");
                } else {
                    ToastUtils.showFail2("没有动态");
                }
            }
        }
    }

    @Override
    public void updateLikeState(String dynamicId, boolean isLike) {
        // Linear scan by id where only the first match is updated; the new count comes from
        // presenter.computeLikeCount and the like flag is stored as "1" or "0".
        for (HomeCommunityItemEntity dynamic : dynamicList) {
            if (dynamicId.equals(dynamic.get_id())) {
                dynamic.setLikeCount(presenter.computeLikeCount(isLike, dynamic.getLikeCount()));
                dynamic.setIsLike(isLike ? "1" : "0");
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onRefresh(@NotNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        reloadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultCode resultCode) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringPair event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentDismiss(CommunityItemHolder event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.garribex.live.dicegame.event.CommunityItemHolder event) {
        // Stops at the first matching id; the break right after remove is required, because
        // continuing a for-each over an ArrayList after removing from it throws
        // ConcurrentModificationException.
        for (HomeCommunityItemEntity item : dynamicList) {
            if (item.get_id().equals(event.getItem().get_id())) {
                dynamicList.remove(item);
                adapter.notifyDataSetChanged();
                // When the last post is removed, the owner of a list without pull-to-refresh sees
                // the add-post layout, and everyone else sees the empty layout.
                if (dynamicList.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    mLayoutAddDynamic.setVisibility(View.GONE);
                    mLayoutEmpty.setVisibility(View.GONE);

                    if (refreshEnabled || !UserSession.isCurrentUser(targetUuid)) {
                        mLayoutEmpty.setVisibility(dynamicList.size() == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        mLayoutAddDynamic.setVisibility(dynamicList.size() == 0 ? View.VISIBLE : View.GONE);
                    }

                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player, detaches the adapter from the list and drops the EventBus
        // registration made in initView.
        Jzvd.releaseAllVideos();
        mRecyclerView.setAdapter(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player along with the fragment; onResume resumes it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions do not pass through onPause and onResume, so playback is
        // paused and resumed here as well.
        if (hidden) {
            Jzvd.goOnPlayOnPause();
        } else {
            Jzvd.goOnPlayOnResume();
        }
    }
}
