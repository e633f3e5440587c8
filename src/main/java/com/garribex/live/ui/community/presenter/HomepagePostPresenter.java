/*
 * Keeps a VideoFeedAdapter's rows in step after like and follow actions by editing the matching
 * items in place. Each match is redrawn at data index plus header count.
 */
package com.garribex.live.ui.community.presenter;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.adapter3.VideoFeedAdapter;
import com.garribex.live.ui.community.model.HomepagePostModel;

public class HomepagePostPresenter extends BasePresenter<HomepagePostPresenter.HomepagePostView>  {
    HomepagePostModel model;

    public HomepagePostPresenter(HomepagePostView view, HomepagePostModel model) {
        super(view);
        this.model = model;
    }

    public interface HomepagePostView extends BaseView {

    }

    /**
     * Every post with a matching id gets isLike "1" or "0". Its count is pre-incremented or
     * pre-decremented with no lower bound: 4 liked gives 5, and 0 unliked gives -1.
     */
    public void updateLikeStatus(VideoFeedAdapter videoFeedAdapter, String postId, boolean like) {
        for(int i = 0; i < videoFeedAdapter.getData().size(); i++){
            if(videoFeedAdapter.getData().get(i).get_id().equals(postId)){
                videoFeedAdapter.getData().get(i).setIsLike(like?"1":"0");
                int likeCountInt = videoFeedAdapter.getData().get(i).getLikeCount();
                videoFeedAdapter.getData().get(i).setLikeCount(like?++likeCountInt:--likeCountInt);
                videoFeedAdapter.notifyItemChanged(i+videoFeedAdapter.getHeaderLayoutCount());
            }
        }
    }

    public void updateAttentionStatus(VideoFeedAdapter videoFeedAdapter, String userId, boolean attention) {
        for(int i = 0; i < videoFeedAdapter.getData().size(); i++){
            // Matching is by author, so every post by that user has its attention flag changed. An
            // item with a null userId throws here.
            if(videoFeedAdapter.getData().get(i).getUserId().equals(userId)){
                videoFeedAdapter.getData().get(i).setIsAttention(attention?"1":"0");
                videoFeedAdapter.notifyItemChanged(i+videoFeedAdapter.getHeaderLayoutCount());
            }
        }
    }
}
