/*
 * Opens a single post by id instead of the intent item. Its loadIntentData is empty, so the list
 * starts with no rows, and its initPresenter requests the post's details rather than a feed.
 * showDetail appends the loaded post, while onDetailError shows an error state whose reload
 * retries the same request. The post id and the single-video flag travel in the intent under
 * key_intent_data_1 and key_intent_data_2.
 */
package com.garribex.live.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.live.ui.community.model.CommunityFeedModel;
import com.garribex.live.ui.community.presenter.CommunityPresenter;
import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;

public class VideoDyOneVideoActivity extends VideoDyActivity implements CommunityPresenter.CommunityView {
    private LoadStateHelper loadStateHelper;
    private boolean singleVideoMode;

    @Override
    public void loadIntentData() {
    }

    private void loadVideoFromIntent() {
        presenter.loadDetail(getIntent().getStringExtra("key_intent_data_1"));
    }

    public static void launchOneVideo(Context context, String postId, boolean singleVideoMode) {
        Intent intent = new Intent(context, VideoDyOneVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_intent_data_1", postId);
        // Boxed as a Serializable; getBooleanExtra reads it back and defaults to false.
        bundle.putSerializable("key_intent_data_2", Boolean.valueOf(singleVideoMode));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // Wraps the list so it can switch between the error and content states.
        this.loadStateHelper = new LoadStateHelper(this.recyclerView);
        this.presenter = new CommunityPresenter(new CommunityFeedModel(), this);
        this.singleVideoMode = getIntent().getBooleanExtra("key_intent_data_2", false);
        this.loadStateHelper.setReloadListener(() -> {
            loadVideoFromIntent();
        });
        this.presenter.loadDetail(getIntent().getStringExtra("key_intent_data_1"));
    }

    @Override
    public void onDetailError(Throwable th) {
        this.loadStateHelper.showError(true, th);
    }

    @Override
    public void showDetail(HomeCommunityItemEntity homeCommunityItemEntity) {
        this.loadStateHelper.showContent();
        this.videoItem = homeCommunityItemEntity;
        // The list starts empty here, so this post becomes position 0.
        this.items.add(homeCommunityItemEntity);
        this.adapter.notifyDataSetChanged();
        // The feed cursor is set from the loaded post only in single-video mode; no feed load is
        // started here.
        if (singleVideoMode) {
            this.presenter.setFeedParams(this.videoItem.get_id(), singleVideoMode);
        }
    }
}
