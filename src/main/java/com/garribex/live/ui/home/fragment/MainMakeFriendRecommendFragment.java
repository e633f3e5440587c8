/*
 * Extends the base make-friend list by adding a horizontal strip of cards as the list header.
 * setupLoader makes the model show banners, routes load results to onRecommendLoaded, attaches the
 * strip and asks UserInfoPresenter for the cards, which come back through showBannerCount. Card
 * taps, sticky MakeFriendEvent codes and PrivateText events all end in openCard. It opens the
 * look-for-ta screen for ID_XUN_TA and the quick-pair screen for any other id.
 */
package com.garribex.live.ui.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.live.adapter3.BannerAdapter2;
import com.garribex.live.event.PrivateText;
import com.garribex.live.home.presenter.UserInfoPresenter;
import com.garribex.live.modules.friend.event.MakeFriendEvent;
import com.garribex.live.ui.home.activity.LookForTaActivity;
import com.garribex.live.ui.home.activity.QuickPairActivity;
import com.garribex.live.ui.home.entity.BannerCountEntity;
import com.garribex.live.ui.home.entity.SocialUserEntity;
import com.garribex.live.ui.home.model.MakeFriendModel;
import com.garribex.live.module.home.event.RecommendLoadedEvent;
import com.garribex.live.session.UserSession;
import com.garribex.live.utils.ResourceRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

public class MainMakeFriendRecommendFragment extends BaseMainMakeFriendFragment implements UserInfoPresenter.UserInfoView {

    /** The quick-pair (video, voice) and look-for-ta cards above the list. */
    private final BannerAdapter2 bannerAdapter = new BannerAdapter2(new ArrayList<>());

    /**
     * Runs after each successful load. It jumps back to the top only when the model reports a
     * manual refresh, always posts RecommendLoadedEvent, and on dropdown loads also requests the
     * DEFAULT_RECOMMEND_DROPDOWN resource.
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
        args.putInt(typeKey, 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupLoader() {
        // The base setup runs first; the lines after it use the inherited model, loader and
        // adapter fields.
        super.setupLoader();
        model.setShowBanner(true);
        loader.setOnLoadSuccessListener((dropdown, data) -> MainMakeFriendRecommendFragment.this.onRecommendLoaded(dropdown, data));
        RecyclerView banner = new RecyclerView(getContext());
        banner.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        banner.setAdapter(bannerAdapter);
        // A child-view click on a card opens it by the card's goods id.
        bannerAdapter.setOnItemChildClickListener((a, view, position) -> openCard(bannerAdapter.getItem(position).getGoodsId()));
        // Added as a header, so the strip scrolls with the list above the first user row.
        adapter.addHeaderView(banner);
        // The result comes back through showBannerCount; showError is empty, so a failed request
        // leaves the strip as it was.
        new UserInfoPresenter(this).loadBannerCount();
    }

    private void openCard(String goodsId) {
        if (MakeFriendModel.ID_XUN_TA.equals(goodsId)) {
            LookForTaActivity.start(getContext());
        } else {
            QuickPairActivity.start(getContext(), goodsId);
        }
    }

    /** The task center's quick-pair tasks: the video (5009) or voice (5010) pair starts here. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMakeFriendEvent(MakeFriendEvent event) {
        // Removed before handling, so the sticky event is not delivered again when a subscriber
        // registers later.
        EventBus.getDefault().removeStickyEvent(event);
        openCard(event.getCode());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrivateText(PrivateText event) {
        // The event text is used directly as the card id.
        openCard(event.getText());
    }

    @Override
    public void showBannerCount(BannerCountEntity bannerCountEntity) {
        // A null list keeps the current cards.
        if (bannerCountEntity.getBannerList() != null) bannerAdapter.setList(bannerCountEntity.getBannerList());
    }

    @Override
    public void showError() {
    }

    @Override
    public void showSocialUser(SocialUserEntity socialUserEntity) {
    }

    @Override
    public void showWealthCheck(boolean isCheckWealth, String message) {
    }

    @Override
    protected void onInitData() {
        // Same rule as MainMakeFriendNearByFragment: 0 for a female user and 1 otherwise.
        int gender = 0;
        if (!UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender())) {
            gender = 1;
        }
        model.setGender(gender);
    }
}
