/*
 * Shows one user's community posts in a pull-to-refresh list, loading pages through a BListLoader
 * backed by HomepagePostModel, with the user id taken from the fragment arguments. onInitView
 * registers with EventBus, reads the id, builds the views and then the loader, so the list and
 * RecyclerView exist before loading starts. Like and follow actions go to CommunityPresenter. Its
 * callbacks and the EventBus subscribers pass postAdapter to the presenters and then redraw
 * communityAdapter. Jzvd playback is paused, resumed and released as the fragment is hidden,
 * paused, destroyed or a playing row scrolls off screen.
 */
package com.garribex.live.ui.community.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.widget.rv.LineDividerItemDecoration;
import com.garribex.live.adapter3.VideoFeedAdapter;
import com.garribex.live.module.community.event.RefreshPostEvent;
import com.garribex.live.home.presenter.CommunityPresenter;
import com.garribex.live.adapter2.HomeCommunityAdapter;
import com.garribex.live.community.model.CommunityItemHolder;
import com.garribex.live.community.model.StringPair;
import com.garribex.live.community.model.TextFlag;
import com.garribex.live.module.video.event.VideoReleaseEvent;
import com.garribex.live.ui.community.model.HomepagePostModel;
import com.garribex.live.ui.community.presenter.HomepagePostPresenter;
import com.garribex.live.ui.home.entity.HomeCommunityEntity;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.ui.home.model.CommunityModel;
import com.garribex.live.ui.mine.entity.AttentionHomePageEntity;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.tencent.qcloud.tim.uikit.R;
import com.brivirix.holder.ResultCode;
import com.brivirix.model.ShareContent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the load-success listener for listLoader and as the view for both presenters, whose
 * results arrive in onFollowChanged and onLikeChanged.
 */
public class HomepagePostFragment extends BaseFragment
        implements
        OnLoadSuccessListener<ResModel<HomeCommunityEntity>>,
        HomepagePostPresenter.HomepagePostView,CommunityPresenter.CommunityView{

    @BindView(R.id.fm_ptr_frame_layout)
    FMPtrFrameLayout fmPtrFrameLayout;

    /**
     * Holds the same postList as communityAdapter. It is passed to the presenters' update methods,
     * and childClickListener reads its data by position.
     */
    public VideoFeedAdapter postAdapter;

    HomeCommunityAdapter communityAdapter;

    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    HomepagePostModel postModel;
    /**
     * Created in initView and handed to both adapters, the loader model and CommunityModel, so it
     * must exist before setupLoader runs.
     */
    ArrayList<HomeCommunityItemEntity> postList;
    /**
     * Read from the "f_uuid" argument that newInstance stores.
     */
    String userUuid;
    HomepagePostPresenter postPresenter;
    CommunityPresenter actionPresenter;
    ViewPtrHandler pullRefreshHelper;
    /**
     * setupLoader applies this once; while it is false the pull-to-refresh gesture is disabled.
     */
    boolean autoRefresh = false;
    BListLoader<HomeCommunityEntity, HomeCommunityItemEntity> listLoader;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_post;
    }

    /**
     * Wires listLoader to the empty/loading state, the refresh view and the list, and starts the
     * first load. It then builds both presenters over the same model and postList. It relies on
     * initView having created postList and on the bound views.
     */
    private void setupLoader() {
        postModel = new HomepagePostModel(postList,userUuid);
        listLoader = new BListLoader<>(this,postModel);
        listLoader.setLoadStateHelper(new LoadStateHelper(fmPtrFrameLayout, R.string.empty_homepage_post, R.drawable.image_nodate));
        // pullRefreshHelper is assigned inside this call so the next line can switch it by
        // autoRefresh.
        listLoader.setRefreshViewHelper(new RefreshViewHelper(fmPtrFrameLayout, pullRefreshHelper = new ViewPtrHandler(mRecyclerView)));
        pullRefreshHelper.setEnabled(autoRefresh);
        listLoader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        listLoader.setOnLoadSuccessListener(this);
        listLoader.load();
        postPresenter = new HomepagePostPresenter(this, postModel);
        actionPresenter = new CommunityPresenter(this, new CommunityModel(postList));
    }

    /**
     * Stores the user id under "f_uuid", the key onInitView reads back.
     */
    public static HomepagePostFragment newInstance(String f_uuid) {
        Bundle args = new Bundle();
        args.putString("f_uuid", f_uuid);
        HomepagePostFragment fragment = new HomepagePostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before setupLoader, because it creates postList.
     */
    private void initView() {
        postList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        // Puts a homepage_post_item_space pixel divider in the line1 colour between rows.
        mRecyclerView.addItemDecoration(new LineDividerItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.homepage_post_item_space),
                0, 0, ContextCompat.getColor(getContext(), R.color.line1)));
        // Both adapters wrap the same postList. Only communityAdapter is attached to the
        // RecyclerView, so its like icon goes to actionPresenter and updates redraw it.
        postAdapter = new VideoFeedAdapter(postList);
        communityAdapter = new HomeCommunityAdapter(mContext,postList);
        postAdapter.addHeaderView(View.inflate(getContext(), R.layout.fragment_homepage_post_2, null));
        mRecyclerView.setAdapter(communityAdapter);
        // Only the like action is handled; share and more clicks do nothing here.
        communityAdapter.setOnCommunityActionListener(new HomeCommunityAdapter.OnCommunityActionListener() {
            @Override
            public void onShare(ShareContent shareContent) {
            }

            @Override
            public void onMoreClick(String userId, String dynamicId) {
            }

            @Override
            public void onLikeClick(String dynamicId, boolean like) {
                actionPresenter.likePost(dynamicId, like);
            }
        });
        postAdapter.setOnItemChildClickListener(childClickListener);
        mRecyclerView.addOnChildAttachStateChangeListener(createAttachListener());
    }

    private RecyclerView.OnChildAttachStateChangeListener createAttachListener() {
        return new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // release playback when a view showing the current video is detached
                Jzvd jzvd = view.findViewById(R.id.community_multi_item_video_player);
                // Rows without the player view give null and are skipped. Otherwise the match is
                // by URL: the row's data source must contain the URL that Jzvd.CURRENT_JZVD is
                // playing.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null) {
                        Jzvd.releaseAllVideos();
                        // Tells other subscribers that all videos were released.
                        EventBus.getDefault().post(new VideoReleaseEvent());
                    }
                }
            }
        };
    }

    /**
     * Does nothing until setupLoader has created listLoader, so calls made before onInitView are
     * ignored.
     */
    public void refreshList() {
        if (listLoader != null)
            listLoader.manualRefresh();
    }


    /**
     * Order matters: userUuid must be set before setupLoader builds the model with it, and
     * initView must create postList before setupLoader passes it on.
     */
    @Override
    protected void onInitView(View rootView) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        userUuid = getArguments().getString("f_uuid");
        initView();
        setupLoader();
    }

    @Override
    public void onSuccess(boolean lMore, ResModel<HomeCommunityEntity> response) {

    }

    /**
     * Updates the follow state through postPresenter, then broadcasts an AttentionHomePageEntity
     * with the same uuid and flag to other subscribers.
     */
    @Override
    public void onFollowChanged(String uuid, boolean isFlagged) {
        postPresenter.updateAttentionStatus(postAdapter,uuid,isFlagged);
        // 发送关注结果
        EventBus.getDefault().post(new AttentionHomePageEntity(uuid,isFlagged));
    }

    /**
     * After postPresenter updates the like state, communityAdapter is redrawn in full because it
     * is the adapter on screen.
     */
    @Override
    public void onLikeChanged(String uuid, boolean isFlagged) {
        postPresenter.updateLikeStatus(postAdapter,uuid,isFlagged);
        communityAdapter.notifyDataSetChanged();
    }

    /**
     * Any CommunityItemHolder event redraws the whole communityAdapter list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentDismiss(CommunityItemHolder event) {
        communityAdapter.notifyDataSetChanged();


    }

    /**
     * Calls Jzvd.releaseAllVideos() before the adapter is detached. Unregistering matches the register in
     * onInitView, so no events reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        mRecyclerView.setAdapter(null);
        EventBus.getDefault().unregister(this);
    }



    /**
     * Hidden calls Jzvd.goOnPlayOnPause() and shown calls Jzvd.goOnPlayOnResume(), the same pair used in onPause and
     * onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Jzvd.goOnPlayOnPause();
        } else {
            Jzvd.goOnPlayOnResume();
        }

    }

    /**
     * The pair's first and second values go to updateCommentCount, then the visible list is
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringPair event) {
        actionPresenter.updateCommentCount(postAdapter,event.getFirst(),event.getSecond());
        communityAdapter.notifyDataSetChanged();
    }



    /**
     * Paired with onResume, so a playing video pauses whenever the fragment leaves the foreground.
     */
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

    /**
     * The event's text and flag go to updateLikeState, then the visible list is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextFlag event) {
        actionPresenter.updateLikeState(postAdapter, event.getText(), event.isFlagged());
        communityAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads from the first page; it is ignored if the loader is not yet built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshPostEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultCode event) {
    }

    /**
     * The position indexes postAdapter's list. The follow request sends the negated selected
     * state; the like request sends the checkbox's checked state, which it has already toggled.
     */
    OnItemChildClickListener childClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.view_homepage_post_fragment) {
                // The cast assumes every item in postAdapter's data is a HomeCommunityItemEntity.
                actionPresenter.followAuthor(((HomeCommunityItemEntity)postAdapter.getData().get(position)).getUserId(),!view.isSelected());
            }else if (view.getId() == R.id.cb_homepage_post_fragment) {
                actionPresenter.likePost(((HomeCommunityItemEntity)postAdapter.getData().get(position)).get_id(),((CheckBox)view.findViewById(R.id.cb_homepage_post_fragment)).isChecked());
            }

        }
    };
}
