package com.garribex.live.ui.home.fragment;

import android.os.Bundle;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.module.home.event.RecommendLoadedEvent;
import com.garribex.live.session.UserSession;
import com.garribex.live.utils.ResourceRequest;

import org.greenrobot.eventbus.EventBus;

public class MainMakeFriendRecommendFragment extends BaseMainMakeFriendFragment {

    /**
     * After a manual refresh the list jumps to the top. Every load posts RecommendLoadedEvent, and
     * dropdown loads also request "DEFAULT_RECOMMEND_DROPDOWN".
     */
    private void onRecommendLoaded(boolean dropdown, ResModel data) {
        if (model.isManualRefresh()) {
            mRecyclerView.scrollToPosition(0);
        }
        EventBus.getDefault().post(new RecommendLoadedEvent());
        if (dropdown) {
            ResourceRequest.requestResource("DEFAULT_RECOMMEND_DROPDOWN");
        }
    }

    public static MainMakeFriendRecommendFragment newInstance() {
        Bundle args = new Bundle();
        MainMakeFriendRecommendFragment fragment = new MainMakeFriendRecommendFragment();
        // Stores type 1 under typeKey in the arguments.
        args.putInt(typeKey, 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupLoader() {
        // super runs first so that model and loader exist before they are configured here.
        super.setupLoader();
        model.setShowBanner(true);
        loader.setOnLoadSuccessListener((dropdown, data) -> MainMakeFriendRecommendFragment.this.onRecommendLoaded(dropdown, data));
    }

    @Override
    protected void onInitData() {
        // The model gets gender 0 for female users and 1 for everyone else.
        int mGender = 0;
        if (!UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender())) {
            mGender = 1;
        }
        model.setGender(mGender);
    }
}
