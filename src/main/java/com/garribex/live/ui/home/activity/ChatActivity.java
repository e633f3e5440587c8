/*
 * Runs a one-to-one chat screen. It reads a serialized ChatInfo from the launching intent, fills a
 * header with avatars, name, online status, intimacy values and a certification bar, and places a
 * ChatFragment in the main container. Gift panels are stacked in separate containers. initViews
 * creates three presenters before applyIntent runs, and those presenters report back through the
 * view callbacks implemented here. EventBus and the IM listener are registered only between
 * onResume and onPause, so gift events and incoming-message handling happen only while the screen
 * is in the foreground. Sent gifts leave as custom IM messages, and received ones are parsed back
 * and rebroadcast as EventIMGiftMsg.
 */
package com.garribex.live.ui.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.android.liveim.event.EventIMError;
import com.android.liveim.event.EventIMGiftMsg;
import com.android.liveim.utils.NumberUtils;
import com.hjq.permissions.XXPermissions;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.bus.chat.event.ChatClosedEvent;
import com.garribex.live.bus.chat.event.UserCancelledEvent;
import com.garribex.live.event.CountHolder;
import com.garribex.live.config.AppConfig;
import com.garribex.live.service.GiftService;
import com.garribex.live.session.LiveCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity;
import com.garribex.live.ui.home.entity.TrtcFeeEntity;
import com.garribex.live.ui.home.fragment.ChatFragment;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.SocialActiveEntity;
import com.garribex.live.ui.live.view.GiftCallback;
import com.garribex.live.ui.luckybag.dialog.GetLuckyBagCardDialog;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.mine.RealPersonIdentificationActivity;
import com.garribex.live.ui.mine.entity.ChatIntimacyAwardEntity;
import com.garribex.live.ui.trtc.event.GiftHolder;
import com.garribex.live.ui.trtc.event.GiftRecord;
import com.garribex.live.ui.trtc.event.StringHolder;
import com.garribex.live.ui.trtc.event.StringWrapper;
import com.garribex.live.ui.trtc.presenter.FollowPresenter;
import com.garribex.live.ui.trtc.presenter.TrtcInvitePresenter;
import com.garribex.live.ui.trtc.presenter.TrtcPresenter;
import com.garribex.live.ui.trtc.presenter.TrtcViewActionsKt;
import com.garribex.live.ui.trtc.entity.GenerateTRTCEntity;
import com.garribex.live.ui.trtc.fragment.TRTCDrawGiftFragment;
import com.garribex.live.ui.trtc.fragment.TRTCGiftFrg;
import com.garribex.live.ui.trtc.fragment.TRTCGiftVpFrg;
import com.garribex.live.ui.web.GiveFeedBackActivity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.FragmentNavigator;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.NumberFormatUtils;
import com.garribex.live.utils.gift.GiftManager;
import com.garribex.live.widget.QiniuDraweeView;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.helper.CustomAccostMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as the view for TrtcPresenter, TrtcInvitePresenter and FollowPresenter. It is also the
 * unread-count watcher, the gift panel callback and the single click listener for every clickable
 * header and stub view.
 */
public class ChatActivity extends BaseActivity implements ConversationManagerKit.MessageUnreadWatcher, GiftCallback,
        TrtcPresenter.TrtcView, View.OnClickListener, TrtcInvitePresenter.TrtcInviteView, FollowPresenter.FollowView {

    /**
     * Replaced with a new instance on every showChatFragment call and null before the first one,
     * so each handler checks it, and its chat layout, for null.
     */
    private ChatFragment chatFragment;
    /**
     * Set from the intent extras in applyIntent and later filled in by applyUserModel when the
     * peer profile was incomplete.
     */
    private ChatInfo chatInfo;
    /**
     * Copy of chatInfo's id. It is passed to the presenters and gift fragments, and imListener
     * uses it to filter incoming messages.
     */
    private String peerId;
    public TrtcPresenter trtcPresenter;
    private TrtcInvitePresenter intimacyPresenter;
    private FollowPresenter followPresenter;
    /**
     * Created lazily on the first onSocialLimitReached call and then reused, so at most one such
     * dialog exists per activity.
     */
    private AlertDialog rechargeDialog;
    private TextView unreadBadge;
    private RelativeLayout certificationBar;
    private RelativeLayout onlinePanel;
    private RelativeLayout offlinePanel;
    private TextView intimacyText;
    private TextView intimacyGapText;
    private QiniuDraweeView selfAvatar;
    private QiniuDraweeView peerAvatar;
    private TextView titleView;
    private TextView statusText;
    private ImageView onlineDot;
    private TextView distanceText;
    private LinearLayout actionBar;
    /**
     * Embedded gift fragment in trtcContainer. A new instance is created on each showGiftFragment
     * call.
     */
    private TRTCGiftFrg giftFragment;
    /**
     * Overlay gift panel in trtcDrawGiftContainer. It is created lazily by showGiftPanel, and
     * removing it does not clear this field.
     */
    private TRTCGiftVpFrg giftPagerFragment;
    /**
     * Last value received through a StringWrapper event. It is handed to new draw-gift fragments
     * and to the gift panel's setCoinNum. It starts out empty.
     */
    private String giftSource = "";

    /**
     * A ViewStub can be inflated only once. After that it is detached from its parent and another
     * inflate call throws, which is why stubInflated is tracked.
     */
    private ViewStub emptyStub;
    /**
     * Set by onStubInflated, so later applyIntent calls make the already-inflated stub visible
     * instead of inflating it again.
     */
    private boolean stubInflated;
    /**
     * Created on the first showDrawGift call. Later calls update its gifts and show it again
     * rather than adding a new fragment.
     */
    private TRTCDrawGiftFragment drawGiftFragment;


    /**
     * Called from onCreate and again from onNewIntent, so one instance can be switched to another
     * peer. It expects a "chatInfo" extra as written by start. The special peer id "1" shows the
     * stub layout and returns early. A single chat (type 1) with no face URL or gender fetches the
     * profile asynchronously first. Every other case activates social status, sets both avatars
     * and shows the chat fragment.
     */
    private void applyIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Without extras there is no ChatInfo to show, so the activity closes, and the early
        // return keeps the view code below from running.
        if (bundle == null) {
            finish();
            return;
        }
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        peerId = chatInfo.getId();
        // Both lookups are skipped for a blank id. The presenters report back through
        // showFollowStatus and showCertification.
        if (followPresenter != null && StringUtils.isNotBlank(peerId)) {
            followPresenter.queryFollowStatus(peerId);
        }
        if (intimacyPresenter != null && StringUtils.isNotBlank(peerId)) {
            intimacyPresenter.checkInviteCertification(peerId);
        }
        titleView.setText(chatInfo.getChatName());

        // Peer "1" hides the action bar and status views and forces panel mode true. It then shows
        // the stub layout and the chat fragment. It returns before activateSocial and
        // showGiftFragment, so no gift fragment or online status is loaded for this peer.
        if ("1".equals(chatInfo.getId())) {
            actionBar.setVisibility(View.INVISIBLE);
            setPanelMode(true);
            statusText.setVisibility(View.GONE);
            onlineDot.setVisibility(View.GONE);

            emptyStub.setLayoutResource(R.layout.layout_customer_service);
            emptyStub.setOnInflateListener(this::onStubInflated);
            // Once the stub has been inflated, setVisibility on it still reaches the inflated
            // view. The click listeners bound below were attached on the first inflation and stay
            // in place.
            if (stubInflated) {
                emptyStub.setVisibility(View.VISIBLE);
            } else {
                View inflate = emptyStub.inflate();
                inflate.findViewById(R.id.drawGiftEntrance).setOnClickListener(this);
                inflate.findViewById(R.id.tv_feedback).setOnClickListener(this);
                inflate.findViewById(R.id.tv_msg_record).setOnClickListener(this);
                // The message-record entry's visibility is decided only at first inflation, not on
                // later applyIntent calls.
                if (AppConfigUtils.isMsgRecordEntryEnabled()) {
                    inflate.findViewById(R.id.tv_msg_record).setVisibility(View.VISIBLE);
                } else {
                    inflate.findViewById(R.id.tv_msg_record).setVisibility(View.GONE);
                }
            }
            showChatFragment(bundle);
            return;
        } else {
            // This branch restores what the peer "1" branch hid, because an earlier intent on this
            // same instance may have taken that path.
            actionBar.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            emptyStub.setVisibility(View.GONE);
            showGiftFragment();
        }
        // For an incomplete single-chat profile, the chat fragment is not shown here.
        // applyUserModel, reached through onUserInfoLoaded, shows it after filling chatInfo.
        // activateSocial is not called on this path.
        if ((chatInfo.getChatType() == 1)
                && (chatInfo.getFaceUrl() == null || chatInfo.getGender() == null)) {
            // 聊天界面单聊数据不全
            ProfileManager.getInstance().getUserInfoByUserId(chatInfo.getId(), new ChatUserInfoCallback(this, bundle));
            return;
        }
        // 启用社交
        trtcPresenter.activateSocial(peerId);
        peerAvatar.setQiniuImageUrl(chatInfo.getFaceUrl());
        selfAvatar.setQiniuImageUrl(UserSession.getInstance().getUserInfo().getFaceUrl());
        showChatFragment(bundle);
    }

    /**
     * Removes the fragment only if it was created and is still attached.
     */
    private void removeDrawGiftFragment() {
        if (drawGiftFragment != null && drawGiftFragment.isAdded()) {
            FragmentNavigator.removeFragment(drawGiftFragment, this);
        }
    }

    /**
     * Posts CountHolder(0) to pair with the CountHolder(1) sent when the panel is shown.
     * giftPagerFragment keeps its reference after removal.
     */
    private void removeGiftFragment() {
        FragmentNavigator.removeFragment(giftPagerFragment, this);
        EventBus.getDefault().post(new CountHolder(0));
    }

    /**
     * Replaces whatever is in trtcContainer with a fresh instance bound to the current peer.
     */
    private void showGiftFragment() {
        giftFragment = TRTCGiftFrg.newInstance(peerId);
        FragmentNavigator.replaceFragment(giftFragment, R.id.trtcContainer, this);
    }

    /**
     * Must run before applyIntent, which relies on every view and presenter assigned here. The
     * UI-kit ViewStub gets getContentLayoutId() as its layout before inflate is called. The unread
     * watcher added here is removed in onDestroy.
     */
    private void initViews() {
        setContentView(R.layout.activity_chat);
        findViewById(R.id.user_avatar).setOnClickListener(this);
        findViewById(R.id.more).setOnClickListener(this);

        ViewStub viewStub = findViewById(com.tencent.qcloud.tim.uikit.R.id.act_base_content_view_stub);
        viewStub.setLayoutResource(getContentLayoutId());
        certificationBar = findViewById(R.id.ll_top_notice_bar);
        findViewById(R.id.tv_go_certification).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
        unreadBadge = findViewById(R.id.unread_count);
        onlinePanel = findViewById(R.id.onlinePanel);
        offlinePanel = findViewById(R.id.offlinePanel);
        intimacyText = findViewById(R.id.tv_intimacy_value);
        intimacyGapText = findViewById(R.id.tv_intimacy_reward);
        selfAvatar = findViewById(R.id.selfAvatar);
        peerAvatar = findViewById(R.id.peerAvatar);
        titleView = findViewById(R.id.userName);
        statusText = findViewById(R.id.activity_status);
        onlineDot = findViewById(R.id.iv_active);
        distanceText = findViewById(R.id.distance);
        actionBar = findViewById(R.id.actionBar);
        actionBar.setOnClickListener(this);
        // contentView is inherited from BaseActivity. emptyStub is looked up only after this
        // inflate.
        contentView = viewStub.inflate();
        emptyStub = findViewById(R.id.emptyStub);
        trtcPresenter = new TrtcPresenter(this);
        intimacyPresenter = new TrtcInvitePresenter(this);
        followPresenter = new FollowPresenter(this);
        // 未读数监听
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        // 礼物为空时开启异步更新
        GiftManager giftManager = GiftManager.getInstance(LiveApplication.getInstance().getApplicationContext());
        // The sync is started only when the local gift list is empty. Otherwise the cached list is
        // used as is.
        if (giftManager.isGiftListEmpty()) {
            GiftService.startGiftSync(getApplicationContext(), new Intent());
        }
    }

    /**
     * Detaches itself after the first inflation and records it, so applyIntent switches from
     * inflate to setVisibility.
     */
    private void onStubInflated(ViewStub stub, View inflated) {
        emptyStub.setOnInflateListener(null);
        stubInflated = true;
    }

    /**
     * Copies the fetched profile into chatInfo, with userId set to the chat id, and updates the
     * avatars and title. It derives the status from userModel.active: "Login" gets the active
     * colour and the dot, anything else gets grey and no dot. It then sets the panel mode and
     * finally shows the chat fragment.
     */
    private void applyUserModel(Bundle bundle, UserModel userModel) {
        chatInfo.setUserId(chatInfo.getId());
        chatInfo.setAge(userModel.age);
        chatInfo.setGender(userModel.gender);
        chatInfo.setChatName(userModel.userName);
        chatInfo.setFaceUrl(userModel.userAvatar);

        peerAvatar.setQiniuImageUrl(chatInfo.getFaceUrl());
        selfAvatar.setQiniuImageUrl(UserSession.getInstance().getUserInfo().getFaceUrl());
        titleView.setText(userModel.userName);

        int color = TextUtils.equals(userModel.active, "Login") ? 0xFF01EA9A : 0xFF999999;
        statusText.setTextColor(color);
        statusText.setText(TextUtils.equals(userModel.active, "Login") ? "在线" : "离线");
        onlineDot.setVisibility(TextUtils.equals(userModel.active, "Login") ? View.VISIBLE : View.GONE);
        // Panel mode is true only when the UI-kit config marks this id as a custom-service
        // account.
        setPanelMode(TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(chatInfo.getId()));
        showChatFragment(bundle);
    }

    /**
     * Positive-button handler of the recharge dialog. It records an analytics event and then opens
     * AccountActivity.
     */
    private void onRechargeClick(DialogInterface dialog, int which) {
        MobclickAgent.onEvent(getApplicationContext(), "live_room_recharge_by_gift");
        AccountActivity.launch(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_chat_activity;
    }


    /**
     * Stores chatInfo under the "chatInfo" key that applyIntent reads, so ChatInfo has to stay
     * Serializable.
     */
    public static void start(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled, whatever the request code. It clears the local chat
        // history when the fragment's layout exists, then closes the screen.
        if (100 == resultCode) {
            if (chatFragment != null && chatFragment.getChatLayout() != null) {
                chatFragment.getChatLayout().clearChatHistoryMsg();
            }
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id. Views from the inflated stub, such as drawGiftEntrance,
        // tv_feedback and tv_msg_record, are routed here too.
        int id = v.getId();
        if (id == R.id.tv_go_certification) {
            // 个人认证
            RealPersonIdentificationActivity.start(this);
            hideCertificationBar();
        } else if (id == R.id.iv_cancel) {
            hideCertificationBar();
        } else if (id == R.id.user_avatar) {
            finish();
        } else if (id == R.id.more) {
            // The intimacy award screen is not opened for peer "1" or for custom-service accounts.
            if ("1".equals(peerId)) {
                return;
            }
            if (TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(peerId)) {
                return;
            }
            IntimacyAwardActivity.start(this, peerId);
        } else if (id == R.id.actionBar) {
            ChatDetailSettingActivity.start(this, chatInfo);
        } else if (id == R.id.drawGiftEntrance) {
            // The result comes back through showGreeting, which opens a chat with the returned
            // user.
            intimacyPresenter.loadGreeting();
        } else if (id == R.id.tv_feedback) {
            // 反馈
            GiveFeedBackActivity.start(this, AppConfig.getMahuaFeedbackUrl(),
                    getString(R.string.feedback), AppConfig.getMahuaFeedbackListUrl(), getString(R.string.feedback_record));
        } else if (id == R.id.tv_msg_record) {
            WebActivity.start(this, LiveCache.getInstance().getPlatformConventionUrl(), getString(R.string.tv_reject_msg)
                    , "", false, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews has to come first, because applyIntent writes into the views and presenters it
        // creates.
        initViews();
        applyIntent(getIntent());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭提示
        PermissionUtils.closePermissionDialog();
        // Clears the current unread conversation and removes the watcher added in initViews.
        // ChatClosedEvent then tells subscribers the screen is gone.
        ConversationManagerKit.getInstance().setCurrentUnreadConversationInfo(null);
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        EventBus.getDefault().post(new ChatClosedEvent());
        if (giftPagerFragment != null) {
            giftPagerFragment = null;
        }
        if (giftFragment != null) {
            giftFragment = null;
        }
        // Each presenter is told the view is going away through onDisconnected.
        if (trtcPresenter != null) {
            trtcPresenter.onDisconnected();
        }
        if (intimacyPresenter != null) {
            intimacyPresenter.onDisconnected();
        }
        if (followPresenter != null) {
            followPresenter.onDisconnected();
        }
    }

    /**
     * Each StringHolder event toggles the gift panel in non-diamond mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringHolder event) {
        showGiftPanel(false);
    }

    /**
     * Sends the gift as a custom message with business id "14" and the gift as JSON, which is the
     * same id imListener recognises on incoming messages. On success it refreshes wealth after a
     * short delay. It also posts an EventIMGiftMsg built from the user's own profile, so locally
     * sent gifts go through the same event as received ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageTRTCEvent(GiftHolder event) {
        if (chatFragment != null && chatFragment.getChatLayout() != null) {
            GiftEntity entity = event.getGift();
            final MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage("14",
                    JSON.toJSON(event.getGift()));
            chatFragment.getChatLayout().sendMessage(messageInfo, false, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    if (titleView != null) {
                        // titleView serves as the handler for the delayed call. The null check
                        // guards against running without views.
                        titleView.postDelayed(() -> trtcPresenter.loadImWealth(), 80);
                    }
                    EventIMGiftMsg msg = new EventIMGiftMsg();
                    msg.setHead(UserSession.getInstance().getUserInfo().getFaceUrl());
                    msg.setFromId(messageInfo.getFromUser());
                    msg.setPackageVersion(event.getGift().getPackageVersion());
                    msg.setGiftJson(event.getGift().getGiftDrawJson());
                    msg.setNickname(UserSession.getInstance().getUserInfo().getNickname());
                    msg.setGoodsId("" + entity.getGoodsId());
                    msg.setGoodsCount(entity.getGoodsNum());
                    EventBus.getDefault().post(msg);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });
        }
    }

    /**
     * Reuses this instance for the new peer by running applyIntent again with the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
    }

    @Override
    protected void onPause() {
        // Pairs with onResume. Once paused, no EventBus events or IM messages are handled by this
        // screen.
        super.onPause();
        TUIKit.removeIMEventListener(imListener);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TUIKit.addIMEventListener(imListener);
        EventBus.getDefault().register(this);
        // The intimacy award is reloaded on every resume, so values changed on other screens show
        // up when the user returns.
        if (intimacyPresenter != null && StringUtils.isNotBlank(peerId)) {
            intimacyPresenter.loadIntimacyAward(peerId);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringWrapper event) {
        // Stores the value and forwards it to the gift panel if one exists.
        setGiftSource(event.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventIMError event) {
        // Only IM error code 20020 is acted on. It opens the same recharge dialog the presenter
        // can trigger.
        if (event.getCode() == 20020) {
            onSocialLimitReached();
        }
    }

    private void setGiftSource(String giftSource) {
        this.giftSource = giftSource;
        if (giftPagerFragment != null) {
            giftPagerFragment.setCoinNum(giftSource);
        }
    }

    /**
     * Each call creates a new ChatFragment with the given bundle as arguments and replaces the one
     * in fl_container. commit is asynchronous, so getChatLayout() may still be null right after
     * this returns.
     */
    private void showChatFragment(Bundle bundle) {
        chatFragment = new ChatFragment();
        chatFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, chatFragment).commit();
    }

    /**
     * Removes the gift panel first, so the two overlays sharing trtcDrawGiftContainer are not
     * stacked. The draw-gift fragment is added once, and later calls refresh its gifts and show it
     * with a push-up animation.
     */
    private void showDrawGift(List<GiftEntity> giftList, String avatar) {
        FragmentNavigator.removeFragment(giftPagerFragment, this);
        if (drawGiftFragment == null) {
            drawGiftFragment = TRTCDrawGiftFragment.newInstance(giftList, avatar, giftSource);
            drawGiftFragment.setDialogCallback(this);
            drawGiftFragment.setRoomId(peerId);
            FragmentNavigator.addFragment(drawGiftFragment, R.id.trtcDrawGiftContainer, this);
        } else {
            drawGiftFragment.updateGifts(avatar, giftSource, giftList);
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_up_in, 0)
                    .show(drawGiftFragment)
                    .commit();
        }
    }

    /**
     * Works as a toggle. With no panel yet, it creates and adds one and posts CountHolder(1). If
     * the panel is visible, it removes it and posts CountHolder(0). If it exists but is hidden, it
     * applies the mode, shows it and posts CountHolder(1). For example, two StringHolder events in
     * a row open and then close the panel.
     */
    private void showGiftPanel(boolean showDiamond) {
        if (giftPagerFragment == null) {
            giftPagerFragment = TRTCGiftVpFrg.newInstance(peerId);
            giftPagerFragment.setGiftPanelListener(this);
            giftPagerFragment.setDiamondMode(showDiamond);
            FragmentNavigator.addFragment(giftPagerFragment, R.id.trtcDrawGiftContainer, this);
            EventBus.getDefault().post(new CountHolder(1));
        } else {
            if (giftPagerFragment.isVisible()) {
                removeGiftFragment();
            } else {
                giftPagerFragment.setDiamondMode(showDiamond);
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.push_up_in, 0)
                        .show(giftPagerFragment)
                        .commit();
                EventBus.getDefault().post(new CountHolder(1));
            }
        }
    }

    /**
     * Handles incoming IM messages while resumed. Messages from senders other than peerId are
     * ignored. For the peer's messages it bumps the unread count, updates the unread hints, and
     * turns custom messages with business id "14" into EventIMGiftMsg events.
     */
    private IMEventListener imListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            if (msg != null) {
                // 聊天对象
                if (!msg.getSender().equals(peerId)) {
                    return;
                }
                // 更新会话未读数
                int unreadCount = ConversationManagerKit.getInstance().getCurrentConversationUnread();
                // The count is raised only when it is already positive. For example, 3 becomes 4,
                // while 0 stays 0.
                if (unreadCount > 0) {
                    ConversationManagerKit.getInstance().setCurrentConversationUnread(unreadCount + 1);
                }

                if (chatFragment != null && chatFragment.mChatLayout != null &&
                        chatFragment.mChatLayout.getMessageLayout() != null &&
                        chatFragment.mLatestUnreadView != null) {
                    // canScrollVertically(1) is true when the list is not at the bottom. The
                    // latest-unread hint is then shown in place of the history hint. At the
                    // bottom, the new message is already visible, so the hint is hidden.
                    if (chatFragment.mChatLayout.getMessageLayout().canScrollVertically(1)) {
                        chatFragment.mHistoryUnreadView.setVisibility(View.GONE);
                        chatFragment.mLatestUnreadView.setVisibility(View.VISIBLE);
                    } else {
                        chatFragment.mLatestUnreadView.setVisibility(View.GONE);
                    }
                }
                V2TIMCustomElem customElem = msg.getCustomElem();
                if (customElem != null && customElem.getData() != null) {
                    String data = new String(customElem.getData());

                    try {
                        CustomAccostMessage customAccostMessage = JSON.parseObject(data, CustomAccostMessage.class);
                        if (customAccostMessage != null) {
                            // The gift entity is parsed before businessID is checked. A payload
                            // that cannot be parsed as JSON lands in the catch block and is only
                            // logged.
                            GiftEntity gift = JSON.parseObject(customAccostMessage.entity, GiftEntity.class);
                            String businessID = customAccostMessage.businessID;
                            if ("14".equals(businessID)) {
                                EventIMGiftMsg msgEvent = new EventIMGiftMsg();
                                msgEvent.setHead(msg.getFaceUrl());
                                msgEvent.setFromId(msg.getSender());
                                msgEvent.setNickname(msg.getNickName());
                                msgEvent.setPackageVersion(gift.getPackageVersion());
                                msgEvent.setGiftJson(gift.getGiftDrawJson());
                                msgEvent.setGoodsId(gift.getGoodsId());
                                msgEvent.setGoodsCount(gift.getGoodsNum());
                                EventBus.getDefault().post(msgEvent);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.d("onNewMessage", "invalid json: " + e.getMessage());
                    }
                }


            }
        }
    };


    /**
     * Hides the bar and then notifies the peer through sendSignal. Both the certification button
     * and the cancel button go through here.
     */
    private void hideCertificationBar() {
        certificationBar.setVisibility(View.GONE);
        // 通知关闭
        if (intimacyPresenter != null && StringUtils.isNotBlank(peerId)) {
            intimacyPresenter.sendSignal(peerId);
        }
    }


    /**
     * Exactly one of the two panels is visible at a time. True shows onlinePanel, and false shows
     * offlinePanel.
     */
    private void setPanelMode(boolean isServiceMode) {
        onlinePanel.setVisibility(isServiceMode ? View.VISIBLE : View.GONE);
        offlinePanel.setVisibility(isServiceMode ? View.GONE : View.VISIBLE);
    }

    /**
     * A null result is ignored. Cards are shown as dialogs only while the activity is alive. Each
     * item becomes a PACKAGE-sourced GiftEntity carrying its own count and is sent through
     * createSocialOrder with the last flag set to true. Items are skipped when there is no
     * presenter or peer.
     */
    @Override
    public void onDiceGameResult(DiceGameResultEntity entity) {
        if (entity == null) {
            return;
        }
        if (!DataUtils.isListEmpty(entity.getCardList())) {
            if (!isFinishing() && !isDestroyed()) {
                for (DiceGameResultEntity.ItemListBean itemListBean : entity.getCardList()) {
                    GetLuckyBagCardDialog.showCard(this, itemListBean);
                }
            }
        }
        if (!DataUtils.isListEmpty(entity.getItemList())) {
            if (trtcPresenter != null && StringUtils.isNotBlank(peerId)) {
                for (DiceGameResultEntity.ItemListBean itemListBean : entity.getItemList()) {
                    GiftEntity giftEntity = new GiftEntity();
                    giftEntity.setPackageVersion(itemListBean.getPackageVersion());
                    giftEntity.setGoodsId(itemListBean.getGoodsId());
                    giftEntity.setImgUrl(itemListBean.getImgUrl());
                    giftEntity.setGoodsName(itemListBean.getGoodsName());
                    giftEntity.setName(itemListBean.getGoodsName());
                    giftEntity.setGoodsNum(itemListBean.getGoodsCount());
                    giftEntity.setGoodsSource("PACKAGE");

                    trtcPresenter.createSocialOrder(UserSession.getInstance().getUserInfo().getUserId(), peerId
                            , itemListBean.getGoodsId(), "", "PACKAGE", giftEntity, itemListBean.getGoodsCount()
                            , true);
                }
            }

        }
    }

    /**
     * "Login" shows the active colour, the dot and the online text. Any other state shows grey. A
     * numeric changeDuration under 60 then gives a minutes-ago text: "12" shows a 12-minute text,
     * while "75" or a non-numeric value shows the offline text. A null entity is treated as
     * offline.
     */
    @Override
    public void onSocialActive(SocialActiveEntity entity) {
        if (entity != null) {
            int color;
            if (TextUtils.equals(entity.getActive(), "Login")) {
                color = 0xFF01EA9A;
                onlineDot.setVisibility(View.VISIBLE);
                statusText.setText("在线");
                statusText.setTextColor(color);
            } else {
                color = 0xFF999999;
                onlineDot.setVisibility(View.GONE);
                statusText.setTextColor(color);
                if (NumberUtils.isNumeric(entity.getChangeDuration())
                        && NumberUtils.parseLong(entity.getChangeDuration()) < 60L) {
                    statusText.setText(String.format("%s分钟前在线", entity.getChangeDuration()));
                } else {
                    statusText.setText("离线");
                }
            }

            // 有定位权限时显示距离
            if (!TextUtils.isEmpty(entity.getDistance()) && XXPermissions.isGranted(this
                    , "android.permission.ACCESS_COARSE_LOCATION"
                    , "android.permission.ACCESS_FINE_LOCATION")) {
                distanceText.setVisibility(View.VISIBLE);
                distanceText.setText(String.format(" · %s", entity.getDistance()));
            }
        } else {
            // 用户离线
            int color = 0xFF999999;
            statusText.setTextColor(color);
            statusText.setText("离线");
            onlineDot.setVisibility(View.GONE);
        }
        setPanelMode(TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(peerId));
    }

    @Override
    public void onActivityList(List activityList) {
        TrtcViewActionsKt.showActivityList(this, activityList);
    }

    /**
     * Both values are floored before subtracting. For example, an unlock value of "100.8" and a
     * current value of "37.2" give 100 − 37 = 63, so the gap text shows a formatted 63. When
     * current reaches or passes unlock, the result is 0 or negative and the gap text is hidden.
     */
    @Override
    public void showIntimacyAward(ChatIntimacyAwardEntity entity) {
        intimacyText.setText(NumberFormatUtils.formatValue(entity.getCurrentIntimacyValue(), 1));
        long unlockValue = (long) Math.floor(NumberUtils.parseDouble(entity.getUnlockIntimacyValue()));
        long currentValue = (long) Math.floor(NumberUtils.parseDouble(entity.getCurrentIntimacyValue()));
        long result = unlockValue - currentValue;
        if (result > 0) {
            intimacyGapText.setVisibility(View.VISIBLE);
            intimacyGapText.setText(String.format("距离奖励还差：%s", NumberFormatUtils.formatValue(String.valueOf(result), 1)));
        } else {
            intimacyGapText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCertification(boolean isNecessary) {
        if (certificationBar != null) {
            certificationBar.setVisibility(isNecessary ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds a non-cancelable dialog on the first call. Later calls only re-show it when it is not
     * already showing, so repeated limit errors never stack dialogs.
     */
    @Override
    public void onSocialLimitReached() {
        if (rechargeDialog == null) {
            String text = getString(R.string.sufficient_wealth);
            rechargeDialog = DialogUtils.showWithCancel(this, text, "取消", "充值",
                    (dialog, which) -> onRechargeClick(dialog, which));
            rechargeDialog.setCancelable(false);
        } else {
            if (!rechargeDialog.isShowing()) {
                rechargeDialog.show();
            }
        }
    }

    /**
     * When drawGift is false, both overlays are removed. removeGiftFragment also posts
     * CountHolder(0).
     */
    @Override
    public void onGiftsLoaded(boolean drawGift, List<GiftEntity> giftList, String avatar) {
        if (drawGift) {
            showDrawGift(giftList, avatar);
        } else {
            removeDrawGiftFragment();
            removeGiftFragment();
        }
    }

    @Override
    public void showFollowStatus(boolean canceled) {
        // A cancelled account closes the chat after broadcasting UserCancelledEvent and showing a
        // toast. A false value changes nothing.
        if (canceled) {
            EventBus.getDefault().post(new UserCancelledEvent());
            ToastUtils.showFail2("该用户已注销");
            finish();
        }
    }

    @Override
    public void showGreeting(String userId) {
        // Skipped while finishing. Otherwise it clears the current unread conversation and opens a
        // chat for the returned user id through start.
        if (isFinishing()) {
            return;
        }
        ConversationManagerKit.getInstance().setCurrentUnreadConversationInfo(null);
        start(this, new ChatInfo(userId));
    }

    @Override
    public void onSelfWealthChecked(boolean lowWealth) {
        TrtcViewActionsKt.setSelfWealthChecked(this, lowWealth);
    }

    @Override
    public void onOtherWealthChecked(boolean lowWealth) {
        TrtcViewActionsKt.setOtherWealthChecked(this, lowWealth);
    }

    @Override
    public void onTrtcGenerated(GenerateTRTCEntity generateTRTCEntity) {

    }

    @Override
    public void onSufficientWealth() {
        TrtcViewActionsKt.resetView(this);
    }

    @Override
    public void onInsufficientWealth() {
        TrtcViewActionsKt.clearView(this);
    }

    @Override
    public void updateUnread(int unreadCount) {
        // Counts above 99 are capped: 150 shows "99+", 7 shows "7", and 0 or less hides the badge.
        if (unreadBadge == null) {
            return;
        }
        if (unreadCount > 0) {
            unreadBadge.setVisibility(View.VISIBLE);
            unreadBadge.setText(unreadCount > 99 ? "99+" : unreadCount + "");
        } else {
            unreadBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTrtcFee(TrtcFeeEntity trtcFeeEntity) {
        TrtcViewActionsKt.showTrtcFee(this, trtcFeeEntity);
    }

    /**
     * With no thread mode set, this runs on the posting thread. A count of -1 selects the PACKAGE
     * source and any other value selects DIAMOND. The gift id comes from getText, and the order is
     * for one item with the last flag false.
     */
    @Subscribe
    public void onMessageEvent(GiftRecord giftRecord) {
        String goodsSource = giftRecord.getCount() == -1 ? "PACKAGE" : "DIAMOND";
        this.trtcPresenter.createSocialOrder(UserSession.getInstance().getUserInfo().getUserId(), peerId
                , giftRecord.getText(), "", goodsSource, giftRecord.getGift(), 1, false);
    }

    /**
     * Public entry for the asynchronous profile fetch started in applyIntent. It completes the
     * chat setup through applyUserModel.
     */
    public void onUserInfoLoaded(Bundle bundle, UserModel model) {
        applyUserModel(bundle, model);
    }
}
