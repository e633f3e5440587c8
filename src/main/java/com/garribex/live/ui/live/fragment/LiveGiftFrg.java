/*
 * Turns live-room events from EventBus into gift animations, chat-list lines and entrance-car
 * queue entries. initView reads the room id and starts GiftPresenter, which answers through the
 * GiftListView callbacks. showGiftList builds the giftInfos map and, from it, the banner, the
 * bubble panel and the two queues. Subscribers are registered only between onStart and onStop.
 * Each gift message is filtered, sent to one of four handlers, and given a per-sender combo count
 * from comboRecords. The handlers then post an EventMsgSys line whose text comes from giftInfos.
 */
package com.garribex.live.ui.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;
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
import com.garribex.lib.widget.FrameAnimation;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.event.MarkerI;
import com.garribex.live.event.RatioTitle;
import com.garribex.live.presenter.GiftPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.live.view.GiftListView;
import com.garribex.live.ui.live.view.UserCarView;
import com.garribex.live.ui.live.view.UserCarView2;
import com.garribex.live.utils.CarQueueManager;
import com.garribex.live.utils.gift.GiftManager;
import com.garribex.live.utils.upload.ImageUrlBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * GiftPresenter is constructed with this fragment as its GiftListView, so loaded gift lists come
 * back through showGiftList and showGiftError.
 */
public class LiveGiftFrg extends BaseFragment implements GiftListView, com.badlogic.gdx.backends.android.AndroidFragmentApplication.Callbacks {

    @BindView(R.id.layout_gift_display)
    View mLayoutGiftDisplay;
    @BindView(R.id.fl_content_view)
    RelativeLayout mFlContentView;
    @BindView(R.id.rel_ad_gift_title)
    RelativeLayout mRelAdGiftTitle;
    @BindView(R.id.iv_christmas)
    ImageView ivChristmas;

    @BindView(R.id.iv_gift)
    BaseDraweeView ivGift;

    @BindView(R.id.user_car_view2)
    UserCarView2 userCarView2;

    @BindView(R.id.user_car_view)
    UserCarView userCarView;

    /**
     * Banner player for draw, special and versioned gifts; null until setupGiftViews or
     * showGiftList runs, and those handlers return early while it is null.
     */
    private GiftAdBanner giftPlayer;
    /**
     * Bubble panel created only by showGiftList; handleLegacyGift drops every message while it is
     * null.
     */
    private GiftPanelManager giftChatBubble;
    private FrameAnimation christmasAnim;

    /**
     * Face-gift queue; an EventPunish with status "1" clears it, and onDestroy cancels its timer.
     */
    private FaceGiftQueue giftMonitor;
    private LiveGiftQueue constellationGiftPlayer;

    String hostId;

    GiftPresenter presenter;

    private VisibilityCondition visibilityCondition;

    /**
     * Gift id to gift info, rebuilt by the presenter on each showGiftList or setupGiftViews;
     * postGiftSysMsg reads it to choose the chat text.
     */
    ArrayMap<String, LiveGiftInfo> giftInfos;

    /**
     * Keyed by sender id, with one record per sender: the last gift id and a two-slot array
     * holding {combo count, time of last gift in ms}.
     */
    private ArrayMap<String, Pair<String, Long[]>> comboRecords = new ArrayMap<>();


    /**
     * The room id is stored under "hostId", the key initView reads back, so the fragment needs to
     * be created here for getArguments to carry it.
     */
    public static LiveGiftFrg newInstance(String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("hostId", roomId);
        LiveGiftFrg chatFragment = new LiveGiftFrg();
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift;
    }

    @Override
    protected void initView(View rootView) {
        // These are static fields shared through ScreenUtils; they are written before the
        // presenter and gift views of this fragment are created.
        ScreenUtils.screenHeight = DensityUtils.getScreenHeight(LiveApplication.getInstance());
        ScreenUtils.screenWidth = DensityUtils.getScreenWidth(LiveApplication.getInstance());
        ScreenUtils.sessionId = UserSession.getInstance().getUserInfo().getUserId();
        hostId = getArguments().getString("hostId");
        userCarView2.setParent(this);
        initPresenter();
        // Resets the shared singleton queue that the EventMsgIntoRoom subscriber feeds.
        CarQueueManager.getInstance().reset();
    }

    private void initPresenter() {
        presenter = new GiftPresenter(this);
        // The loaded list arrives asynchronously through showGiftList, which builds the gift
        // views.
        presenter.loadGifts(false);
    }

    @OnClick({R.id.iv_christmas})
    void onClickChristmas() {
        ImClient.getInstance().onTokenUpdated(hostId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown runs after super.onDestroy; each helper is null-checked because it may never
        // have been built if no gift list arrived.
        releaseChristmasAnim();
        if (giftPlayer != null) {
            giftPlayer.clear();
        }
        if (giftChatBubble != null) {
            giftChatBubble.clear();
        }
        if (giftMonitor != null) {
            giftMonitor.cancelTimer();
        }
        if (constellationGiftPlayer != null) {
            constellationGiftPlayer.release();

        }

        if (comboRecords != null) {
            comboRecords.clear();
        }

        // With the condition gone, canShowUserCar falls back to allowing cars.
        visibilityCondition = null;
    }



    @Override
    public void showGiftLoading() {
    }

    @Override
    public void showGiftError(Throwable e) {

    }

    /**
     * Null check covers an event delivered before initView has created the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MarkerI event) {
        if (presenter != null)
            presenter.refreshGifts();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (giftPlayer != null) {
            // The banner is stopped while paused and reset on resume, so playback state is rebuilt
            // rather than continued.
            giftPlayer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (giftPlayer != null) {
            giftPlayer.reset();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPunish event) {
        boolean clear = TextUtils.equals(event.status, "1");// status为1时清空特殊礼物队列
        if (giftMonitor != null && clear) {
            giftMonitor.clearQueue();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means no subscriber runs while the fragment
        // is stopped; all subscribers run on the main thread.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RatioTitle event) {
    }

    /**
     * Dispatch order matters: non-empty gift JSON wins, then special ids, then package version.
     * For example, version 3 with no JSON and a non-special id goes to handleVersionedGift, while
     * versions -1 and -5 both go to handleLegacyGift.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventIMGiftMsg msg) {
        // 本人的礼物总是显示，他人的礼物只在设置开启时显示
        if (!msg.getFromId().equals(UserSession.getInstance().getUserInfo().getUserId()) &&
                !LiveSettings.getOrCreate(getContext(), UserSession.getInstance().getUserInfo().getUserId()).isLiveDxEnabled()) {
            return;
        }

        // 涂鸦礼物
        if (!TextUtils.isEmpty(msg.getGiftJson())) {
            handleDrawGift(msg);
        } else if (GiftAdBanner.isSpecialGift(msg.getGoodsId())) {
            handleSpecialGift(msg);
        } else if (msg.getPackageVersion() == -1) {
            handleLegacyGift(msg);
        } else if (msg.getPackageVersion() >= 0) {
            handleVersionedGift(msg);
        } else {
            handleLegacyGift(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventConstellationGift msg) {
        // No sender check here, unlike the gift-message handler, so the global setting alone gates
        // constellation gifts.
        if (!LiveSettings.getInstance().isLiveDxEnabled()) {
            return;
        }
        // Only effect gifts with useraction 0 are queued, and the queued value is the gift info
        // looked up by the message id.
        if (presenter.isEffectGift(msg.getId(), giftInfos) && (msg.getUseraction() == 0))
            constellationGiftPlayer.enqueue(giftInfos.get(msg.getId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgIntoRoom msg) {
        // Entries into the user's own room are always handled; entries into other rooms only when
        // the setting is on.
        if (!TextUtils.equals(msg.getRoomNo(), UserSession.getInstance().getUserInfo().getRoomNo())) {
            if (!LiveSettings.getInstance().isLiveDxEnabled()) {
                return;
            }
        }
        // The stealth flag is stored before the car check, so it is updated even when no car is
        // shown.
        UserSession.getInstance().setCloakingActive(msg.isStealth());
        if (msg.isShowUserCar()) {
            if (canShowUserCar()) {
                CarQueueManager.getInstance().enqueueRoom(msg);
            }
        }
    }

    /**
     * No condition set means cars are allowed.
     */
    private boolean canShowUserCar() {
        return visibilityCondition == null ? true : visibilityCondition.isAllowed();
    }

    /**
     * 处理有礼物包版本的礼物
     */
    public void handleVersionedGift(EventIMGiftMsg msg) {
        // 礼物播放器未初始化时直接返回
        if (giftPlayer == null) {
            return;
        }

        // Building the message advances the sender's combo even when the banner ends up not
        // showing the gift.
        EventMsgGift giftMsg = createGiftMsg(msg);


        // 处理礼物下载状态
        GiftManager giftManager = GiftManager.getInstance(LiveApplication.getInstance());
        byte downState = giftManager.getGiftStatus(msg.getGoodsId());
        boolean versionUpdated = giftManager.isVersionChanged(msg.getGoodsId(), msg.getPackageVersion() + "");
        // A gift counts as playable when its package is ready or it is a GIF gift; it is also only
        // banner-queued when giftInfos knows the id.
        boolean isGifGift = giftManager.isGiftReady(msg.getGoodsId()) || LiveGifBuilder.isGifGift(msg.getGoodsId());
        if (isGifGift && giftInfos.containsKey(msg.getGoodsId())) {
            giftPlayer.addAdGift(giftMsg, GiftManager.getInstance(LiveApplication.getInstance()).getGifts());
        }

        // For non-GIF gifts, any listed download status or a changed package version marks the
        // chat line with a download prompt, sets click action -1, and records an analytics event
        // carrying the sender and gift ids.
        if (!LiveGifBuilder.isGifGift(msg.getGoodsId()) && (downState == Integer.valueOf(1000).byteValue() ||
                downState == -1 ||
                downState == 1 ||
                downState == 3 ||
                downState == 0 ||
                versionUpdated)) {
            msg.setError("(当前礼物包版本过低，点击下载)");
            msg.setClickAction(-1);
            HashMap<String, String> map = new HashMap<>();
            map.put("ID", msg.getFromId() + "");
            map.put("from", msg.getGoodsId() + "");
            MobclickAgent.onEvent(getContext(), "downloadGiftMessage", map);
        }

        // Moon-cake messages still reach the banner and the status check but get no chat line.
        if (msg.isBoMoonCake()) {
            return;
        }

        postGiftSysMsg(msg, giftMsg.getCombo());
    }

    /**
     * 处理没有礼物包版本的礼物
     */
    public void handleLegacyGift(EventIMGiftMsg msg) {
        // 礼物面板未初始化时直接返回
        if (giftChatBubble == null) {
            return;
        }
        // Gifts unknown to the current map get no bubble, only a chat line with combo "1", and
        // leave comboRecords untouched.
        LiveGiftInfo giftInfo = giftInfos.get(msg.getGoodsId());
        if (giftInfo == null) {
            // 显示在聊天列表中
            if (msg.getPackageVersion() >= 0) {
                msg.setError("(当前礼物包版本过低，点击下载)");
                msg.setClickAction(-1);
            }
            postGiftSysMsg(msg, "1");
            return;
        }

        // 显示礼物并更新combo值和时间
        EventMsgGift giftMsg = createAndSendGift(msg);

        // The chat line is posted only for gifts configured to show on chat, and never for moon
        // cakes.
        if (giftInfos.get(msg.getGoodsId()).isShowOnChat()) {
            if (!msg.isBoMoonCake())
                postGiftSysMsg(msg, giftMsg.getCombo());
        }
        // Effect gifts stop here, so only non-effect face gifts reach the face queue.
        if (presenter.isEffectGift(msg.getGoodsId(), giftInfos)) {
            return;
        }

        // 看看是不是脸萌礼物
        if (giftMonitor.isFaceGift(msg.getGoodsId())) {
            giftMonitor.enqueueGift(giftMsg);
        }
    }

    /**
     * 处理涂鸦礼物
     */
    public void handleDrawGift(EventIMGiftMsg msg) {
        // 礼物播放器未初始化时直接返回
        if (giftPlayer == null) {
            return;
        }
        // The combo is computed from the real goods id before the id is replaced with the
        // draw-gift constant, so draw gifts share combo tracking with that goods id.
        EventMsgGift giftMsg = createGiftMsg(msg);
        giftMsg.setGiftId(EventMsgGift.GIFT_ID_DRAW_GIFT);
        giftMsg.setExtraData(msg.getGiftJson());
        giftPlayer.addAdGift(giftMsg, GiftManager.getInstance(LiveApplication.getInstance()).getGifts());

        postGiftSysMsg(msg, giftMsg.getCombo());
    }

    /**
     * 处理特殊礼物
     */
    public void handleSpecialGift(EventIMGiftMsg msg) {
        // 礼物播放器未初始化时直接返回
        if (giftPlayer == null) {
            return;
        }
        // Special gifts skip the download-status and giftInfos checks and go straight to the
        // banner.
        EventMsgGift giftMsg = createGiftMsg(msg);
        giftPlayer.addAdGift(giftMsg, GiftManager.getInstance(LiveApplication.getInstance()).getGifts());

        if (!msg.isBoMoonCake())
            postGiftSysMsg(msg, giftMsg.getCombo());
    }

    /**
     * 根据收到的应答构建EventMsgGift
     */
    private EventMsgGift createGiftMsg(EventIMGiftMsg msg) {
        EventMsgGift giftMsg = new EventMsgGift();
        giftMsg.setBoMoonCake(msg.isBoMoonCake());
        giftMsg.setAccountUuid(msg.getFromId());
        giftMsg.setNickName(msg.getNickname());
        giftMsg.setNickNameColor(msg.getNicknameColour());
        giftMsg.setMsgContent("送了");
        giftMsg.setGiftId(msg.getGoodsId());
        giftMsg.setGiftNameColor(msg.getGiftColour());
        // Each call advances the sender's combo, so a message must pass through only one of the
        // two builders to be counted once. No avatar is set here, unlike createAndSendGift.
        String combo = updateCombo(msg.getFromId(), msg.getGoodsId());
        giftMsg.setCombo(combo);
        return giftMsg;
    }

    /**
     * 根据收到的应答构建EventMsgGift并交给礼物面板
     */
    private synchronized EventMsgGift createAndSendGift(EventIMGiftMsg msg) {
        // Synchronized together with postGiftSysMsg on this fragment, though the handlers that
        // call it are delivered on the main thread.
        EventMsgGift giftMessage = new EventMsgGift();
        giftMessage.setGiftId(msg.getGoodsId());
        // An empty head, or one without "http:" or "https:", is prefixed with the configured domain
        // and given a thumbnail suffix; otherwise it is used as given.
        if (TextUtils.isEmpty(msg.getHead()) || (!msg.getHead().contains("http:") && !msg.getHead().contains("https:")))
            giftMessage.setAvatar(AppConfig.getQiniuDomainValue() + msg.getHead() + ImageUrlBuilder.buildThumbnailUrl(msg.getHead(), 1));
        else
            giftMessage.setAvatar(msg.getHead());
        giftMessage.setAccountUuid(msg.getFromId());
        giftMessage.setNickName(msg.getNickname());
        giftMessage.setNickNameColor(msg.getNicknameColour());
        giftMessage.setGiftNameColor(msg.getGiftColour());
        String combo = updateCombo(msg.getFromId(), msg.getGoodsId());
        giftMessage.setCombo(combo);

        giftChatBubble.receiveGift(giftMessage);
        return giftMessage;
    }

    /**
     * Worked example for sender A: gift g at t=0 gives "1"; g at t=3000 gives "2"; g at t=9000
     * (6000 ms after the last one) gives "1"; gift h next gives "1" and discards g's count. The
     * 5-second window is measured from the previous gift, not the first.
     */
    private String updateCombo(String accountUuid, String giftId) {
        // 更新combo的记录
        if (!comboRecords.containsKey(accountUuid)) {
            // 没有记录直接添加个
            comboRecords.put(accountUuid, new Pair<>(giftId, new Long[]{1L, System.currentTimeMillis()}));
            return "1";
        } else {
            Pair<String, Long[]> oldRecord = comboRecords.get(accountUuid);
            if (!giftId.equals(oldRecord.first)) {
                // 之前记录的礼物id和现在不同，记录新的
                comboRecords.put(accountUuid, new Pair<>(giftId, new Long[]{1L, System.currentTimeMillis()}));
                return "1";
            } else {
                // 与上一次的时间间隔达到5秒时重置为1
                if (System.currentTimeMillis() - oldRecord.second[1] >= 5000L) {
                    // The array is mutated in place, so the re-put below stores the same updated
                    // array under a new Pair.
                    oldRecord.second[0] = 1L;
                } else {
                    oldRecord.second[0] += 1;
                }
                oldRecord.second[1] = System.currentTimeMillis();
                // 更新记录
                comboRecords.put(accountUuid, new Pair<>(giftId, oldRecord.second));
                return oldRecord.second[0] + "";
            }
        }
    }

    public void hideChristmas() {
        releaseChristmasAnim();
        ivChristmas.setVisibility(View.GONE);
    }

    /**
     * The animation is built lazily and started only when the view is currently GONE, so repeated
     * calls do not restart it; hideChristmas releases it, and the next show builds a fresh one.
     */
    public void showChristmas() {
        if (christmasAnim == null) {
            christmasAnim = new FrameAnimation(ivChristmas, R.array.christmas_anim, 200, true);
        }

        if (ivChristmas.getVisibility() == View.GONE) {
            christmasAnim.start();
            ivChristmas.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts a LIVE_ROOM_CHAT system message. For a known gift with combo "3", the content is its
     * introduction, then "x3", then whatever getError returns; unknown ids get a generic text
     * chosen by whether gift JSON is present.
     */
    private synchronized void postGiftSysMsg(EventIMGiftMsg msg, String combo) {
        EventMsgSys eventMsgSys = new EventMsgSys();
        eventMsgSys.setAnchorId(msg.getAnchorId());
        eventMsgSys.setFromId(msg.getFromId());
        eventMsgSys.setMsgColour(msg.getGiftColour());
        eventMsgSys.setNicknameColour(msg.getNicknameColour());
        eventMsgSys.setNickname(msg.getNickname());
        eventMsgSys.setLevel(msg.getLevel());
        eventMsgSys.setMsgType(MessageType.LIVE_ROOM_CHAT.getMsgType());
        eventMsgSys.setClickAction(msg.getClickAction());
        if (giftInfos.containsKey(msg.getGoodsId())) {
            eventMsgSys.setContent(giftInfos.get(msg.getGoodsId()).getIntroduction() + "x" + combo + msg.getError());
        } else {
            String giftName = TextUtils.isEmpty(msg.getGiftJson()) ? "送了一个礼物" : "送了一个涂鸦礼物";
            eventMsgSys.setContent(giftName + msg.getError());
        }
        EventBus.getDefault().post(eventMsgSys);
    }

    /**
     * Consulted for each room-entry event through canShowUserCar.
     */
    public void setVisibilityCondition(VisibilityCondition visibilityCondition) {
        this.visibilityCondition = visibilityCondition;
    }

    public interface VisibilityCondition {
        boolean isAllowed();
    }

    /**
     * Unlike showGiftList, this builds no GiftPanelManager, so handleLegacyGift keeps dropping
     * gifts until showGiftList runs.
     */
    public void setupGiftViews(GiftListContainer container) {
        giftInfos = presenter.buildGiftMap(container);
        giftPlayer = new GiftAdBanner(giftInfos, this, mFlContentView, mRelAdGiftTitle);
        giftMonitor = new FaceGiftQueue();
        constellationGiftPlayer = new LiveGiftQueue(ivGift);
    }

    /**
     * The animation is stopped before release and the field is nulled, so showChristmas rebuilds
     * it.
     */
    private void releaseChristmasAnim() {
        if (christmasAnim != null) {
            christmasAnim.stop();
            christmasAnim.release();
            christmasAnim = null;
        }
    }

    @Override
    public void showGiftList(GiftListContainer response) {
        // The list is merged into the session before building the map. The bubble panel and the
        // banner are cleared and rebuilt from this map; the face and constellation queues are kept.
        UserSession.getInstance().mergeGiftContainer(response);
        if (giftPlayer != null) {
            giftPlayer.clear();
        }
        if (giftChatBubble != null) {
            giftChatBubble.clear();
        }
        giftInfos = presenter.buildGiftMap(response);

        // The panel is built for the id returned by getUserId2 and shows into mLayoutGiftDisplay.
        giftChatBubble = new GiftPanelManager(UserSession.getInstance().getUserId2(), giftInfos, mLayoutGiftDisplay);
        giftPlayer = new GiftAdBanner(giftInfos, this, mFlContentView, mRelAdGiftTitle);
        // Both queues are created once and reused across list refreshes, so queued face and
        // constellation gifts survive a refresh.
        if (giftMonitor == null) {
            giftMonitor = new FaceGiftQueue();
        }
        if (constellationGiftPlayer == null) {
            constellationGiftPlayer = new LiveGiftQueue(ivGift);
        }
    }

    @Override
    public void exit() {
    }
}
