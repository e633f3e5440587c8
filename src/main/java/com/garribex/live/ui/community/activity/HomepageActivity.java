/*
 * Shows one user's profile page, identified by the "userId" intent extra. `onCreate` reads the id,
 * starts the profile and status requests, and the presenters answer through the view callbacks;
 * `showSocialUserInfo` is the hub that fills the banner and header, asks for levels and friend
 * state, and on its first run builds the two-tab pager. The tab pager has two TabLayouts: one
 * inline and one pinned at the top, which appears once the inline one scrolls up. The bottom bar
 * starts chats and voice or video calls, gated by a real-person check. The toolbar's more menu
 * blocks, shares or follows the user. EventBus registration lasts from `onResume` to `onPause`. A
 * handler loop keeps the pager height matched to the current fragment until `onDestroy` removes
 * it.
 */
package com.garribex.live.ui.community.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liveim.utils.NumberUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.permissions.XXPermissions;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.config.ClickThrottle;
import com.garribex.lib.base.permissions.PermissionsChecker;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.pager.FragmentListAdapter;
import com.garribex.lib.widget.banner.BannerView;
import com.garribex.lib.widget.helper.ViewUtils;
import com.garribex.live.R;
import com.garribex.live.adapter2.BannerAdapter;
import com.garribex.live.community.model.PositionHolder;
import com.garribex.live.community.model.SelectableLabel;
import com.garribex.live.config.AppConfig;
import com.garribex.live.dicegame.event.EmptyModelA;
import com.garribex.live.dicegame.event.EmptyModelK;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.presenter.AttentionPresenter;
import com.garribex.live.presenter.SharePresenter;
import com.garribex.live.presenter.SocialUserPresenter;
import com.garribex.live.presenter.UserLevelPresenter;
import com.garribex.live.presenter.UserLevelUtils;
import com.garribex.live.service.ConfigService;
import com.garribex.live.ui.community.dialog.HomePageMoreDialog;
import com.garribex.live.ui.community.fragment.HomePageDynamicFragment;
import com.garribex.live.ui.community.fragment.HomepageInfoFragment;
import com.garribex.live.ui.config.entity.ShareEntity;
import com.garribex.live.ui.home.activity.AccountDialogActivity;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.garribex.live.ui.live.entity.UserInfoLevelEntity;
import com.garribex.live.ui.live.view.FollowResultView;
import com.garribex.live.ui.live.view.SocialUserInfoView;
import com.garribex.live.ui.live.view.ShareView;
import com.garribex.live.ui.mine.RealPersonIdentificationActivity;
import com.garribex.live.ui.mine.entity.AttentionHomePageEntity;
import com.garribex.live.ui.mine.adapter.VideoBannerAdapter;
import com.garribex.live.ui.trtc.presenter.FollowPresenter;
import com.garribex.live.ui.user.activity.UserEditActivity;
import com.garribex.live.ui.user.entity.HomeBannerBean;
import com.garribex.live.ui.user.entity.SocialUserInfoEntity;
import com.garribex.live.ui.user.realname.RealNameInfoHolder;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.AudioHelper;
import com.garribex.live.utils.CallStarter;
import com.garribex.live.utils.ChatHelper;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ImSessionUtils;
import com.garribex.live.utils.RealAuthChecker;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.VipTrialUtils;
import com.garribex.live.widget.AppBarStateChangeListener;
import com.garribex.live.widget.HomepageToolbar;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.ChatRealAuthDialog;
import com.garribex.live.widget.dialog.DefaultBottomDialog;
import com.garribex.live.widget.dialog.RechargeDialog;
import com.garribex.live.widget.dialog.SaveUserIconDialog;
import com.garribex.live.widget.dialog.ShareDialog;
import com.garribex.live.widget.flexible.FlexibleLayout;
import com.garribex.live.widget.flexible.callback.ReadyChecker;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.entity.SocialListEntity;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.event.EventReceiveCallOrVideo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.brivirix.model.ShareContent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * User homepage (social user info + tabs).
 */

public class HomepageActivity extends BaseActivity implements FollowResultView, View.OnClickListener,
        SocialUserInfoView, ShareView, UserLevelPresenter.UserLevelView, FollowPresenter.FollowView {

    @BindView(R.id.action_bar)
    HomepageToolbar mActionBar;

    /**
     * Pinned copy of the tab bar; `onScrollChanged` shows it only after the inline
     * `mTabLayoutInfo` has scrolled up to it.
     */
    @BindView(R.id.view_top_tab)
    View mLayoutTopTab;

    /**
     * Built in `setupBanner` over `bannerItems`; its video is played in `onResume` and paused in
     * `onPause`, on page changes away from index 0, and on incoming call events.
     */
    public VideoBannerAdapter bannerAdapter;

    /**
     * Holds the info and dynamic fragments. Its height is forced to the current fragment's view by
     * `ViewUtils.syncHeight`, both from the repeating runnable and after each page change.
     */
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;

    /**
     * Both this and `mTabLayoutInfo` get their own `TabLayoutMediator` on the same `mViewPager`,
     * so they always show the same selected tab.
     */
    @BindView(R.id.tab_title)
    TabLayout mTabLayoutTitle;

    @BindView(R.id.tab_info_list)
    TabLayout mTabLayoutInfo;

    @BindView(R.id.ll_sex_and_age)
    LinearLayout mLayoutSexAndAge;

    @BindView(R.id.appbar)
    AppBarLayout appBar;

    @BindView(R.id.banner)
    BannerView mBannerView;

    @BindView(R.id.iv_sex)
    ImageView mIvSex;

    @BindView(R.id.small_photo_rcv)
    RecyclerView rvSmallPhotos;

    @BindView(R.id.tv_user_photo_number)
    TextView tvPhotosNum;

    @BindView(R.id.tv_age)
    TextView mTvAge;

    @BindView(R.id.o_iv_auth_status)
    ImageView mAuthStatus;

    @BindView(R.id.tv_id)
    TextView mTvId;

    @BindView(R.id.tv_city)
    TextView mTvCity;

    /**
     * Stretchable header wrapper around `mFlexibleBanner`; `initViews` lets it pull only while the
     * app bar is fully expanded.
     */
    @BindView(R.id.flexibleLayout)
    FlexibleLayout flexibleLayout;

    @BindView(R.id.f_layout_flexible_banner)
    FrameLayout mFlexibleBanner;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Set to true in `setupBanner` whenever a video is placed at index 0 of the banner list.
     */
    public boolean hasVideo;

    @BindView(R.id.v_greet)
    View vGreet;

    @BindView(R.id.v_accost)
    View vAccost;

    @BindView(R.id.v_bottom)
    View vBottom;

    /**
     * Holds the mediator from the most recent `setupTabLayout` call; `onDestroy` detaches it.
     */
    private TabLayoutMediator tabMediator;

    @BindView(R.id.v_wealth_progress)
    ProgressBar progressWealth;

    @BindView(R.id.v_charm_progress)
    ProgressBar progressCharm;

    @BindView(R.id.img_auth)
    View imgAuth;

    @BindView(R.id.tv_wealth_value)
    TextView tvWealthValue;

    @BindView(R.id.tv_wealth_level)
    TextView tvWealthLevel;

    @BindView(R.id.tv_wealth_level_name)
    TextView tvWealthLevelName;

    @BindView(R.id.tv_charm_value)
    TextView tvCharmValue;

    @BindView(R.id.tv_charm_level)
    TextView tvCharmLevel;

    @BindView(R.id.tv_charm_level_name)
    TextView tvCharmLevelName;

    @BindView(R.id.img_complete_info)
    ImageView ivCompleteSignInfo;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_photo)
    QiniuDraweeView ivCover;

    @BindView(R.id.tv_online_status)
    TextView tvOnlineStatus;

    @BindView(R.id.ll_online)
    LinearLayout layoutOnline;

    @BindView(R.id.iv_vip_status)
    ImageView ivVipStatus;

    @BindView(R.id.tv_nick_name)
    TextView tvName;

    @BindView(R.id.iv_online_point)
    ImageView ivOnlinePoint;

    @BindView(R.id.tv_add_friend)
    TextView tvAddFriend;

    @BindView(R.id.iv_add_friend)
    ImageView ivAddFriend;

    @BindView(R.id.layout_add_friend)
    RelativeLayout layoutAddFriend;

    /**
     * Used only for `queryFollowStatus`. Its `showFollowStatus(true)` answer closes this page.
     */
    private FollowPresenter trtcHelper;

    /**
     * Recomputed on every profile load by comparing the session user's id with the loaded user's
     * id. It picks the banner video source, hides the bottom bar and more button, and enables the
     * wealth-level link.
     */
    private boolean isSelf = false;

    /**
     * Last app bar offset reported by `appBarListener`; 0 means fully expanded, which is the only
     * state in which `flexibleLayout` reports ready.
     */
    private int verticalOffset = 0;

    /**
     * Shared by both banner adapters and `onBannerPageChanged`. It is cleared and rebuilt on every
     * `setupBanner` call, so indexes from an older load are not kept.
     */
    private List<HomeBannerBean> bannerItems = new ArrayList<>();
    private HomePageMoreDialog moreDialog;

    private com.garribex.live.widget.dialog.ShareDialog shareDialog;

    private DefaultBottomDialog confirmDialog;
    private SaveUserIconDialog saveIconDialog;

    /**
     * Taken from the launching intent; may be null if the extra was absent.
     */
    private String userId;
    /**
     * Order matches the tab labels: index 0 is the info fragment and index 1 the dynamic fragment.
     */
    private List<BaseFragment> fragments;
    /**
     * Window Y of the nickname, captured once in `bindUserInfo`.
     */
    int titleY;

    // 是否关注
    private boolean isFollowed = false;

    /**
     * Written only by `updateFriendState`; `onClickAddFriends` returns early while it is true.
     */
    private boolean isFriend = false;

    /**
     * Sends follow and unfollow requests from the more menu; `showFollowResult` flips `isFollowed`
     * when one completes.
     */
    private AttentionPresenter followPresenter;

    private SocialUserPresenter userPresenter;

    private UserLevelPresenter homepagePresenter;

    /**
     * Created lazily by `checkFriendship`; its result arrives in `showShareInfo`.
     */
    private SharePresenter friendPresenter;

    /**
     * Null until the first `showSocialUserInfo`. `startCall` and `startChatWithType` return early
     * while it is null, but `loadFriendState` and `onClickAddFriends` read it without a check.
     */
    private SocialUserInfoEntity userInfo;

    /**
     * `FLAG_ACTIVITY_NEW_TASK` lets this be started from a non-Activity context such as an
     * application context.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, HomepageActivity.class);
        intent.putExtra("userId", userId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Despite its name, this requests share data for the viewed user. The presenter answers in
     * `showShareInfo`, which opens the share dialog.
     */
    private void checkFriendship() {
        if (this.friendPresenter == null) {
            this.friendPresenter = new SharePresenter(this);
        }
        friendPresenter.loadShareInfoByType(userId);
    }

    @SuppressLint("SetTextI18n")
    private void setupBanner(SocialUserInfoEntity user) {
        bannerItems.clear();
        String photos = user.getPhotos();
        if (isSelf) {
            if (StringUtils.isNotBlank(user.getAuditVideo())) {
                bannerItems.add(new HomeBannerBean(user.getAuditVideo(), "TYPE_VIDEO"));
                mBannerView.stopAutoScroll();
                hasVideo = true;

            } else if (StringUtils.isNotBlank(user.getShortVideo())) {
                bannerItems.add(new HomeBannerBean(user.getShortVideo(), "TYPE_VIDEO"));
                mBannerView.stopAutoScroll();
                hasVideo = true;
            }
        } else {
            if (StringUtils.isNotBlank(user.getShortVideo())) {
                bannerItems.add(new HomeBannerBean(user.getShortVideo(), "TYPE_VIDEO"));
                mBannerView.stopAutoScroll();
                hasVideo = true;
            }

        }
        mBannerView.disableItemCache();
        // The face URL is added unconditionally, so the list holds at least one item when it is
        // checked below.
        bannerItems.add(new HomeBannerBean(user.getFaceUrl(), "TYPE_PHOTO"));

        if (!TextUtils.isEmpty(photos)) {
            for (String url : photos.split(",")) {
                if (!TextUtils.isEmpty(url)) {
                    bannerItems.add(new HomeBannerBean(url, "TYPE_PHOTO"));
                }
            }
        }

        if (!DataUtils.isListEmpty(bannerItems)) {
                mBannerView.setVisibility(View.VISIBLE);
                rvSmallPhotos.setVisibility(View.VISIBLE);
                tvPhotosNum.setVisibility(View.VISIBLE);
                // The counter starts at the first item because the banner is scrolled to page 0
                // below.
                tvPhotosNum.setText("1/" + bannerItems.size());
                smallPhotoAdapter = new BannerAdapter(bannerItems);
                // Tapping a thumbnail moves the large banner to the same index, since both
                // adapters share `bannerItems`.
                smallPhotoAdapter.setClickListener(position -> setBannerPosition(position));
                rvSmallPhotos.setAdapter(smallPhotoAdapter);

                bannerAdapter = new VideoBannerAdapter(this, bannerItems);
                // `setupBanner` runs on every profile load, so the previous page listener is
                // removed before the new adapter and listener are attached.
                mBannerView.unregisterListener();
                mBannerView.setAdapter(bannerAdapter);
                mBannerView.setPicChangeListener((oldPosition, newPosition) -> onBannerPageChanged(oldPosition, newPosition));
                mBannerView.scrollToPage(0);
        } else {
            ivCover.setVisibility(View.VISIBLE);
            ivCover.setQiniuImageUrl(user.getFaceUrl());
            mBannerView.setVisibility(View.GONE);
            rvSmallPhotos.setVisibility(View.GONE);
            tvPhotosNum.setVisibility(View.GONE);
        }
    }

    /**
     * At most one recharge dialog is kept; `onRecommendEvent` dismisses a showing one before
     * creating the next, and `onDestroy` dismisses it.
     */
    RechargeDialog rechargeDialog;
    /**
     * With no `threadMode`, EventBus delivers this on the posting thread. The click handler
     * captures `rechargeSource` now, and the field is then reset to the default type. Example:
     * after a video call attempt sets the video type, the first event's dialog opens the video
     * tab, and a later event without a new call uses the default.
     */
    @Subscribe
    public void onRecommendEvent(EmptyModelK emptyModel) {
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
        final int rechargeSourceFinal = rechargeSource;
        rechargeDialog = new RechargeDialog(mContext)
                .setOnRechargeClickListener(view -> onRechargeClick(rechargeSourceFinal, view));
        rechargeDialog.show();
        rechargeSource = AccountDialogActivity.companion.getTypeDefault();
    }

    private void onRechargeClick(int source, View v) {
        AccountDialogActivity.startWithType(mContext, source);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomepage(AttentionHomePageEntity event) {
        if (TextUtils.equals(event.f_uuid, userId)) {
            isFollowed = event.isFollow;
            updateFriendState(isFollowed);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChange(RealNameInfoHolder event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultAttentionEvent(SelectableLabel selectableLabel) {
        this.isFollowed = selectableLabel.isSelected();
    }

    @Override
    protected void onResume() {
        appBar.addOnOffsetChangedListener(appBarListener);
        super.onResume();
        EventBus.getDefault().register(this);
        if (bannerAdapter != null) {
            bannerAdapter.playVideo();
        }
    }

    /**
     * Switches the toolbar into edit mode when the app bar collapses and back when it expands.
     * Intermediate states leave the mode and `appBarState` unchanged, but the offset is always
     * recorded for the flexible header check.
     */
    AppBarStateChangeListener appBarListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
            if (state == State.EXPANDED) {
                appBarState = state;
                mActionBar.exitEditMode();
            } else if (state == State.COLLAPSED) {
                mActionBar.enterEditMode();
                appBarState = state;
            }

            HomepageActivity.this.verticalOffset = verticalOffset;
        }
    };
    private ChatHelper chatHelper;
    private CallStarter callManager;

    /**
     * Last fully expanded or collapsed state seen by `appBarListener`; starts null.
     */
    private AppBarStateChangeListener.State appBarState;

    /**
     * Created during construction on the main thread, so it posts to the main looper.
     */
    Handler handler = new Handler();
    /**
     * `refreshCurrentPage` reposts this every 500 ms, forming a loop that stops only when
     * `onDestroy` clears the handler.
     */
    Runnable scrollRunnable = () -> refreshCurrentPage();

    private void readUserIdFromIntent() {
        userId = getIntent().getStringExtra("userId");
    }

    /**
     * The loading state set here is cleared in `updateHeader` and `showSocialUserInfo` once the
     * profile arrives. A female viewer sees the accost button, which goes through the real-auth
     * check; any other viewer sees the greet button, which opens chat directly.
     */
    private void initViews() {
        if (UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender())) {
            vGreet.setVisibility(View.GONE);
            vAccost.setVisibility(View.VISIBLE);

        } else {
            vGreet.setVisibility(View.VISIBLE);
            vAccost.setVisibility(View.GONE);
        }
        setLoading(true);
        userPresenter = new SocialUserPresenter(this);
        userPresenter.loadSocialUserInfo(userId);
        homepagePresenter = new UserLevelPresenter(this);
        trtcHelper = new FollowPresenter(this);
        // The status query is skipped for a blank id; the profile request above is sent
        // regardless.
        if (StringUtils.isNotBlank(userId)) {
            trtcHelper.queryFollowStatus(userId);
        }
        followPresenter = new AttentionPresenter(this);

        // The header may only be pulled while the app bar offset is 0; otherwise a pull would
        // fight the collapsing toolbar.
        flexibleLayout.setReadyListener(new ReadyChecker() {

            @Override
            public boolean isReady() {
                return verticalOffset == 0;
            }
        });
        flexibleLayout.setHeader(mFlexibleBanner);
        flexibleLayout.setMaxPullHeight(5600);
    }

    private HomepageInfoFragment infoFragment;

    private HomePageDynamicFragment dynamicFragment;

    /**
     * The listener restyles tabs as selection changes: the selected tab gets 16 sp black text and
     * a visible underline, others 14 sp grey and a hidden underline. It depends on `customTabView`
     * having set a custom view on every tab, which the mediator does when `attach` builds the
     * tabs.
     */
    private void setupTabLayout(TabLayout tabLayout, List<String> titles) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab_title);
                tvTab.setTextColor(getResources().getColor(R.color.color_black_1a1a1a));
                tvTab.setTextSize(16);
                tab.getCustomView().findViewById(R.id.v_under_line).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab_title);
                tvTab.setTextColor(getResources().getColor(R.color.color_grey_b2b2b2));
                tvTab.setTextSize(14);
                tab.getCustomView().findViewById(R.id.v_under_line).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        tabMediator = new TabLayoutMediator(tabLayout, mViewPager, (tab, position) -> customTabView(titles, tab, position));
        tabMediator.attach();
    }

    /**
     * Position 0 gets the selected style up front because the pager starts on item 0, and the
     * selection listener fires only on later changes.
     */
    private void customTabView(List<String> titles, TabLayout.Tab tab, int position) {
        View tabView = View.inflate(this, R.layout.layout_homepage_tab, null);
        TextView tvTab = tabView.findViewById(R.id.tv_tab_title);
        tvTab.setText(titles.get(position));
        if (position == 0) {
            tvTab.setTextColor(getResources().getColor(R.color.color_black_1a1a1a));
            tvTab.setTextSize(16);
            tabView.findViewById(R.id.v_under_line).setVisibility(View.VISIBLE);
        } else {
            tvTab.setTextColor(getResources().getColor(R.color.color_grey_b2b2b2));
            tvTab.setTextSize(14);
            tabView.findViewById(R.id.v_under_line).setVisibility(View.INVISIBLE);
        }
        tab.setCustomView(tabView);
    }

    /**
     * Reused `[x, y]` buffers for `getLocationInWindow`, so scroll callbacks do not allocate.
     */
    int[] topTabLocation = new int[2];

    int[] tabInfoLocation = new int[2];

    int[] titleLocation = new int[2];

    @SuppressLint("ClickableViewAccessibility")
    private void bindUserInfo() {
        mActionBar.setName(userInfo.getNickname());
        mAuthStatus.setSelected(userInfo.isRealAuthStatus());
        mLayoutSexAndAge.setSelected(UserSession.isFemaleGender(userInfo.getGender()));
        mIvSex.setSelected(UserSession.isFemaleGender(userInfo.getGender()));
        mTvAge.setText(userInfo.getAge());
        ivCompleteSignInfo.setVisibility(View.GONE);
        String distance = userInfo.getDistance();
        // Distance is shown only on another user's page, only when it is non-empty, and only when
        // both location permissions are granted.
        if (!TextUtils.isEmpty(distance)
                && !TextUtils.equals(UserSession.getInstance().getUserId2(), userInfo.getUserId())
                && XXPermissions.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            mTvCity.setVisibility(View.VISIBLE);
            mTvCity.setText(distance);
        } else {
            mTvCity.setVisibility(View.GONE);
        }
        mTvId.setText(userInfo.getRoomNo());
        // The fragment list and labels must stay index-aligned: "资料" (profile info) for the info
        // fragment and "动态" (posts) for the dynamic fragment.
        fragments = new ArrayList<>();
        fragments.add(infoFragment);
        fragments.add(dynamicFragment);
        List<String> lables = new ArrayList<>();
        lables.add("资料");
        lables.add("动态");

        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
        mViewPager.registerOnPageChangeCallback(pageChangeCallback);

        setupTabLayout(mTabLayoutTitle, lables);

        setupTabLayout(mTabLayoutInfo, lables);

        mActionBar.setClickListener(this);
        // Compares against the intent id; `updateHeader` sets the same button again from `isSelf`.
        mActionBar.setMoreShow(!TextUtils.equals(userId, UserSession.getInstance().getUserInfo().getUserId()));

        tvName.getLocationInWindow(titleLocation);
        titleY = titleLocation[1];

        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY)
                -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        // Posted rather than run inline, so the first height sync happens after this pass of
        // layout work.
        handler.post(scrollRunnable);
    }

    /**
     * Real-person auth is required only when neither the current nor the viewed user is flagged by
     * `isCustomService` and `UserSession.needsRealAuth` holds for the current user.
     */
    private boolean needsRealAuth() {
        return !TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(UserSession.getInstance().getUserId2())
                && !TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(userId)
                && UserSession.needsRealAuth(UserSession.getInstance().getUserInfo());
    }

    /**
     * Builds a one-to-one `ChatInfo` from the loaded profile with the given chat type. The helper
     * is created on first use and released in `onDestroy`.
     */
    private void startChatWithType(int chatType) {
        if (userInfo == null) {
            return;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setUserId(userInfo.getUserId());
        chatInfo.setId(userInfo.getUserId());
        chatInfo.setGender(userInfo.getGender());
        chatInfo.setFaceUrl(userInfo.getFaceUrl());
        chatInfo.setAge(userInfo.getAge());
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setChatType(chatType);
        chatInfo.setChatName(userInfo.getNickname());
        if (chatHelper == null) {
            chatHelper = new ChatHelper(this);
        }
        chatHelper.startChat(chatInfo);
    }

    /**
     * When auth is required, the checker callback either shows the real-auth dialog and returns
     * true, or places the call and returns false. Otherwise the call starts at once.
     */
    private void checkAuthThenCall(boolean isVideo) {
        if (needsRealAuth()) {
            RealAuthChecker.check(userId, new RealAuthChecker.Callback() {
                @Override
                public boolean onResult(boolean realPersonAuth) {
                    if (!realPersonAuth) {
                        new ChatRealAuthDialog(HomepageActivity.this).show();
                        return true;
                    }
                    startCall(isVideo);
                    return false;
                }
            });
        } else {
            startCall(isVideo);
        }
    }

    private void scheduleRefresh() {
        handler.postDelayed(scrollRunnable, 500);
    }

    /**
     * `fragments` is filled in `bindUserInfo` before the first post, so the current index is valid
     * here. Each run reschedules itself.
     */
    private void refreshCurrentPage() {
        ViewUtils.syncHeight(fragments.get(mViewPager.getCurrentItem()).getView(), mViewPager);
        scheduleRefresh();
    }

    /**
     * Set by `startCall` to the video or audio type, then read and reset to the default by
     * `onRecommendEvent`.
     */
    int rechargeSource = AccountDialogActivity.companion.getTypeDefault();

    /**
     * The top copy is hidden while its window Y is above the inline tab bar's. Example: top tab at
     * y 100 and inline tab at y 400 gives INVISIBLE; once scrolling brings the inline tab to y 80,
     * the top copy becomes VISIBLE.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (null != mTabLayoutInfo) {
            mTabLayoutInfo.getLocationInWindow(tabInfoLocation);
        }
        if (null != mLayoutTopTab) {
            mLayoutTopTab.getLocationInWindow(topTabLocation);
            mLayoutTopTab.setVisibility(topTabLocation[1] < tabInfoLocation[1] ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Each page change is broadcast as a `PositionHolder`; this activity's own `updateEvent`
     * receives it and resizes the pager to the new page.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            EventBus.getDefault().post(new PositionHolder(position));
        }
    };

    @SuppressLint("StringFormatMatches")
    private void updateHeader(SocialUserInfoEntity userInfo) {
        if (isSelf) {
            mActionBar.setMoreShow(false);
            vBottom.setVisibility(View.GONE);
        } else {
            mActionBar.setMoreShow(true);
            vBottom.setVisibility(View.VISIBLE);
        }
        tvName.setText(userInfo.getNickname());
        VipTrialUtils.applyGradientText(tvName, userInfo.isVip());
        ivVipStatus.setVisibility(userInfo.isVip() ? View.VISIBLE : View.GONE);
        setSupportActionBar(mActionBar);
        setLoading(false);
    }

    @Override
    public void showShareInfo(ShareEntity shareEntity) {
        shareDialog = new ShareDialog(this);
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(shareEntity.getTitle());
        shareContent.setContent(shareEntity.getContent());
        shareContent.setImageUrl(shareEntity.getHead());
        shareContent.setTargetUrl(shareEntity.getShareAnchorUrl());
        shareContent.setFrom(ShareContent.FROM_USER_HOME_PAGE);
        shareDialog.setShareContent(shareContent);
        shareDialog.show();
    }

    @Override
    public void showUserLevel(UserInfoLevelEntity userInfoLevelEntity) {
        if (isFinishing()) {
            return;
        }
        tvWealthLevel.setText("" + userInfoLevelEntity.getWealthLevel());
        tvWealthLevelName.setText(userInfoLevelEntity.getWealthLevelName());
        if (userInfoLevelEntity.getNextWealthExp() != 0) {
            progressWealth.setProgress(userInfoLevelEntity.getNowWealthExp() * 100 / userInfoLevelEntity.getNextWealthExp());
        } else {
            progressWealth.setProgress(userInfoLevelEntity.getNowWealthExp());
        }
        tvWealthValue.setText(progressWealth.getProgress() + "%");

        tvCharmLevel.setText("" + userInfoLevelEntity.getCharmLevel());
        tvCharmLevelName.setText(userInfoLevelEntity.getCharmLevelName());
        if (userInfoLevelEntity.getNextCharmExp() != 0) {
            progressCharm.setProgress(userInfoLevelEntity.getNowCharmExp() * 100 / userInfoLevelEntity.getNextCharmExp());
        } else {
            progressCharm.setProgress(userInfoLevelEntity.getNowCharmExp());
        }
        tvCharmValue.setText(progressCharm.getProgress() + "%");
    }

    private void startCall(boolean video) {
        if (userInfo == null) {
            return;
        }
        // Recorded first so a recharge prompt raised during this call flow opens the matching tab.
        rechargeSource = video ? AccountDialogActivity.companion.getTypeVideo() : AccountDialogActivity.companion.getTypeAudio();
        // The id sent to `fetchSocialList` depends on a single rule, which `onSuccess` tests
        // again. If the current user is not flagged by `isCustomService`, is female and views a
        // non-female user, the current user's own id is sent; otherwise the viewed user's id is
        // sent.
        ConfigService.fetchSocialList(!TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(UserSession.getInstance().getUserInfo().getUserId())
                        && (UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender()))
                        && !UserSession.isFemaleGender(userInfo.getGender()) ?
                        UserSession.getInstance().getUserId2() : userInfo.getUserId(),
                new ResModelCallback2<List<SocialListEntity>>() {
                    @Override
                    public void onSuccess(List<SocialListEntity> data) {
                        // Under that same rule, the call is offered as an invite message in chat.
                        // Example: a female viewer on a male profile gets a video or audio invite
                        // chat; a male viewer dials directly.
                        if (!TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(
                                        UserSession.getInstance().getUserInfo().getUserId())
                                && UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender())
                                && !UserSession.isFemaleGender(userInfo.getGender())) {
                            if (video) {
                                startChatWithType(ChatInfo.CHAT_TYPE_VIDEO_INVITE);
                            } else {
                                startChatWithType(ChatInfo.CHAT_TYPE_AUDIO_INVITE);
                            }

                        } else {
                            // The direct path builds a single-callee list from the profile and the
                            // TUIKit user signature. `CallStarter` is created once and released in
                            // `onDestroy`.
                            List<UserModel> list = new ArrayList<>();
                            UserModel userModel = new UserModel();
                            userModel.userId = userInfo.getUserId();
                            userModel.userName = userInfo.getNickname();
                            userModel.gender = userInfo.getGender();
                            userModel.age = userInfo.getAge();
                            userModel.userAvatar = userInfo.getFaceUrl();
                            userModel.userSig = TUIKitConfigs.getConfigs().getGeneralConfig().getUserSig();
                            list.add(userModel);
                            if (callManager == null) {
                                callManager = new CallStarter(HomepageActivity.this);
                            }
                            if (video) {
                                callManager.dial(list, PrefsCache.getInstance().findTrtvEntity(), false, CallStarter.TYPE_OTHER);
                            } else {
                                callManager.dial(list, PrefsCache.getInstance().findTrtaEntity(), true, CallStarter.TYPE_OTHER);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showFail2(t.getMessage());
                    }
                });
    }

    /**
     * Shows loading again until `showSocialUserInfo` answers.
     */
    public void refreshUserInfo() {
        userPresenter.loadSocialUserInfo(userId);
        setLoading(true);
    }

    @Override
    public void showSocialUserInfo(SocialUserInfoEntity info) {
        if (isFinishing()) {
            return;
        }
        userInfo = info;
        TUIKitConfigs.getConfigs().getGeneralConfig().setVIP(info.getUserId(), info.isVip());
        isSelf = UserSession.getInstance().getUserInfo().getUserId().equals(info.getUserId());
        homepagePresenter.loadUserLevel(userId);
        // The auth prompt and add-friend row start hidden. On your own page the auth prompt
        // reappears if the session user is not real-authed; on other pages the friend check runs.
        imgAuth.setVisibility(View.GONE);
        layoutAddFriend.setVisibility(View.GONE);
        if (isSelf) {
            layoutAddFriend.setVisibility(View.GONE);
            if (!UserSession.getInstance().getUserInfo().getRealAuthStatus()) {
                imgAuth.setVisibility(View.VISIBLE);
            }
        } else {
            loadFriendState();
        }
        // Online text is shown only on other users' pages. Online gives green "他/她正在线" (he/she is
        // online). Offline with a numeric `changeDuration` under 60 gives "N分钟前在线" (online N
        // minutes ago): "15" shows "15分钟前在线", while "90" or a non-number shows "离线" (offline).
        if (!TextUtils.equals(UserSession.getInstance().getUserId2(), info.getUserId())) {
            layoutOnline.setVisibility(View.VISIBLE);
            if (info.isLogin()) {
                ivOnlinePoint.setVisibility(View.VISIBLE);
                tvOnlineStatus.setTextColor(Color.parseColor("#01EA9A"));
                tvOnlineStatus.setText(String.format("%s正在线", UserSession.isFemaleGender(info.getGender()) ? "她" : "他"));
            } else {
                ivOnlinePoint.setVisibility(View.GONE);
                tvOnlineStatus.setTextColor(Color.parseColor("#999999"));
                if (NumberUtils.isNumeric(info.getChangeDuration()) && NumberUtils.parseLong(info.getChangeDuration()) < 60L) {
                    tvOnlineStatus.setText(String.format("%s分钟前在线", info.getChangeDuration()));
                } else {
                    tvOnlineStatus.setText("离线");
                }
            }
        }

        setupBanner(info);
        updateHeader(info);
        // The first load creates both fragments and binds the pager; later loads only hand the new
        // info to the existing info fragment.
        if (infoFragment == null) {
            infoFragment = HomepageInfoFragment.newInstance(info, isSelf);
            dynamicFragment = HomePageDynamicFragment.newInstance(userInfo.getUserId(), false);
            bindUserInfo();
        } else {
            infoFragment.setUserInfo(info);
        }
        setLoading(false);
    }

    /**
     * Requires `userInfo` to be loaded; the check result is handled through a callback that holds
     * this activity.
     */
    public void loadFriendState() {
        ImSessionUtils.checkFriend2(userInfo.getUserId(), new HomepageFriendCheckCallback(this));
    }

    void handleFriendCheck(V2TIMFriendCheckResult result) {
        // Result type 1 (in my friend list) and the two-way type count as friends. Any other type
        // shows the add-friend state.
        updateFriendState(1 == result.getResultType()
                || V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY == result.getResultType());
    }

    @Override
    public void showFollowStatus(boolean isFollowed) {
        if (isFollowed) {
            EventBus.getDefault().post(new EmptyModelA());
            ToastUtils.showFail2("该用户已注销");
            finish();
        }
    }

    @Override
    public void showFollowResult() {
        isFollowed = !isFollowed;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == PermissionsChecker.REQUEST_CODE && resultCode == PermissionsChecker.PERMISSIONS_DENIED) {
            ToastUtils.showFail(R.string.permission_reject_tip);
        }
    }

    /**
     * Ignored once finishing. `tvAddFriend` is shown when the flag is true and `ivAddFriend` when
     * it is false, so exactly one of them is visible.
     */
    private void updateFriendState(boolean isFriend) {
        if (isFinishing()) {
            return;
        }
        this.isFriend = isFriend;
        tvAddFriend.setVisibility(isFriend ? View.VISIBLE : View.GONE);
        ivAddFriend.setVisibility(isFriend ? View.GONE : View.VISIBLE);
    }

    private BannerAdapter smallPhotoAdapter;

    private void setBannerPosition(int position) {
        mBannerView.scrollToPage(position);
    }

    /**
     * Banner positions can exceed the list size, so every index is taken modulo the size. Example:
     * with 4 items, position 9 maps to index 1, pauses the video, highlights thumbnail 1 and shows
     * "2/4". Index 0 plays the video. A null adapter here is caught and logged.
     */
    private void onBannerPageChanged(int oldPosition, int newPosition) {
        try {
            if (newPosition % bannerItems.size() == 0) {
                bannerAdapter.playVideo();

            } else {
                bannerAdapter.pauseVideo();
            }
            smallPhotoAdapter.setSelectedIndex(newPosition % bannerItems.size());
            tvPhotosNum.setText(newPosition % bannerItems.size() + 1 + "/" + bannerItems.size());

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.img_complete_info)
    void onClickCompleteInfo() {
        UserEditActivity.launch(mContext);
    }

    @OnClick(R.id.tv_add_friend)
    void onClickAddFriends() {
        if (isFriend) {
            return;
        }
        ImSessionUtils.addFriend2(userInfo.getUserId(), new ImSessionUtils.FriendAddCallback() {
            @Override
            public void onResult(V2TIMFriendOperationResult result) {
                updateFriendState(true);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @OnClick(R.id.v_wealth_wrapper)
    void onClickWealth() {
        if (isSelf) {
            WebActivity.start(mContext, AppConfig.getValue("GRADE_URL"), getString(R.string.grade_title), null, false, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readUserIdFromIntent();
        initViews();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void showToast(String msg) {
        UserLevelUtils.showUserLevelMessage(this, msg);
    }

    @Override
    protected int getLayoutId() {
        return com.garribex.live.R.layout.activity_homepage;
    }

    /** The layout has its own top bar (HomepageToolbar: back, name, more). */
    @Override
    protected boolean useCustomTitleBar() {
        return true;
    }

    @OnClick(R.id.v_greet)
    void onClickGreet() {
        if (ClickThrottle.isRapidTap()) {
            return;
        }
        startChat();
    }

    @OnClick(R.id.v_accost)
    void onClickAccost() {
        if (ClickThrottle.isRapidTap()) {
            return;
        }
        if (needsRealAuth()) {
            RealAuthChecker.check(userId, new RealAuthChecker.Callback() {
                @Override
                public boolean onResult(boolean realPersonAuth) {
                    if (!realPersonAuth) {
                        ChatRealAuthDialog chatRealAuthDialog = new ChatRealAuthDialog(HomepageActivity.this);
                        chatRealAuthDialog.show();
                        return true;
                    }
                    startChat();
                    return false;
                }
            });
        } else {
            startChat();
        }
    }

    @OnClick(R.id.img_auth)
    void onClickAuth() {
        RealPersonIdentificationActivity.start(this);
    }

    /**
     * Opens chat with only the intent id, so this works even before the profile has loaded.
     */
    private void startChat() {
        ChatActivity.start(this, new ChatInfo(userId));
    }

    @OnClick(R.id.v_voice)
    void onClickVoice() {
        checkAuthThenCall(false);
    }

    @OnClick(R.id.v_video)
    void onClickVideo() {
        checkAuthThenCall(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit:
                UserEditActivity.launch(mContext);
                break;
            case R.id.iv_more:
                if (moreDialog == null) {
                    moreDialog = new HomePageMoreDialog();
                }
                boolean isBlack = PrefsCache.getInstance().getBlackListMap().containsKey(userId);
                moreDialog.setUserInfo(userId, isBlack);
                moreDialog.setActionListener(new HomePageMoreDialog.MoreActionListener() {

                    @Override
                    public void blockUser() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(HomepageActivity.this);
                        builder.setMessage(getString(R.string.msg_dialog_pl_24));
                        builder.setPositiveButton(getString(R.string.str_clear_actionsheet_clear_delexit), (dialog, which) -> confirmBlock(dialog, which));
                        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                        builder.show();
                    }

                    // The confirm dialog closes right away, without waiting for the IM result. On
                    // success the user id is appended to a copy of the cached blacklist, which is
                    // saved back, and the local conversation with that user is deleted. On failure
                    // the SDK's description is formatted into a toast.
                    private void confirmBlock(DialogInterface dialog, int which) {
                        List<String> userIdList = new ArrayList<>();
                        userIdList.add(userId);
                        V2TIMManager.getFriendshipManager().addToBlackList(userIdList,
                                new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
                                    @Override
                                    public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                                        List<String> blackList = new ArrayList<>();
                                        List<String> black = PrefsCache.getInstance().getBlackList();
                                        if (null != black && black.size() > 0) {
                                            blackList.addAll(black);
                                        }
                                        blackList.add(userId);
                                        PrefsCache.getInstance().setBlackList(blackList);

                                        ToastUtils.showSuccess2(R.string.str_black_successfully);
                                        ConversationManagerKit.getInstance().deleteConversationByUserID(userId);
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                        ToastUtils.showFail2(String.format(getString(R.string.str_black_failed2), desc));

                                    }
                                });
                        dialog.dismiss();
                    }

                    @Override
                    public void shareUser() {
                        checkFriendship();
                    }

                    @Override
                    public void followUser() {
                        followPresenter.attentionUser(userId, isFollowed ? 0 : 1);
                    }
                });
                // Avoids adding the dialog fragment twice if it is already attached.
                moreDialog.showIfNotAdded(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        appBar.removeOnOffsetChangedListener(appBarListener);
        super.onPause();
        EventBus.getDefault().unregister(this);
        AudioHelper.getInstance().cancel();
        if (bannerAdapter != null) {
            bannerAdapter.pauseVideo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventReceiveCallOrVideo event) {
        if (bannerAdapter != null) {
            bannerAdapter.pauseVideo();
        }
    }

    @Subscribe
    public void updateEvent(PositionHolder holder) {
        try {
            ViewUtils.syncHeight(fragments.get(holder.position).getView(), mViewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (tabMediator != null) {
            tabMediator.detach();
        }
        if (mViewPager != null) {
            mViewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (chatHelper != null) {
            chatHelper.release();
        }
        if (callManager != null) {
            callManager.release();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
        }
        if (shareDialog != null) {
            shareDialog = null;
        }
        if (saveIconDialog != null) {
            saveIconDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog = null;
        }
        if (mBannerView != null) {
            mBannerView = null;
        }
        if (followPresenter != null) {
            followPresenter.onDisconnected();
        }
        if (trtcHelper != null) {
            trtcHelper.onDisconnected();
        }
        if (userPresenter != null) {
            userPresenter.onDisconnected();
        }
        if (homepagePresenter != null) {
            homepagePresenter.onDisconnected();
        }
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
        rechargeDialog = null;
        if (bannerAdapter != null) {
            bannerAdapter.releaseVideo();
        }
        super.onDestroy();
    }
}
