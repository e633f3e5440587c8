/*
 * Shows the feed of posts from followed users and, when its first page comes back empty, switches
 * the same RecyclerView to a list of recommended anchors. initView has to run before loadData,
 * because loadData builds DynamicInfoModel on the feed adapter's list. Taps on a post go through
 * the local AttentionPresenter, whose results return as view callbacks that patch items in the
 * adapter. EventBus events carry like changes, comment counts, removed posts, new posts and share
 * results in from elsewhere. Jzvd video playback follows the fragment's pause, resume, hide and
 * destroy, and is released when the playing item scrolls out.
 */
package com.garribex.live.ui.home.attention;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.R;
import com.garribex.live.adapter3.CommunityFeedAdapter2;
import com.garribex.live.dicegame.event.CommunityItemHolder;
import com.garribex.live.event.ToggleText;
import com.garribex.live.module.video.event.VideoReleaseEvent;
import com.garribex.live.module.community.event.CommentDismissEvent;
import com.garribex.live.community.model.StringPair;
import com.garribex.live.community.model.TextFlag;
import com.garribex.live.ui.community.dialog.CommentDialog;
import com.garribex.live.ui.home.attention.data.DynamicInfoModel;
import com.garribex.live.ui.home.attention.data.RecommendAnchorModel;
import com.garribex.live.ui.home.attention.data.entity.DynamicInfoEntity;
import com.garribex.live.ui.home.attention.data.entity.RecommendAnchor;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.ui.search.entity.SearchUserEntity;
import com.garribex.live.ui.search.result.SearchAnchorAdapter;
import com.brivirix.holder.ResultCode;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注动态
 */
public class MyDynamicInfoFragment extends BaseAttentionFragment implements FollowResultView, AttentionPresenter.AttentionView {

    /**
     * Given the feed adapter's list in loadData; its page number tells onDynamicLoaded whether the
     * first page just arrived.
     */
    private DynamicInfoModel dynamicInfoModel;
    private BListLoader<DynamicInfoEntity, HomeCommunityItemEntity> dynamicInfoLoader;
    private CommunityFeedAdapter2 attentionAdapter;
    private AttentionPresenter attentionPresenter;

    /**
     * A different class from the AttentionPresenter in this package. It takes this fragment as
     * FollowResultView, is handed to the anchor adapter, and is disconnected in onDestroy.
     */
    private com.garribex.live.presenter.AttentionPresenter anchorFollowPresenter;

    /**
     * Built the first time the feed's first page is empty, then refreshed on later empty first
     * pages instead of being rebuilt.
     */
    private BListLoader<RecommendAnchor, SearchUserEntity> anchorLoader;
    private SearchAnchorAdapter anchorAdapter;

    @Override
    protected void loadData() {
        // Created here rather than in initView, so showRecommendAnchors and onDestroy depend on
        // loadData having run.
        anchorFollowPresenter = new com.garribex.live.presenter.AttentionPresenter(MyDynamicInfoFragment.this);

        dynamicInfoModel = new DynamicInfoModel(attentionAdapter.getData());
        dynamicInfoLoader = new BListLoader<>(this, dynamicInfoModel);
        // Both helpers bind to rcvAttention, the same view the anchor loader later binds its own
        // list helper to.
        dynamicInfoLoader.setListViewHelper(new RecyclerViewHelper(rcvAttention));
        dynamicInfoLoader.setRefreshViewHelper(new RefreshViewHelper(ptrAttention, new ViewPtrHandler(rcvAttention)));
        // Every successful page load, first or later, is routed through onDynamicLoaded.
        dynamicInfoLoader.setOnLoadSuccessListener((isFirst, model) -> {
            onDynamicLoaded(isFirst, model);
        });
        dynamicInfoLoader.load();
    }

    /**
     * Watches item views of the list. The detach callback acts only when the item holds a Jzvd
     * whose data source holds the current player's url; VideoReleaseEvent is posted only then.
     */
    private RecyclerView.OnChildAttachStateChangeListener createScrollListener() {
        return new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Item layouts without a jz_video view give null here and are skipped.
                Jzvd jzvd = view.findViewById(R.id.jz_video);
                // release playback when this item's player holds the current video
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    Jzvd.releaseAllVideos();
                    // Posted after the release, so listeners see playback already stopped.
                    EventBus.getDefault().post(new VideoReleaseEvent());
                }
            }
        };
    }

    @Override
    protected void refreshData() {
        // Refreshes only the feed loader, even while the anchor list is shown; onDynamicLoaded
        // then picks the adapter.
        dynamicInfoLoader.onRefresh();
    }

    private void onDynamicLoaded(boolean isFirst, ResModel<DynamicInfoEntity> data) {
        // nothing on the first page: recommend anchors instead
        if (dynamicInfoModel.getPage() == 1) {
            // Only the first page is checked; an empty later page just ends the feed.
            if (data.getData().getRecords().isEmpty()) {
                showRecommendAnchors();
                return;
            }
        }
        // Restores the feed adapter when the anchor list was showing, e.g. after a follow gives
        // the first page posts. The identity check avoids resetting the adapter on every page.
        if (rcvAttention.getAdapter() != attentionAdapter) {
            rcvAttention.setAdapter(attentionAdapter);
        }
    }

    @Override
    public void onAttentionResult(String userId, boolean isFollow) {
        attentionPresenter.updateAttentionState(attentionAdapter, userId, isFollow);
        showFollowResult();
    }

    @Override
    public void onLikeResult(String id, boolean isLike) {
        attentionPresenter.updateLikeState(attentionAdapter, id, isLike);
    }

    @Override
    protected void initView() {
        super.initView();
        // 关注动态
        rcvAttention.setLayoutManager(new LinearLayoutManager(getContext()));
        attentionAdapter = new CommunityFeedAdapter2(new ArrayList<>(), getChildFragmentManager());
        attentionAdapter.setWhiteBackground(true);
        attentionAdapter.setOnItemActionListener((view, data) -> onItemChildClick(view, data));
        rcvAttention.setAdapter(attentionAdapter);
        rcvAttention.addOnChildAttachStateChangeListener(createScrollListener());
        attentionPresenter = new AttentionPresenter(this);
    }

    @Override
    public void showFollowResult() {
        refreshData();
        EventBus.getDefault().post(new ToggleText(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentDismiss(CommentDismissEvent event) {
        attentionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Same Jzvd.releaseAllVideos call the scroll listener uses, here when the fragment is destroyed.
        Jzvd.releaseAllVideos();
        anchorFollowPresenter.onDisconnected();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding calls Jzvd.goOnPlayOnPause and showing calls Jzvd.goOnPlayOnResume, the same pair
        // onPause and onResume use.
        if (hidden) {
            Jzvd.goOnPlayOnPause();
        } else {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultCode msg) {
        // Code 1 sends the share request for the post id held in
        // CommunityFeedAdapter2.pendingShareId; any other code skips it.
        if (msg.getCode() == 1) {
            if (!TextUtils.isEmpty(CommunityFeedAdapter2.pendingShareId)) {
                attentionPresenter.sharePost(CommunityFeedAdapter2.pendingShareId);
            }
        }

        // Cleared whatever the code, so one result event triggers at most one share and an old id
        // is not reused.
        CommunityFeedAdapter2.pendingShareId = "";
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onShareResult(String id) {
        for (HomeCommunityItemEntity item : attentionAdapter.getData()) {
            if (item.get_id().equals(id)) {
                item.setShareCount(item.getShareCount() + 1);
                break;
            }
        }
        attentionAdapter.notifyDataSetChanged();
    }

    private void onItemChildClick(View view, HomeCommunityItemEntity data) {
        // cl_space holds the follow state in its selected flag, so the request asks for the
        // opposite. For tv_like it asks for the opposite of isLike, where "1" means liked. Other
        // views are ignored.
        if (view.getId() == R.id.cl_space) {
            attentionPresenter.attentionUser(data.getUserId(), !view.isSelected());
        } else if (view.getId() == R.id.tv_like) {
            attentionPresenter.likePost(data.get_id(), !data.getIsLike().equals("1"));
        } else if (view.getId() == R.id.tv_comment) {
            CommentDialog commentDialog = new CommentDialog(data);
            commentDialog.show(getChildFragmentManager(), "frg_comment");
        }
    }

    /**
     * Adapter and loader are built once and reused; later calls swap the adapter back in and
     * refresh. The loader's MyAttentionLoadStateHelper and the adapter's empty view use the same
     * two strings.
     */
    private void showRecommendAnchors() {
        if (anchorAdapter == null) {
            anchorAdapter = new SearchAnchorAdapter(new ArrayList<SearchUserEntity>(), anchorFollowPresenter, getChildFragmentManager());
            anchorAdapter.setEmptyView(showEmptyView(R.string.empty_my_dynamic_info, R.string.my_dynamic_info_text));
        }

        rcvAttention.setAdapter(anchorAdapter);

        if (anchorLoader == null) {
            anchorLoader = new BListLoader<RecommendAnchor, SearchUserEntity>(this, new RecommendAnchorModel(anchorAdapter.getData()));
            anchorLoader.setListViewHelper(new RecyclerViewHelper(rcvAttention));
            anchorLoader.setLoadStateHelper(new MyAttentionLoadStateHelper(rcvAttention
                    , R.string.empty_my_dynamic_info, R.string.my_dynamic_info_text));
            anchorLoader.load();
        } else {
            anchorLoader.onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextFlag event) {
        attentionPresenter.updateLikeState(attentionAdapter, event.getText(), event.isFlagged());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringPair event) {
        attentionPresenter.updateCommentCount(attentionAdapter, event.getFirst(), event.getSecond());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunityItemHolder event) {
        HomeCommunityItemEntity data = event.getItem();
        if (data == null) return;
        if (attentionAdapter.getData().contains(data)) {
            int position = attentionAdapter.getData().indexOf(data);
            attentionAdapter.getData().remove(data);
            attentionAdapter.notifyItemRemoved(position);
        } else {
            for (int i = 0; i < attentionAdapter.getData().size(); i++) {
                if (attentionAdapter.getData().get(i).get_id().equals(data.get_id())) {
                    attentionAdapter.remove(i);
                    attentionAdapter.notifyItemRemoved(i);
                }
            }
        }
        // Once the last post is gone the feed reloads, letting onDynamicLoaded switch to
        // recommended anchors.
        if (attentionAdapter.getData().isEmpty()) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeCommunityItemEntity data) {
        if (rcvAttention.getAdapter() != attentionAdapter) {
            rcvAttention.setAdapter(attentionAdapter);
        }
        attentionAdapter.addData(0, data);
    }

}
