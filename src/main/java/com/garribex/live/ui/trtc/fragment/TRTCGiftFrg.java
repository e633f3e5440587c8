/*
 * Turns incoming gift and room-entry events into gift animations, chat lines and car entrance
 * queues for a live room. initView reads hostId from the arguments and starts GiftPresenter. The
 * showGiftList callback then builds giftInfoMap, the banner (giftAnimController) and the panel
 * (giftPanelManager). Until that callback runs, each gift handler returns early. The
 * EventIMGiftMsg subscriber routes each message to one of four handlers by its gift JSON, id and
 * package version; each handler posts an EventMsgSys chat line through EventBus, with a combo
 * count taken from comboRecords or the batch size. Subscriptions are live only between onStart and
 * onStop, and onDestroy releases the players and clears the combo records.
 */
package com.garribex.live.ui.trtc.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.giftbuilder.animation.FaceGiftQueue;
import com.android.giftbuilder.animation.GiftAdBanner;
import com.android.giftbuilder.animation.GiftPanelManager;
import com.android.giftbuilder.animation.LiveGiftQueue;
import com.android.giftbuilder.common.LiveSettings;
import com.android.giftbuilder.common.ScreenUtils;
import com.android.giftbuilder.entity.EventMsgGift;
import com.android.giftbuilder.entity.LiveGiftInfo;
import com.android.giftbuilder.gift.LiveGifBuilder;
import com.android.liveim.client.ImClient;
import com.android.liveim.event.EventConstellationGift;
import com.android.liveim.event.EventIMGiftMsg;
import com.android.liveim.event.EventMsgIntoRoom;
import com.android.liveim.event.EventMsgSys;
import com.android.liveim.event.EventPunish;
import com.android.liveim.im.MessageType;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.widget.BaseDraweeView;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.widget.FloatingWidget;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.event.MarkerI;
import com.garribex.live.event.RatioTitle;
import com.garribex.live.config.AppConfig;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.live.view.GiftListView;
import com.garribex.live.ui.live.view.UserCarView;
import com.garribex.live.ui.live.view.UserCarView2;
import com.garribex.live.ui.trtc.presenter.GiftPresenter;
import com.garribex.live.utils.CarQueueManager;
import com.garribex.live.utils.gift.GiftManager;
import com.garribex.live.utils.upload.ImageUrlBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As a GiftListView, this fragment is handed to GiftPresenter, and showGiftList, showGiftLoading
 * and showGiftError are the presenter-facing callbacks.
 */
public class TRTCGiftFrg extends BaseFragment implements GiftListView, com.badlogic.gdx.backends.android.AndroidFragmentApplication.Callbacks {
    @BindView(R.id.iv_gift)
    BaseDraweeView ivGift;
    @BindView(R.id.mFlContentView)
    RelativeLayout mFlContentView;
    @BindView(R.id.layoutGiftDisplay)
    View mLayoutGiftDisplay;
    @BindView(R.id.mRelAdGiftTitle)
    RelativeLayout mRelAdGiftTitle;
    GiftPresenter trtcGiftPresenter;
    /**
     * Gift metadata keyed by goods id. It is null until showGiftList first runs, and each refresh
     * replaces it with a new map that is passed to the banner and panel built at the same time.
     */
    androidx.collection.ArrayMap<String, LiveGiftInfo> giftInfoMap;
    private GiftAdBanner giftAnimController;
    private GiftPanelManager giftPanelManager;
    private FloatingWidget floatingWidget;
    private FaceGiftQueue comboGiftView;
    @BindView(R.id.iv_christmas)
    ImageView ivChristmas;
    @BindView(R.id.user_car_view)
    UserCarView userCarView;
    @BindView(R.id.user_car_view2)
    UserCarView2 userCarView2;
    /**
     * Per sender id: the last goods id sent and a two-slot array holding the streak count and the
     * time of the last send in milliseconds. Entries are only ever replaced, never removed, until
     * onDestroy clears them.
     */
    private androidx.collection.ArrayMap<String, Pair<String, Long[]>> comboRecords = new androidx.collection.ArrayMap<>();
    private LiveGiftQueue giftAnimView;
    /**
     * Room host id, read from the fragment arguments in initView and passed to the IM client on
     * the iv_christmas click.
     */
    String hostId;
    /**
     * Optional filter for car entrances; while it is null every car passes isCarAllowed.
     */
    private ShowGate gateCondition;

    /**
     * initView reads hostId from these arguments, so the fragment must be created through this
     * factory or be given an equivalent Bundle.
     */
    public static TRTCGiftFrg newInstance(final String hostId) {
        final Bundle arguments = new Bundle();
        arguments.putString("hostId", hostId);
        final TRTCGiftFrg trtcGiftFrg = new TRTCGiftFrg();
        trtcGiftFrg.setArguments(arguments);
        return trtcGiftFrg;
    }

    /**
     * The field is nulled after dismiss and release, so a second call does nothing.
     */
    private void releaseFloatingWidget() {
        if (this.floatingWidget != null) {
            this.floatingWidget.dismiss();
            this.floatingWidget.release();
            this.floatingWidget = null;
        }
    }

    /**
     * The presenter receives this fragment as its GiftListView and immediately starts loading the
     * gift list with the flag false.
     */
    private void initPresenter() {
        trtcGiftPresenter = new GiftPresenter(this);
        trtcGiftPresenter.loadGiftList(false);
    }

    // Counts repeated sends of the same gift by one sender; the streak restarts after a 5 s pause or on another gift.
    private String computeComboCount(final String fromId, final String goodsId) {
        // The first gift from this sender starts a streak of 1 stamped with the current time.
        if (!comboRecords.containsKey(fromId)) {
            comboRecords.put(fromId, new Pair<>(goodsId, new Long[]{1L, System.currentTimeMillis()}));
            return "1";
        }
        final Pair<String, Long[]> record = comboRecords.get(fromId);
        // A different gift replaces the record, so switching gifts always restarts the streak at
        // 1.
        if (!goodsId.equals(record.first)) {
            comboRecords.put(fromId, new Pair<>(goodsId, new Long[]{1L, System.currentTimeMillis()}));
            return "1";
        }
        // The gap is measured from the previous send, not the streak start. Example: sends at 0 s,
        // 2 s and 4 s give 1, 2 and 3; a send at 9.5 s is 5.5 s after the last one and gives 1
        // again.
        if (System.currentTimeMillis() - record.second[1] >= 5000L) {
            record.second[0] = 1L;
        } else {
            final Long[] counts = record.second;
            ++counts[0];
        }
        // The array is the one held by the stored pair, so the put below re-wraps the same array,
        // now stamped with this send's time.
        record.second[1] = System.currentTimeMillis();
        comboRecords.put(fromId, new Pair<>(goodsId, record.second));
        return "" + record.second[0];
    }

    private EventMsgGift buildGiftMsg(final EventIMGiftMsg eventIMGiftMsg) {
        final EventMsgGift eventMsgGift = new EventMsgGift();
        eventMsgGift.setBoMoonCake(eventIMGiftMsg.isBoMoonCake());
        eventMsgGift.setAccountUuid(eventIMGiftMsg.getFromId());
        eventMsgGift.setNickName(eventIMGiftMsg.getNickname());
        eventMsgGift.setNickNameColor(eventIMGiftMsg.getNicknameColour());
        eventMsgGift.setMsgContent("\u9001\u4e86");
        eventMsgGift.setGiftId(eventIMGiftMsg.getGoodsId());
        eventMsgGift.setGiftNameColor(eventIMGiftMsg.getGiftColour());
        // Single items count toward a streak; a batch shows its own size, so 10 items give "10"
        // and leave comboRecords untouched.
        if (eventIMGiftMsg.getGoodsCount() == 1) {
            eventMsgGift.setCombo(computeComboCount(eventIMGiftMsg.getFromId(), eventIMGiftMsg.getGoodsId()));
        } else {
            eventMsgGift.setCombo(String.valueOf(eventIMGiftMsg.getGoodsCount()));
        }
        return eventMsgGift;
    }

    /**
     * Known gifts show their introduction, "x", the combo and any error hint set by the caller.
     * Unknown ids get one of two fixed texts, chosen by whether the message carries gift JSON,
     * followed by the hint. giftInfoMap must already exist, which the callers ensure through their
     * early returns.
     */
    private synchronized void postGiftSysMessage(final EventIMGiftMsg eventIMGiftMsg, final String combo) {
        final EventMsgSys eventMsgSys = new EventMsgSys();
        eventMsgSys.setAnchorId(eventIMGiftMsg.getAnchorId());
        eventMsgSys.setFromId(eventIMGiftMsg.getFromId());
        eventMsgSys.setMsgColour(eventIMGiftMsg.getGiftColour());
        eventMsgSys.setNicknameColour(eventIMGiftMsg.getNicknameColour());
        eventMsgSys.setNickname(eventIMGiftMsg.getNickname());
        eventMsgSys.setLevel(eventIMGiftMsg.getLevel());
        eventMsgSys.setMsgType(MessageType.LIVE_ROOM_CHAT.getMsgType());
        eventMsgSys.setClickAction(eventIMGiftMsg.getClickAction());
        if (giftInfoMap.containsKey(eventIMGiftMsg.getGoodsId())) {
            eventMsgSys.setContent(giftInfoMap.get(eventIMGiftMsg.getGoodsId()).getIntroduction() + "x" + combo + eventIMGiftMsg.getError());
        } else {
            String s;
            if (TextUtils.isEmpty(eventIMGiftMsg.getGiftJson())) {
                s = "\u9001\u4e86\u4e00\u4e2a\u793c\u7269";
            } else {
                s = "\u9001\u4e86\u4e00\u4e2a\u6d82\u9e26\u793c\u7269";
            }
            eventMsgSys.setContent(s + eventIMGiftMsg.getError());
        }
        EventBus.getDefault().post(eventMsgSys);
    }

    /**
     * This also advances the sender's streak and hands the message to giftPanelManager. Call it
     * once per received gift. A head with "http:" or "https:" is used as is; any other head gets the
     * AppConfig domain prefix and a thumbnail suffix.
     */
    private synchronized EventMsgGift buildAvatarGiftMsg(final EventIMGiftMsg eventIMGiftMsg) {
        final EventMsgGift eventMsgGift = new EventMsgGift();
        eventMsgGift.setGiftId(eventIMGiftMsg.getGoodsId());
        if (!TextUtils.isEmpty(eventIMGiftMsg.getHead()) && (eventIMGiftMsg.getHead().contains("http:") || eventIMGiftMsg.getHead().contains("https:"))) {
            eventMsgGift.setAvatar(eventIMGiftMsg.getHead());
        } else {
            eventMsgGift.setAvatar(AppConfig.getQiniuDomainValue() + eventIMGiftMsg.getHead() + ImageUrlBuilder.buildThumbnailUrl(eventIMGiftMsg.getHead(), 1));
        }
        eventMsgGift.setAccountUuid(eventIMGiftMsg.getFromId());
        eventMsgGift.setNickName(eventIMGiftMsg.getNickname());
        eventMsgGift.setNickNameColor(eventIMGiftMsg.getNicknameColour());
        eventMsgGift.setGiftNameColor(eventIMGiftMsg.getGiftColour());
        if (eventIMGiftMsg.getGoodsCount() == 1) {
            eventMsgGift.setCombo(computeComboCount(eventIMGiftMsg.getFromId(), eventIMGiftMsg.getGoodsId()));
        } else {
            eventMsgGift.setCombo(String.valueOf(eventIMGiftMsg.getGoodsCount()));
        }
        giftPanelManager.receiveGift(eventMsgGift);
        return eventMsgGift;
    }

    /**
     * A null gate allows every car.
     */
    private boolean isCarAllowed() {
        return gateCondition == null || gateCondition.isAllowed();
    }

    /**
     * Handles gifts with a package version of 0 or more. The banner animation plays only when the
     * gift is ready or is a GIF gift and its id is in giftInfoMap; the chat line is posted in
     * every case.
     */
    public void handleOldPackageGift(final EventIMGiftMsg eventIMGiftMsg) {
        if (this.giftAnimController == null) {
            return;
        }
        final EventMsgGift buildGiftMsg = this.buildGiftMsg(eventIMGiftMsg);
        final GiftManager instance = GiftManager.getInstance(LiveApplication.getInstance());
        final byte giftStatus = instance.getGiftStatus(eventIMGiftMsg.getGoodsId());
        final boolean versionChanged = instance.isVersionChanged(eventIMGiftMsg.getGoodsId(), "" + eventIMGiftMsg.getPackageVersion());
        if ((instance.isGiftReady(eventIMGiftMsg.getGoodsId()) || LiveGifBuilder.isGifGift(eventIMGiftMsg.getGoodsId())) && this.giftInfoMap.containsKey(eventIMGiftMsg.getGoodsId())) {
            this.giftAnimController.addAdGift(buildGiftMsg, GiftManager.getInstance(LiveApplication.getInstance()).getGifts());
        }
        // Non-GIF gifts whose status is one of these values, or for which isVersionChanged reports
        // a change, get the download hint, click action -1 and an analytics event that records the
        // sender id and goods id.
        if (!LiveGifBuilder.isGifGift(eventIMGiftMsg.getGoodsId()) && (giftStatus == (byte) 1000 || giftStatus == -1 || giftStatus == 1 || giftStatus == 3 || giftStatus == 0 || versionChanged)) {
            eventIMGiftMsg.setError("(\u5f53\u524d\u793c\u7269\u5305\u7248\u672c\u8fc7\u4f4e\uff0c\u70b9\u51fb\u4e0b\u8f7d)");
            eventIMGiftMsg.setClickAction(-1);
            final HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("ID", "" + eventIMGiftMsg.getFromId());
            hashMap.put("from", "" + eventIMGiftMsg.getGoodsId());
            MobclickAgent.onEvent(this.getContext(), "downloadGiftMessage", hashMap);
        }
        // The combo comes from buildGiftMsg, so the sender's streak advances exactly once per
        // message.
        this.postGiftSysMessage(eventIMGiftMsg, buildGiftMsg.getCombo());
    }

    /**
     * Handles gifts routed with a package version of -1 or below. Unknown ids only get a chat line
     * with combo "1" and no streak update. Known ids advance the streak and enter the panel
     * through buildAvatarGiftMsg, post a chat line only if isShowOnChat, and may join the face
     * queue.
     */
    public void handleConfiguredGift(final EventIMGiftMsg eventIMGiftMsg) {
        if (this.giftPanelManager == null) {
            return;
        }
        if (this.giftInfoMap.get(eventIMGiftMsg.getGoodsId()) == null) {
            // The download hint is added only when a package version of 0 or more is present.
            if (eventIMGiftMsg.getPackageVersion() >= 0) {
                eventIMGiftMsg.setError("(\u5f53\u524d\u793c\u7269\u5305\u7248\u672c\u8fc7\u4f4e\uff0c\u70b9\u51fb\u4e0b\u8f7d)");
                eventIMGiftMsg.setClickAction(-1);
            }
            this.postGiftSysMessage(eventIMGiftMsg, "1");
        } else {
            final EventMsgGift avatarGiftMsg = this.buildAvatarGiftMsg(eventIMGiftMsg);
            if (this.giftInfoMap.get(eventIMGiftMsg.getGoodsId()).isShowOnChat()) {
                this.postGiftSysMessage(eventIMGiftMsg, avatarGiftMsg.getCombo());
            }
            // Special gifts skip the face queue. They are played from the
            // EventConstellationGift handler.
            if (!this.trtcGiftPresenter.isSpecialGift(eventIMGiftMsg.getGoodsId(), this.giftInfoMap)) {
                // Only face gifts are queued here; other known gifts get just the panel entry made
                // in buildAvatarGiftMsg.
                if (this.comboGiftView.isFaceGift(eventIMGiftMsg.getGoodsId())) {
                    this.comboGiftView.enqueueGift(avatarGiftMsg);
                }
            }
        }
    }

    /**
     * Handles messages that carry gift JSON. The id is replaced by the draw-gift constant and the
     * JSON travels as extra data; no readiness or giftInfoMap check is made before the gift
     * reaches the banner.
     */
    public void handleDrawGift(final EventIMGiftMsg eventIMGiftMsg) {
        if (this.giftAnimController == null) {
            return;
        }
        final EventMsgGift buildGiftMsg = this.buildGiftMsg(eventIMGiftMsg);
        buildGiftMsg.setGiftId(EventMsgGift.GIFT_ID_DRAW_GIFT);
        buildGiftMsg.setExtraData(eventIMGiftMsg.getGiftJson());
        this.giftAnimController.addAdGift(buildGiftMsg, GiftManager.getInstance(LiveApplication.getInstance()).getGifts());
        this.postGiftSysMessage(eventIMGiftMsg, buildGiftMsg.getCombo());
    }

    /**
     * Handles ids that GiftAdBanner reports as special: they go straight to the banner and chat,
     * with no readiness or version checks.
     */
    public void handleBuiltinGift(final EventIMGiftMsg eventIMGiftMsg) {
        if (this.giftAnimController == null) {
            return;
        }
        final EventMsgGift buildGiftMsg = this.buildGiftMsg(eventIMGiftMsg);
        this.giftAnimController.addAdGift(buildGiftMsg, GiftManager.getInstance(LiveApplication.getInstance()).getGifts());
        this.postGiftSysMessage(eventIMGiftMsg, buildGiftMsg.getCombo());
    }

    /**
     * Each player is null-checked because the gift list may never have arrived before the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.releaseFloatingWidget();
        if (this.giftAnimController != null) {
            this.giftAnimController.clear();
        }
        if (this.giftPanelManager != null) {
            this.giftPanelManager.clear();
        }
        if (this.comboGiftView != null) {
            this.comboGiftView.cancelTimer();
        }
        if (this.giftAnimView != null) {
            this.giftAnimView.release();
        }
        this.comboRecords.clear();
        this.gateCondition = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPunish eventPunish) {
        // Only status "1" clears the pending face gifts; any other status leaves the queue as it
        // is.
        boolean equals = TextUtils.equals(eventPunish.status, "1");
        if (this.comboGiftView != null && equals) {
            this.comboGiftView.clearQueue();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RatioTitle ratioTitle) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner playback stops while the fragment is paused and is reset in onResume.
        if (this.giftAnimController != null) {
            this.giftAnimController.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.giftAnimController != null) {
            this.giftAnimController.reset();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if a subscriber is registered twice, so register and unregister must
        // stay paired in onStart and onStop. Events posted while the fragment is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trtc_fragment_gift;
    }

    @OnClick(R.id.iv_christmas)
    void onClickChristmas() {
        // Hands the room's host id to the IM client's token update.
        ImClient.getInstance().onTokenUpdated(this.hostId);
    }

    @Override
    protected void initView(final View view) {
        // These ScreenUtils values are static and process-wide. They are set here, before
        // initPresenter starts loading the gift list.
        ScreenUtils.screenHeight = DensityUtils.getScreenHeight(LiveApplication.getInstance());
        ScreenUtils.screenWidth = DensityUtils.getScreenWidth(LiveApplication.getInstance());
        ScreenUtils.sessionId = UserSession.getInstance().getUserInfo().getUserId();
        this.hostId = this.getArguments().getString("hostId");
        this.userCarView2.setParent(this);
        this.initPresenter();
        // Clears the shared car queue each time the view is created.
        CarQueueManager.getInstance().reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MarkerI markerI) {
        // A MarkerI event reloads the gift list, and the result comes back through showGiftList,
        // which rebuilds the map and players.
        if (this.trtcGiftPresenter != null) {
            this.trtcGiftPresenter.refreshGiftList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final EventIMGiftMsg eventIMGiftMsg) {
        // Order matters: gift JSON wins over everything, then banner-special ids, then package
        // version. Example: versions -1 and -5 go to handleConfiguredGift, while 0 and 3 go to
        // handleOldPackageGift.
        if (!TextUtils.isEmpty(eventIMGiftMsg.getGiftJson())) {
            this.handleDrawGift(eventIMGiftMsg);
        } else if (GiftAdBanner.isSpecialGift(eventIMGiftMsg.getGoodsId())) {
            this.handleBuiltinGift(eventIMGiftMsg);
        } else if (eventIMGiftMsg.getPackageVersion() == -1) {
            this.handleConfiguredGift(eventIMGiftMsg);
        } else if (eventIMGiftMsg.getPackageVersion() >= 0) {
            this.handleOldPackageGift(eventIMGiftMsg);
        } else {
            this.handleConfiguredGift(eventIMGiftMsg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final EventConstellationGift eventConstellationGift) {
        // Constellation gifts play only while the LiveSettings flag is on, and only for user
        // action 0 on ids the presenter marks as special.
        if (!LiveSettings.getInstance().isLiveDxEnabled()) {
            return;
        }
        if (this.trtcGiftPresenter.isSpecialGift(eventConstellationGift.getId(), this.giftInfoMap) && eventConstellationGift.getUseraction() == 0) {
            this.giftAnimView.enqueue(this.giftInfoMap.get(eventConstellationGift.getId()));
        }
    }

    @Override
    public void showGiftLoading() {
    }

    @Override
    public void showGiftList(final GiftListContainer giftListContainer) {
        // Runs again after a MarkerI refresh. Each call builds a new map and new players bound to
        // it, after clearing the previous ones; the face and constellation queues are kept.
        UserSession.getInstance().mergeGiftContainer(giftListContainer);
        // The old banner and panel are cleared before new ones replace them.
        if (this.giftAnimController != null) {
            this.giftAnimController.clear();
        }
        if (this.giftPanelManager != null) {
            this.giftPanelManager.clear();
        }
        this.giftInfoMap = this.trtcGiftPresenter.buildGiftMap(giftListContainer);
        this.giftPanelManager = new GiftPanelManager(UserSession.getInstance().getUserId2(), this.giftInfoMap, this.mLayoutGiftDisplay);
        this.giftAnimController = new GiftAdBanner(this.giftInfoMap, this, this.mFlContentView, this.mRelAdGiftTitle);
        // Both queues are created once and kept across list refreshes.
        if (this.comboGiftView == null) {
            this.comboGiftView = new FaceGiftQueue();
        }
        if (this.giftAnimView == null) {
            this.giftAnimView = new LiveGiftQueue(this.ivGift);
        }
    }

    @Override
    public void showGiftError(final Throwable t) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final EventMsgIntoRoom eventMsgIntoRoom) {
        // An entry is skipped only when its room differs from the user's room and the flag is off;
        // with the flag on, entries from other rooms also pass.
        if (!TextUtils.equals(eventMsgIntoRoom.getRoomNo(), UserSession.getInstance().getUserInfo().getRoomNo()) && !LiveSettings.getInstance().isLiveDxEnabled()) {
            return;
        }
        // Cars are queued only when the event asks for one and the gate allows it.
        if (eventMsgIntoRoom.isShowUserCar() && this.isCarAllowed()) {
            CarQueueManager.getInstance().enqueueRoom(eventMsgIntoRoom);
        }
    }

    /**
     * Single-method check consulted before each car entrance is queued.
     */
    public interface ShowGate {
        boolean isAllowed();
    }

    @Override
    public void exit() {
    }
}
