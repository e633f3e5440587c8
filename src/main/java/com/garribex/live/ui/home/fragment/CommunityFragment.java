/*
 * Shows a community feed, loaded page by page through BListLoader and CommunityModel. Feed type 1
 * is shown as a linear list with dividers, and any other type as a two-column staggered grid. The
 * type comes from the "type" argument set by newInstance and defaults to 1. Item clicks go to
 * onChildClick, which asks CommunityPresenter to like or follow, or opens a share dialog; the
 * presenter reports back through onLikeChanged and onFollowChanged. EventBus events patch matching
 * items by post id or user id, remove deleted posts, or reload on account change. Jzvd playback
 * pauses and resumes with the fragment's lifecycle and hidden state.
 */
package com.garribex.live.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.actionbar.ActionBarAction;
import com.garribex.lib.base.widget.actionbar.MActionBar;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.rv.LineDividerItemDecoration;
import com.garribex.live.config.AppConfig;
import com.garribex.live.module.community.event.CommentDismissEvent;
import com.garribex.live.community.model.SelectableLabel;
import com.garribex.live.community.model.StringPair;
import com.garribex.live.community.model.TextFlag;
import com.garribex.live.adapter3.CommunityFeedAdapter;
import com.garribex.live.module.home.event.AccountChangeEvent;
import com.garribex.live.dicegame.event.CommunityItemHolder;
import com.garribex.live.home.presenter.CommunityPresenter;
import com.garribex.live.ui.community.activity.PublishActivity;
import com.garribex.live.ui.community.entity.PicEntity;
import com.garribex.live.ui.home.entity.HomeCommunityEntity;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;
import com.garribex.live.ui.home.model.CommunityModel;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.widget.dialog.ShareDialog;
import com.levylin.lib.net.loader.listener.OnLoadSuccessListener;
import com.tencent.qcloud.tim.uikit.R;
import com.brivirix.model.ShareContent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own load-success listener and as the view callback for CommunityPresenter.
 */
public class CommunityFragment extends BaseHomeFragment implements OnLoadSuccessListener<ResModel<HomeCommunityEntity>>, CommunityPresenter.CommunityView {
    @BindView(R.id.mActionBar)
    public MActionBar mActionBar;
    @BindView(R.id.common_ptr)
    public FMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.bgIv)
    public ImageView bgIv;
    @BindView(R.id.common_rv)
    public RecyclerView mRecyclerView;

    /**
     * The event handlers below edit this adapter's data items directly and then notify it, by row
     * or as a whole.
     */
    public CommunityFeedAdapter adapter;

    private ArrayList<HomeCommunityItemEntity> itemList;
    private BListLoader<HomeCommunityEntity, HomeCommunityItemEntity> listLoader;
    private CommunityModel model;
    private RefreshViewHelper refreshHelper;
    private CommunityPresenter presenter;
    @BindView(R.id.root)
    public View root;
    /**
     * Stays 1 when the fragment is created without a "type" argument.
     */
    private int feedType = 1;

    public static CommunityFragment newInstance(int feedType) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle b = new Bundle();
        b.putInt("type", feedType);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Does nothing when called before initLoader has created the loader.
     */
    public void reloadList() {
        if (listLoader == null) {
            return;
        }
        listLoader.manualRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    /**
     * Needs itemList and the bound views, so it runs at the end of initView. The model receives
     * feedType as a string, for example "1", and the presenter is given the same model instance as
     * the loader.
     */
    private void initLoader() {

        model = new CommunityModel(itemList, feedType + "");
        listLoader = new BListLoader<>(this, model);
        listLoader.setLoadStateHelper(new LoadStateHelper(mPtrFrameLayout));
        refreshHelper = new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(mRecyclerView));
        listLoader.setRefreshViewHelper(refreshHelper);
        listLoader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));
        listLoader.setOnLoadSuccessListener(this);
        listLoader.load();
        presenter = new CommunityPresenter(this, model);

    }

    /**
     * Required by the listener interface; nothing is done after a load.
     */
    @Override
    public void onSuccess(boolean isRefresh, ResModel<HomeCommunityEntity> data) {
    }

    /**
     * Changes to the hidden state do not pass through onPause or onResume, so Jzvd playback is
     * paused and resumed here as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //相当于Fragment的onPause
            Jzvd.goOnPlayOnPause();
        } else {
            //相当于Fragment的onResume
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    protected void initView(View v) {
        Bundle bundle = getArguments();
        // Arguments are read before the layout manager is chosen and before initLoader runs,
        // because both depend on feedType.
        if (bundle != null && bundle.containsKey("type")) {
            feedType = bundle.getInt("type");
        }
        initLayout(mActionBar);
        // Registered here and unregistered in onDestroy; every @Subscribe method below runs on the
        // main thread.
        EventBus.getDefault().register(this);
        // The action bar is given a title and a publish action but stays hidden.
        mActionBar.setVisibility(View.GONE);
        mActionBar.setTitle(R.string.community_text);
        mActionBar.addRightAction(new ActionBarAction() {
            @Override
            public void onClick2(View v) {
                startActivity(new Intent(getContext(), PublishActivity.class));
            }

            @Override
            public int getIconRes() {
                return R.drawable.ic_community_fragment;
            }
        });
        itemList = new ArrayList<>();
        adapter = new CommunityFeedAdapter(itemList);
        // Type 1 gets a vertical list with a divider decoration built from 1dp, 15dp and 15dp
        // converted to pixels, plus the line colour. Every other value gets two staggered vertical
        // columns.
        if (feedType == 1) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.addItemDecoration(new LineDividerItemDecoration(
                    DensityUtils.dp2px(getContext(), 1f), DensityUtils.dp2px(getContext(), 15f),
                    DensityUtils.dp2px(getContext(), 15f),
                    getResources().getColor(R.color.line)));
        } else {
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        }

        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onChildClick);
        initLoader();
    }

    /**
     * Only the two like icons, the follow icon and the more icon act; any other id is ignored.
     */
    private void onChildClick(View view, HomeCommunityItemEntity item) {
        switch (view.getId()) {
            case R.id.im_like:
            case R.id.im_like1:
                // Requests the opposite of the icon's current selected state, so tapping a
                // selected like icon sends an unlike.
                presenter.likePost(item.get_id(), !view.isSelected());
                break;
            case R.id.im_follow:
                presenter.followAuthor(item.getUserId(), !view.isSelected());
                break;
            case R.id.iv_more:
                showShareDialog(item);
                break;
            default:
                break;
        }
    }

    private ShareDialog shareDialog;

    /**
     * The dialog is created once and reused; each call replaces its content before showing it.
     */
    void showShareDialog(HomeCommunityItemEntity item) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
        }
        ShareContent content = new ShareContent();
        content.setTitle(getString(R.string.title_community, item.getNickname()));
        String title = item.getTitle();
        // A null or empty title falls back to the share_content_text string.
        content.setContent(TextUtils.isEmpty(title) ? getString(R.string.share_content_text) : title);
        // Type 2 items share a video frame. A video path containing "http:" or "https:" is used
        // as-is; otherwise the Qiniu domain goes in front, so "a/b.mp4" becomes domain +
        // "a/b.mp4?vframe/png/offset/1/".
        if (item.getItemType() == 2) {
            String pic;
            if (item.getVideo().contains("http:") || item.getVideo().contains("https:")) {
                pic = item.getVideo() + "?vframe/png/offset/1/";
            } else {
                pic = AppConfig.getQiniuDomain() + item.getVideo() + "?vframe/png/offset/1/";
            }
            content.setImageUrl(pic);
        } else {
            // Other items use their first picture, with the Qiniu domain put in front when the URL
            // does not start with http: or https:. Items with no pictures get no image URL.
            if (item.getPicList() != null && item.getPicList().size() > 0) {
                PicEntity picEntity = item.getPicList().get(0);
                String url = picEntity.getPic();
                url = !url.startsWith("http:") && !url.startsWith("https:") ? AppConfig.getQiniuDomain() + url : url;
                content.setImageUrl(url);
            }
        }
        content.setIcon(R.mipmap.ic_launcher);
        // The share link is the dynamic URL base followed by the post id.
        content.setTargetUrl(AppConfigUtils.getDynamicUrl() + item.get_id());
        shareDialog.setShareContent(content);
        shareDialog.show();
    }

    /**
     * Every item by that author is updated, not only the tapped one, and then the whole list is
     * redrawn.
     */
    @Override
    public void onFollowChanged(String userId, boolean isFollowed) {
        ToastUtils.showSuccess2(isFollowed ? "关注成功" : "取消关注成功");
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getUserId().equals(userId)) {
                adapter.getData().get(i).setIsAttention(isFollowed ? "1" : "0");
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLikeChanged(String feedId, boolean isLiked) {
        // Matches items by post id. The like count moves one step toward the new state, so 10
        // becomes 11 when liked and 9 when unliked. The row to refresh is offset by the adapter's
        // header count.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).get_id().equals(feedId)) {
                adapter.getData().get(i).setIsLike(isLiked ? "1" : "0");
                int count = adapter.getData().get(i).getLikeCount();
                adapter.getData().get(i).setLikeCount(isLiked ? ++count : --count);
                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
            }
        }
    }

    /**
     * Releases every Jzvd video and detaches the adapter before unregistering from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        if (mRecyclerView != null)
            mRecyclerView.setAdapter(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Playback follows the fragment's own pause and resume as well as its hidden state.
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
     * On an account change the feed is reloaded and scrolled back to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChangeEvent(AccountChangeEvent event) {
        listLoader.manualRefresh();
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * The label carries a user id, and its selected state becomes the attention flag, "1" or "0",
     * on every item by that user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(SelectableLabel selectableLabel) {
        String userId = selectableLabel.label;
        boolean isSelected = selectableLabel.isSelected();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getUserId().equals(userId)) {
                adapter.getData().get(i).setIsAttention(isSelected ? "1" : "0");
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Same update as onLikeChanged, driven by an event whose text is the post id and whose flag is
     * the new like state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextFlag flag) {
        String feedId = flag.getText();
        boolean isLiked = flag.isFlagged();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).get_id().equals(feedId)) {
                adapter.getData().get(i).setIsLike(isLiked ? "1" : "0");
                int count = adapter.getData().get(i).getLikeCount();
                adapter.getData().get(i).setLikeCount(isLiked ? ++count : --count);
                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringPair pair) {
        String feedId = pair.getFirst();
        String commentCount = pair.getSecond();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).get_id().equals(feedId)) {
                adapter.getData().get(i).setCommentCount(commentCount);
                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
            }
        }
    }

    /**
     * Redraws the whole list when a comment view is dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentDismiss(CommentDismissEvent event) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes items whose id matches the event's item; removeAt updates both the data list and the
     * displayed rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelete(CommunityItemHolder itemHolder) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).get_id().equals(itemHolder.getItem().get_id())) {
                adapter.removeAt(i);
            }
        }
    }

}
