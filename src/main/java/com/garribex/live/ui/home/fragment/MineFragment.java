/*
 * Builds the signed-in user's profile screen. A BDataLoader backed by MineModel fetches the user's
 * info, and bindUserInfo copies the result into the views and into the shared UserSession. It then
 * asks UserLevelPresenter for the level, which comes back in showUserLevel. Pull-to-refresh goes
 * through the loader's RefreshViewHelper, and a delayed reload also runs when the fragment is
 * unhidden or resumes after a pause. The click handlers open related screens, and the broadcast
 * entry routes through StatePresenter and showState.
 */
package com.garribex.live.ui.home.fragment;

import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.banner.BannerView;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.session.UserSession;
import com.garribex.live.presenter.UserLevelPresenter;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.community.dialog.AnchorAuthDialog;
import com.garribex.live.ui.family.activity.FamilyMainActivity;
import com.garribex.live.ui.home.activity.BeautySettingActivity;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.garribex.live.ui.home.activity.GuardRankingActivity;
import com.garribex.live.ui.home.model.MineModel;
import com.garribex.live.ui.live.entity.UserInfoLevelEntity;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.mine.AnchorCenterActivity;
import com.garribex.live.ui.mine.AuthStatusActivity;
import com.garribex.live.ui.mine.MyBackpackActivity;
import com.garribex.live.ui.mine.MyGuardActivity;
import com.garribex.live.ui.mine.MyIdentificationActivity;
import com.garribex.live.ui.mine.MyMedalActivity;
import com.garribex.live.ui.mine.MyPostActivity;
import com.garribex.live.ui.mine.MySecretIncomeActivity;
import com.garribex.live.ui.mine.RealPersonIdentificationActivity;
import com.garribex.live.ui.mine.UnionSearchActivity;
import com.garribex.live.ui.mine.adapter.HappyPicAdapter;
import com.garribex.live.home.presenter.StatePresenter;
import com.garribex.live.ui.pay.MyBankCardActivity;
import com.garribex.live.ui.settings.activity.ChatSettingActivity;
import com.garribex.live.ui.settings.activity.SettingActivity;
import com.garribex.live.ui.task.activity.TaskCenterActivity;
import com.garribex.live.ui.user.activity.UserEditActivity;
import com.garribex.live.ui.user.entity.UserMineInfoEntity;
import com.garribex.live.ui.vip.event.VipStatusEvent;
import com.garribex.live.ui.web.GiveFeedBackActivity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.ImSessionUtils;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.VipTrialUtils;
import com.garribex.live.utils.NumberFormatUtils;
import com.garribex.live.utils.LengthInputFilter;
import com.garribex.live.utils.SpanTextBuilder;
import com.garribex.live.widget.UserHeadView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseHomeFragment implements UserLevelPresenter.UserLevelView, StatePresenter.StateView {
    @BindView(R.id.iv_user_vip)
    ImageView ivUserVip;
    @BindView(R.id.tv_vip_status)
    TextView tvVipStatus;
    @BindView(R.id.v_layout_invite)
    View vLayoutInvite;
    @BindView(R.id.v_medal)
    View vMedal;
    @BindView(R.id.iv_user_auth)
    ImageView ivUserAuth;
    @BindView(R.id.mHeadIv)
    UserHeadView mHeadIv;
    @BindView(R.id.mTvID)
    TextView mTvID;
    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.mIvSex)
    public ImageView mIvSex;
    @BindView(R.id.mTvAge)
    public TextView mTvAge;
    @BindView(R.id.mOverageTv)
    TextView mOverageTv;
    @BindView(R.id.mGradeTv)
    TextView mGradeTv;
    @BindView(R.id.mIncomeTv)
    TextView mIncomeTv;
    @BindView(R.id.mLayoutSexAndAge)
    public LinearLayout mLayoutSexAndAge;
    @BindView(R.id.fmPtrFrameLayout)
    FMPtrFrameLayout fmPtrFrameLayout;
    @BindView(R.id.mImageFirstRecharge)
    public View mImageFirstRecharge;
    @BindView(R.id.mHostTv)
    TextView mHostTv;
    @BindView(R.id.mFlAnchorCenter)
    public View mFlAnchorCenter;
    @BindView(R.id.mMineReward)
    View mMineReward;
    @BindView(R.id.bannerBottom)
    View mBannerBottom;
    @BindView(R.id.mBannerView)
    BannerView mBannerView;
    @BindView(R.id.mineContent)
    NestedScrollView mineContent;
    @BindView(R.id.mFlGuardRank)
    public View mFlGuardRank;
    @BindView(R.id.mImageIdentification)
    View mImageIdentification;
    @BindView(R.id.mOnlineService)
    View mOnlineService;
    @BindView(R.id.mMissionView)
    View mMissionView;

    /**
     * Created in initPresenter and used by bindUserInfo to request the level and by the
     * online-service click to load recharge info.
     */
    private UserLevelPresenter presenter;
    /**
     * Recomputed from the user type on every successful bind; false until the first bind. It
     * decides the guard-ranking destination and whether the broadcast entry opens the anchor
     * center directly.
     */
    private boolean isAnchor;
    /**
     * Owns loading and pull-to-refresh for this screen; scheduleRefresh reuses it through
     * manualRefresh.
     */
    private BDataLoader<UserMineInfoEntity> userInfoLoader;
    /**
     * Assigned before the null check in bindUserInfo, so a response without data also replaces the
     * previous value with null.
     */
    private UserMineInfoEntity userInfo;
    /**
     * Read once from the session in initView; passed to the level request, the homepage and the
     * guard screens.
     */
    private String userId;

    /**
     * Shows or hides the invite, mission and medal entries together from one config flag; it runs
     * on every bind, so a changed flag shows up on the next load.
     */
    private void refreshFeatureViews() {
        if (AppConfigUtils.isActivityFeatureEnabled()) {
            vLayoutInvite.setVisibility(View.VISIBLE);
            mMissionView.setVisibility(View.VISIBLE);
            vMedal.setVisibility(View.VISIBLE);
        } else {
            vLayoutInvite.setVisibility(View.GONE);
            mMissionView.setVisibility(View.GONE);
            vMedal.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initLayout(View container) {
        // initView must run first: it fills userId and attaches mineContent to the pull layout
        // before the loader wraps that layout in its refresh helper.
        initView();
        loadUserInfo();
        initPresenter();
    }

    private void loadUserInfo() {
        MineModel model = new MineModel();
        userInfoLoader = new BDataLoader<>(this, model);
        // Connects the pull gesture on fmPtrFrameLayout, with a handler built around the scroll
        // content, to this loader so that pulls trigger reloads.
        userInfoLoader.setRefreshViewHelper(new RefreshViewHelper(fmPtrFrameLayout, new ViewPtrHandler(mineContent)));
        // Every successful result, whether the first load or a refresh, goes through bindUserInfo.
        userInfoLoader.setOnLoadSuccessListener((refresh, resModel) -> bindUserInfo(refresh, resModel));
        userInfoLoader.load();
    }

    private void initPresenter() {
        presenter = new UserLevelPresenter(this);
    }

    //绑定用户信息
    private void bindUserInfo(boolean refresh, ResModel resModel) {
        userInfo = (UserMineInfoEntity) resModel.getData();
        // Without data the method stops here, leaving every view and the session as they were.
        if (userInfo == null) return;
        // The level is requested again on each successful load; the answer arrives asynchronously
        // in showUserLevel.
        presenter.loadUserLevel(userId);
        UserMineInfoEntity.SocialUserInfoVOBean socialUserInfoVO = userInfo.getSocialUserInfoVO();
        UserSession.getInstance().setCloaking(socialUserInfoVO.isCloaking());
        UserSession.getInstance().setRecommendOpen(socialUserInfoVO.isOpenRecommend());
        // The cached session user is only updated if one exists. VipStatusEvent is posted after
        // the VIP fields change, so subscribers read the new values.
        if (UserSession.getInstance().getUserInfo() != null) {
            UserSession.getInstance().getUserInfo().setRealAuthStatus(socialUserInfoVO.isRealAuthStatus());
            UserSession.getInstance().getUserInfo().setRealNameStatus(socialUserInfoVO.isRealNameStatus());
            UserSession.getInstance().getUserInfo().setIsVip(socialUserInfoVO.isVip());
            UserSession.getInstance().getUserInfo().setVipEndTime(socialUserInfoVO.getVipEndTime());
            EventBus.getDefault().post(new VipStatusEvent());
        }
        // Anchor user types get the anchor label; all other types get the open-broadcast label.
        if (UserSession.isAnchorUserType(socialUserInfoVO.getUserType())) {
            isAnchor = true;
            mHostTv.setText(R.string.anchor_closed);
        } else {
            isAnchor = false;
            mHostTv.setText(R.string.mine_open_broadcast_room);
        }
        //判断是否需要换头像
        String newFaceUrl = socialUserInfoVO.getFaceUrl();
        mHeadIv.setUserImageUrl(newFaceUrl);
        mHeadIv.setLevelIcon(socialUserInfoVO.getGuardType(), socialUserInfoVO.isGuardIsToAnchor());
        mHeadIv.hideBadge(isAnchor);
        // Only a non-null URL that differs from the session copy updates the session and pushes
        // the new face to the IM profile, so unchanged refreshes skip that update.
        if (null != newFaceUrl && !newFaceUrl.equals(UserSession.getInstance().getUserInfo().getFaceUrl())) {
            UserSession.getInstance().getUserInfo().setFaceUrl(newFaceUrl);
            ImSessionUtils.updateFaceUrl();
        }
        mTvID.setText(socialUserInfoVO.getRoomNo());
        // The length filter is set before setText, which runs text through a TextView's filters,
        // so both this filter and the five-character cut below limit the shown name.
        InputFilter[] filter = {new LengthInputFilter(16)};
        mNameTv.setFilters(filter);
        String nickNameStr;
        // Names longer than five characters keep their first five plus "...", so "Sunflower"
        // becomes "Sunfl..."; a name of exactly five characters is shown whole.
        if (socialUserInfoVO.getNickname().length() > 5) {
            nickNameStr = socialUserInfoVO.getNickname().substring(0, 5) + "...";
        } else {
            nickNameStr = socialUserInfoVO.getNickname();
        }
        mNameTv.setText(nickNameStr);
        VipTrialUtils.applyGradientText(mNameTv, socialUserInfoVO.isVip());
        ivUserVip.setVisibility(socialUserInfoVO.isVip() ? View.VISIBLE : View.GONE);
        // The status label follows VipTrialUtils' trial check, not the isVip flag of this response
        // that drives the icon above.
        tvVipStatus.setVisibility(VipTrialUtils.isVipWithinTrial() ? View.VISIBLE : View.GONE);
        String balance = LiveApplication.getInstance().getString(R.string.mine_account_balance, NumberFormatUtils.formatNumber(userInfo.getBalance(), 1));
        // The last two characters of the formatted string get the white1 color and size 10; for a
        // 12-character string the span covers indices 10 to 12.
        mOverageTv.setText(SpanTextBuilder.createColorAndSizeSpan(LiveApplication.getInstance(), balance, R.color.white1, balance.length() - 2, balance.length(), 10.0f));
        // This compares strings exactly, so only the text "0" takes the fallback branch; "0.0" is
        // shown as an amount.
        if (!userInfo.getIncome().equals("0")) {
            mIncomeTv.setTextSize(14);
            mIncomeTv.setTextColor(getResources().getColor(R.color.primary_color));
            String income = LiveApplication.getInstance().getString(R.string.mine_my_show, NumberFormatUtils.formatNumber(userInfo.getIncome(), 1));
            mIncomeTv.setText(SpanTextBuilder.createColorAndSizeSpan(LiveApplication.getInstance(), income, R.color.white1, income.length() - 2, income.length(), 10.0f));
        } else {
            mIncomeTv.setTextColor(getResources().getColor(R.color.white1));
            mIncomeTv.setTextSize(10);
            mIncomeTv.setText("赚取您的第一桶金！");
        }
        // Both the container and the sex icon take the selected state for female users, and the
        // age text comes straight from the response.
        mLayoutSexAndAge.setSelected(UserSession.isFemaleGender(socialUserInfoVO.getGender()));
        mIvSex.setSelected(UserSession.isFemaleGender(socialUserInfoVO.getGender()));
        mTvAge.setText(socialUserInfoVO.getAge());
        if (AppConfigUtils.isAnchorCenterEnabled()) {
            mFlAnchorCenter.setVisibility(View.VISIBLE);
        } else {
            mFlAnchorCenter.setVisibility(View.GONE);
        }
        refreshFeatureViews();
        // When the profit switch is off, the reward entry is INVISIBLE rather than GONE, so it
        // keeps its layout space.
        if (userInfo.isProfitSwitch()) {
            mMineReward.setVisibility(View.VISIBLE);
        } else {
            mMineReward.setVisibility(View.INVISIBLE);
        }
        // Ends the pull-to-refresh indicator only after all views are bound.
        fmPtrFrameLayout.refreshComplete();
        // The identification prompt shows only while the user is not real-authenticated, and the
        // auth icon's selected state follows the same flag.
        mImageIdentification.setVisibility(socialUserInfoVO.isRealAuthStatus() ? View.GONE : View.VISIBLE);
        ivUserAuth.setSelected(socialUserInfoVO.isRealAuthStatus());
        // The banner and its bottom view appear only for a non-empty picture list, and each bind
        // installs a new adapter.
        if (!DataUtils.isListEmpty(userInfo.getHappyPicList())) {
            mBannerView.setVisibility(View.VISIBLE);
            mBannerBottom.setVisibility(View.VISIBLE);
            HappyPicAdapter adapter = new HappyPicAdapter(userInfo.getHappyPicList());
            mBannerView.setAdapter(adapter);
        } else {
            mBannerView.setVisibility(View.GONE);
            mBannerBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Set in onPause and cleared in onResume, so only a resume that follows a pause schedules a
     * refresh, not the first one.
     */
    private boolean paused;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment.
     */
    private Handler handler = new Handler();

    /**
     * Posts manualRefresh after 2000 ms. Earlier posts are not removed, so two quick triggers
     * queue two refreshes.
     */
    private void scheduleRefresh() {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (userInfoLoader != null) {
                        userInfoLoader.manualRefresh();
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback, so no delayed refresh runs on the
            // destroyed fragment.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible schedules a reload; hiding does nothing.
        if (!hidden) {
            scheduleRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visible-hint check skips the reload while the fragment is not marked visible, for
        // example behind another tab.
        if (paused && getUserVisibleHint()) {
            scheduleRefresh();
        }
        // Cleared in every case so the next resume needs a new pause.
        paused = false;
    }


    private void initView() {
        // Dereferences the session user directly, so it needs a signed-in session with user info
        // present.
        userId = UserSession.getInstance().getUserInfo().getUserId();
        fmPtrFrameLayout.setContentView(mineContent);
    }


    @Override
    public void showUserLevel(UserInfoLevelEntity userLevel) {
        // The label follows the gender in the session, not the loaded response. Female users see
        // the charm level with the selected style, for example charm 12 gives "LV.12"; everyone
        // else sees the wealth level.
        if (UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender())) {
            mGradeTv.setSelected(true);
            mGradeTv.setText("LV." + userLevel.getCharmLevel());
        } else {
            mGradeTv.setSelected(false);
            mGradeTv.setText("LV." + userLevel.getWealthLevel());
        }
    }

    @Override
    public void showToast(String msg) {
        // Opens ChatActivity with a ChatInfo built from the message the presenter passes in.
        ChatActivity.start(getActivity(),new ChatInfo(msg));
    }

    @OnClick(R.id.mLayoutSexAndAge)
    public void onCLickBeautySetting() {
        BeautySettingActivity.start(getActivity());
    }

    @OnClick(R.id.mHeadIv)
    public void onClickHead() {
    }


    @OnClick(R.id.mLayoutFamily)
    public void onCLickMineFamily() {
        FamilyMainActivity.start(context);
    }


    @OnClick(R.id.mLayoutBag)
    public void onClickBackpack() {
        MyBackpackActivity.start(getActivity());
    }

    @OnClick(R.id.mLayoutChatSet)
    public void onClickChatSetting() {
        ChatSettingActivity.start(context);
    }

    @OnClick(R.id.mLayoutCopyID)
    public void onClickCopyId() {
        // Copies the room number held in the session, then shows the copied toast.
        VersionUtils.copyText(UserSession.getInstance().getUserInfo().getRoomNo(), context);
        ToastUtils.showSuccess2(R.string.toast_copy);
    }

    @OnClick(R.id.mImageEdit)
    public void onClickEdit() {
        UserEditActivity.launch(context);
    }

    @OnClick(R.id.mLayoutFeedBack)
    public void onClickFeedBack() {
        // Opens the feedback page with the configured submit URL and title, plus a second URL and
        // title for the feedback list.
        GiveFeedBackActivity.start(getActivity(), AppConfig.getValue("MAHUA_FEEDBACK"),
                getString(R.string.mine_feed_back),
                AppConfig.getMahuaFeedbackListUrl(),
                getString(R.string.user_feedback_list));
    }

    @OnClick(R.id.mFlGuardRank)
    public void onClickGuardRanking() {
        // Anchors see the guard ranking for their id and other users see their own guards; before
        // the first bind, isAnchor is false.
        if (isAnchor) {
            GuardRankingActivity.start(getContext(), userId);
        } else {
            MyGuardActivity.start(getContext(), userId);
        }
    }

    @OnClick(R.id.mLayoutIdentification)
    public void onClickIdentification() {
        RealPersonIdentificationActivity.start(context);
    }

    @OnClick(R.id.mLayoutIdentificationCenter)
    public void onClickIdentificationCenter() {
        MyIdentificationActivity.start(context);
    }

    @OnClick(R.id.flMyLuckyMoney)
    public void onClickIncome() {
        MySecretIncomeActivity.start(getContext());
    }

    @OnClick(R.id.mLayoutInviteFriend)
    public void onClickInviteCode() {
        WebActivity.start(context, AppConfig.getValue("INVITE_POLITE_H5_VIEW"), "邀请好友", "", true, true);
    }

    @OnClick(R.id.mLayoutKefu)
    public void onClickKefu() {
        WebActivity.start(getContext(), AppConfig.getServiceUrl(), "客服中心", "", false, true);
    }

    @OnClick(R.id.mLayoutLevels)
    public void onClickLevels() {
        // Logs the analytics event, then opens the same configured grade page as onClickUserLevel.
        MobclickAgent.onEvent(getContext(), "mine_dj");
        WebActivity.start(getActivity(), AppConfig.getValue("GRADE_URL"), getString(R.string.mine_my_levels), null, false, false);
    }

    @OnClick(R.id.vMedal)
    public void onClickMedal() {
        MyMedalActivity.start(getActivity());
    }

    @OnClick(R.id.mLayoutMineBankCard)
    public void onClickMineBankCard() {
        MyBankCardActivity.start(context);
    }

    @OnClick(R.id.mNameTv)
    public void onClickName() {
        HomepageActivity.start(getActivity(), userId);
    }

    @OnClick(R.id.mOnlineService)
    public void onClickOnlineService() {
        // Only starts the presenter's recharge-info request; any screen that follows comes from
        // the presenter's callbacks.
        presenter.loadRechargeInfo();
    }

    @OnClick(R.id.mFlAnchorCenter)
    public void onClickOpenBroadcastRoom() {
        // Non-anchors first fetch their broadcast authorization state asynchronously with a new
        // StatePresenter per tap, and the result lands in showState.
        if (!isAnchor) {
            new StatePresenter(this).fetchState();
        } else {
            AnchorCenterActivity.start(context);
        }
    }

    @OnClick(R.id.mOverageTv)
    public void onClickOverage() {
        AccountActivity.launch(getContext());
    }

    @OnClick(R.id.mLayoutPost)
    public void onClickPost() {
        // Passes getUserId2 from the session, a different accessor from the userId field used
        // elsewhere.
        MyPostActivity.start(context, UserSession.getInstance().getUserId2());
    }

    @OnClick(R.id.mLayoutSettings)
    public void onClickSettings() {
        MobclickAgent.onEvent(getContext(), "set");
        SettingActivity.start(getActivity());
    }

    @OnClick(R.id.v_layout_task)
    public void onClickTask() {
        MobclickAgent.onEvent(getContext(), "mine_task");
        TaskCenterActivity.start(context);
    }

    @OnClick(R.id.mIvUserGrade)
    public void onClickUserLevel() {
        WebActivity.start(getActivity(), AppConfig.getValue("GRADE_URL"), getString(R.string.mine_my_levels), null, false, false);
    }

    @OnClick(R.id.ivUserVip)
    public void onClickVip() {
        // Delegates to VipTrialUtils, which decides which VIP page to open for this context.
        VipTrialUtils.openVipPage(context);
    }

    @Override
    public void showState(int state) {
        // State 2 opens the anchor center, and states 1, 3 and 4 open AuthStatusActivity with that
        // state. Any other value, such as 0, shows a dialog offering free authorization
        // (AuthStatusActivity with the same state) or a union search.
        if (state==2){
            AnchorCenterActivity.start(context);
        }else if (state==1){
            AuthStatusActivity.start(context,state);
        }else if (state==3){
            AuthStatusActivity.start(context,state);
        }else if (state==4){

            AuthStatusActivity.start(context,state);
        }else {
            new AnchorAuthDialog()
                    .setListener(new AnchorAuthDialog.AnchorAuthListener() {
                        @Override
                        public void onFreeAuth() {
                            AuthStatusActivity.start(context,state);
                        }

                        @Override
                        public void onUnionAuth() {
                            UnionSearchActivity.start(context);
                        }
                    })
                    .showIfNotAdded(getFragmentManager());
        }
    }
}
