/*
 * Runs one live-room screen, either for the anchor who is broadcasting or for a viewer who is
 * watching, by placing the stream, room, gift, danmu, red-envelope and end fragments into fixed
 * containers. onCreate reads the launch intent and sets up the drag, drawer and recommend views.
 * For the anchor it then starts the stream from the entity passed in; for a viewer it may start
 * the player straight from a supplied play URL and then requests room info. applyRoomEntity builds
 * the remaining fragments and, through uiHandler messages, schedules the IM connection and the
 * enabling of drag. Room, IM and payment events arrive through EventBus subscribers that are
 * registered only between onResume and onPause, and the presenters answer through PayView.
 * Switching rooms starts this activity again, and onNewIntent removes the old fragments and
 * reloads.
 */
package com.garribex.live.ui.live.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.liveim.client.ImClient;
import com.android.liveim.entity.ErrorResponse;
import com.android.liveim.event.EventGameReplace;
import com.android.liveim.event.EventIMError;
import com.android.liveim.event.EventMsgChargePay;
import com.android.liveim.event.EventMsgHostVipState;
import com.android.liveim.event.EventMsgLeave;
import com.android.liveim.event.EventMsgPause;
import com.android.liveim.event.EventMsgRedPackage;
import com.android.liveim.event.EventMsgSys;
import com.android.liveim.event.EventMsgVipState;
import com.android.liveim.event.EventPKResult;
import com.android.liveim.event.EventPKState;
import com.android.liveim.event.EventReconnectSocketIM;
import com.android.liveim.event.EventSocket;
import com.android.liveim.event.EventTransportError;
import com.android.liveim.handler.ImConstants;
import com.android.liveim.handler.ImSessionManager;
import com.android.liveim.im.MessageType;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.base.loader.BDataLoader;
import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.lib.utils.SimpleAnimationListener;
import com.garribex.lib.utils.SoundPlayer;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.VersionUtils;
import com.garribex.lib.widget.CountdownTextView;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.event.CountHolder;
import com.garribex.live.module.live.event.EnterLiveRoomEvent;
import com.garribex.live.event.GiftSendEvent;
import com.garribex.live.event.StringHolder;
import com.garribex.live.presenter.LivePkPresenter;
import com.garribex.live.presenter.LiveRoomPresenter2;
import com.garribex.live.presenter.LiveRoomPresenter3;
import com.garribex.live.bus.app.event.InsufficientBalanceEvent;
import com.garribex.live.receiver.NetChangeInfo;
import com.garribex.live.receiver.NetworkConnectionReceiver;
import com.garribex.live.service.ConfigService;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.home.activity.AccountDialogActivity;
import com.garribex.live.ui.live.dialog.AttetionTipDialog;
import com.garribex.live.ui.live.dialog.ProtectExpiredDialog;
import com.garribex.live.ui.live.entity.LiveEndEntity;
import com.garribex.live.ui.live.entity.LiveRoomEntity;
import com.garribex.live.ui.live.entity.PayChargeResult;
import com.garribex.live.ui.live.fragment.BaseAudienceFrg;
import com.garribex.live.ui.live.fragment.BaseHostLiveStreamFrg;
import com.garribex.live.ui.live.fragment.HostLiveUCloudStreamFrg;
import com.garribex.live.ui.live.fragment.LiveAudienceUCloudFrg;
import com.garribex.live.ui.live.fragment.LiveDanMuFrg;
import com.garribex.live.ui.live.fragment.LiveEndFrg;
import com.garribex.live.ui.live.fragment.LiveGiftFrg;
import com.garribex.live.ui.live.fragment.LiveRoomFrg;
import com.garribex.live.ui.live.model.LiveRoomModel;
import com.garribex.live.ui.live.redenvelope.LiveRedEnvelopeFragment;
import com.garribex.live.ui.live.redenvelope.dialog.LiveRedEnvelopeFailDialog;
import com.garribex.live.ui.live.redenvelope.dialog.LiveRedEnvelopeSuccessDialog;
import com.garribex.live.ui.live.view.DragViewGroup;
import com.garribex.live.ui.live.view.LiveActivityView;
import com.garribex.live.ui.live.view.LiveRecommendView;
import com.garribex.live.ui.live.view.LiveRoomLoadStateHelper;
import com.garribex.live.ui.live.view.PayView;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;
import com.garribex.live.ui.vip.VipBuyDialogFrg;
import com.garribex.live.ui.vip.event.VipRefreshEvent;
import com.garribex.live.utils.ApiErrorHandler;
import com.garribex.live.utils.CallStarter;
import com.garribex.live.utils.ChatHelper;
import com.garribex.live.utils.FragmentNavigator;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.utils.RotationUtils;
import com.garribex.live.widget.dialog.RechargeDialog;
import com.tencent.liteav.entity.SocialListEntity;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.brivirix.share.UmengShareHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomActivity extends BaseActivity implements PayView, LiveRoomLoadStateHelper.BlackImageClickListener, LiveRedEnvelopeFragment.RedEnvelopeResultListener, Handler.Callback, LiveRoomLoadStateHelper.ErrorListener {

    /**
     * Anchor id used for IM connect, gift orders, anchor switching and filtering of incoming
     * events by f_uuid. It comes from the intent, is overwritten from the loaded entity and is
     * cleared in onDestroy.
     */
    public String hostId = "";
    public String roomNo = "";
    /**
     * A viewer's player starts before room info loads only when playUrl is non-empty and
     * liveStatus passes UserSession.isMaleFlag. rtmpPublicUrl is filled only on the anchor path.
     */
    String playUrl, liveStatus, rtmpPublicUrl;
    /**
     * Passed to the room model as its secret. Only the extras-based launch reads it, so a URI
     * launch leaves the previous value in place.
     */
    String secretPassword = "";
    String headPicUrl = "";
    /**
     * Set true by setupHostStream before it calls applyRoomEntity, so the anchor-state check there
     * always treats the anchor's own room as live.
     */
    boolean hostStarted = false;
    public boolean isHost = false;
    /**
     * Set when a leave event shows the end screen, so that onResume can show that screen again for
     * viewers. onNewIntent clears it for the next room.
     */
    boolean roomClosed = false;
    /**
     * Set true by a CONNECTED socket event and cleared in onNewIntent for each new room.
     */
    boolean socketConnected = false;
    /**
     * Vertical drags switch anchor through createDragListener. For viewers, initView disables the
     * view and message 1 enables it again one second after the room entity is applied.
     */
    @BindView(R.id.mDragViewGroup)
    DragViewGroup mDragViewGroup;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.fl_live_room_redEnvelope)
    FrameLayout flLiveRoomRedEnvelope;
    @BindView(R.id.mRecommentView)
    LiveRecommendView mRecommendView;
    @BindView(R.id.mOpeningCtv)
    CountdownTextView mOpeningCtv;
    @BindView(R.id.mRecommendTips)
    LinearLayout mRecommendTips;
    @BindView(R.id.ivRightActivity)
    ImageView ivRightActivity;
    @BindView(R.id.right)
    LiveActivityView vRoomActivity;
    @BindView(R.id.vLiveRoomRoot)
    ViewGroup vLiveRoomRoot;

    /**
     * Carries only the delayed attention tip. It is created in onCreate before any room entity can
     * be applied, and it is cleared on each new schedule and in onDestroy.
     */
    private Handler timerHandler;
    LiveRoomEntity roomEntity;
    LiveRoomFrg roomFrg;
    LiveEndFrg liveEndFrg;
    LiveGiftFrg giftFrg;
    BaseAudienceFrg audienceFrg;
    BaseHostLiveStreamFrg hostStreamFrg;
    VipBuyDialogFrg vipBuyDialogFrg;
    AlertDialog confirmDialog, accountDialog;
    /**
     * Created only for viewers, because loadRoomData returns before this point for the anchor. It
     * is null in the anchor's room.
     */
    BDataLoader<LiveRoomEntity> roomLoader;

    LiveRoomModel roomModel;

    /**
     * Used for anchor switching, gift orders, the guard-expiry check and paid entry. It is created
     * in loadRoomData for both roles.
     */
    LiveRoomPresenter3 roomActionPresenter;

    /**
     * This field and imMessageListener are the two listeners handed to ImClient.setListeners
     * before each connect.
     */
    private LiveRoomPresenter2 imRoomListener;

    private LivePkPresenter imMessageListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /** The room draws its own top bar (anchor, audience, close) over the stream: no action bar. */
    @Override
    protected boolean useCustomTitleBar() {
        return true;
    }

    /**
     * onCreate reads this together with isImmersive to add the translucent-status flag on API 23
     * and above.
     */
    protected boolean useTranslucentStatus() {
        return true;
    }

    /**
     * Goes through hideFragment, not removeFragment, for the gift, room and danmu fragments;
     * rebindFragments removes them first and then calls this.
     */
    private void unbindLiveFragments() {
        FragmentNavigator.hideFragment(giftFrg, this);
        FragmentNavigator.hideFragment(roomFrg, this);
        FragmentNavigator.hideFragment(danMuFrg, this);
    }

    /**
     * Used when the anchor's room ends, so the stream fragment is hidden along with the shared
     * live fragments.
     */
    private void unbindHostFragments() {
        unbindLiveFragments();
        FragmentNavigator.hideFragment(hostStreamFrg, this);
    }

    @OnClick
    void onClickClose(View view) {
        // Opens the recommend panel and hides the tips strip; passing false would do the reverse.
        toggleRecommend(true);
    }

    @Override
    public void onRedEnvelopeSuccess(int count) {
        showRedEnvelopeSuccessDialog(count);
    }

    @Override
    public void onEnvelopeFinished() {
        // Posted with runOnUiThread so the dialog is always shown on the main thread, whichever
        // thread the envelope fragment calls back from.
        runOnUiThread(this::showRedEnvelopeFailDialog);
    }

    /**
     * Built once, on the first onPayCancel, and kept; later calls show it again.
     */
    private AlertDialog giftRechargeDialog;

    /**
     * 打开动画
     */
    private void startOpeningAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_opening);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animation.setInterpolator(linearInterpolator);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mOpeningCtv.setVisibility(View.GONE);
            }
        });
        // The countdown is given 4000 ms and runs alongside the animation. The view is hidden when
        // the animation ends, not when the countdown ends.
        mOpeningCtv.startAnimation(animation);
        mOpeningCtv.startCountdown(4000L);
    }

    /**
     * Turns a loaded or passed-in entity into the room UI. It stores the entity and its ids,
     * rejects unknown game types, and then either shows the end screen or builds the live
     * fragments and the timed follow-ups.
     */
    private void applyRoomEntity(LiveRoomEntity entity) {
        roomEntity = entity;
        hostId = entity.getUserId();
        roomNo = entity.getRoomNo();
        if (mRecommendView != null) {
            mRecommendView.setRoomNo(roomNo);
        }
        // A type outside AppConfig's known game types closes the room before any fragment is
        // built.
        if (!AppConfig.containsGameType(entity.getType())) {
            ToastUtils.showFail2(R.string.warning_game_type_error);
            finish();
            return;
        }
        // Example: for the anchor, hostStarted is true, so notLive is false whatever anchorState
        // holds. For a viewer, "1" is live, "2" shows a toast and finishes, "0" shows the end
        // screen, and any other value leaves the screen unchanged.
        boolean notLive =!hostStarted&&!TextUtils.equals("1", entity.getAnchorState());
        if (notLive) {
            // 尚未开播
            if (TextUtils.equals(entity.getAnchorState(), "2")) {
                ToastUtils.showFail2(R.string.warning_anchor_leave);
                finish();
            } else if (TextUtils.equals(entity.getAnchorState(), "0")) {
                // Horizontal dragging is turned off and the drag view reset so the end screen
                // cannot be swiped away. The end fragment is built only once per room.
                mDragViewGroup.setCanHorizontalDrag(false);
                mDragViewGroup.reset();
                if (liveEndFrg == null) {
                    liveEndFrg = LiveEndFrg.newInstance(new LiveEndEntity(entity));
                }
                showEndFragment();
            }
        } else {
            // When playUrl was supplied and liveStatus passes isMaleFlag, showRtmpAudience already
            // added the player. Otherwise the player is built here from the loaded entity. Any old player is
            // removed first, through rebindFragments, which also removes the gift, room and danmu
            // fragments rebuilt below.
            if (!isHost && (TextUtils.isEmpty(playUrl) || !UserSession.isMaleFlag(liveStatus))) {// 没有播放地址
                // 已有观看界面时先移除旧的Fragment
                if (audienceFrg != null && audienceFrg.isAdded()) rebindFragments();

                // 用直播间信息创建观看界面
                audienceFrg = LiveAudienceUCloudFrg.newInstance(entity);
                // The tag lets the player container be found by tag, and showRtmpAudience uses the
                // same tag.
                FragmentNavigator.replaceFragmentWithTag(audienceFrg, R.id.live_room_rtmp_container, "live_room_rtmp_container", this);
            }

            // 直播间消息界面
            roomFrg = LiveRoomFrg.newInstance(roomEntity.getUserId(), isHost, entity);
            // roomFrg takes the shared room container, the same one showEndFragment later
            // replaces.
            FragmentNavigator.replaceFragment(roomFrg, R.id.live_room_container, this);
            // The callbacks read giftFrg only when they run, so it is safe that giftFrg is
            // assigned on the next lines.
            bindRoomFragmentCallbacks();

            // 礼物界面
            giftFrg = LiveGiftFrg.newInstance(hostId);
            // The gift panel is keyed by the anchor id taken from the entity just applied.
            FragmentNavigator.replaceFragment(giftFrg, R.id.gift_fragment, this);

            // 弹幕界面
            showDanMu();

            // Sends message 0 after one second. handleMessage then calls retryConnect, which opens
            // the IM connection with this room's domain and port.
            scheduleConnectCheck();

            // For viewers this asks the presenter whether the guard period has expired; for the
            // anchor it returns at once.
            updateGuardEndTime(entity);

            // 关注提示
            scheduleAttentionTip(entity);

            // Message 1 enables the drag view one second after the room appears, undoing the
            // disable in initView.
            if(uiHandler!=null){
                uiHandler.sendEmptyMessageDelayed(1, 1000);
            }

            // The side drawer opens only while the room is live; showEndFragment and error code 1
            // lock it closed.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Links the room fragment's red-packet timer to this activity. When the countdown starts, the
     * gift panel is forced hidden by a condition that always returns false, and the envelope is
     * shown. When it ends, the condition is cleared and redEnvelopePending is set, so that the
     * next onResume hides the envelope.
     */
    private void bindRoomFragmentCallbacks() {
        if (roomFrg == null) return;
        roomFrg.setRedPacketTimer(new LiveRoomFrg.RedPacketTimer() {
            @Override
            public void startCountdown(String id, long delay, String content) {
                giftFrg.setVisibilityCondition(() -> false);
                redEnvelopePending = false;
                showRedEnvelope(id, delay, content);
            }

            @Override
            public void onCountdownEnd() {
                giftFrg.setVisibilityCondition(null);
                redEnvelopePending = true;
                if (redEnvelopeFrg != null) {
                    redEnvelopeFrg.resetCountdown();
                }
            }
        });
    }

    private void updateRoomBalance(String balance) {
        // An empty balance string is ignored, so a message without a balance leaves the shown
        // wealth unchanged.
        if (TextUtils.isEmpty(balance)) return;
        if (roomFrg != null) roomFrg.setWealth(balance);
    }

    /**
     * Gives the IM client and session manager the auth token, the current user id, the room role
     * and both listeners, and then connects with the entity's domain and port. These setters run
     * before connect so the new session uses them. Example alias: an empty alias name with guard
     * type 2 sends "2".
     */
    private void connectImRoom(String serverDomain) {
        ImSessionManager.getInstance().setToken(HeaderHelper.getInstance().getToken());
        ImClient.getInstance().setCreateRoom(isHost);
        ImClient.getInstance().setUserId(UserSession.getInstance().getUserInfo().getUserId());
        ImSessionManager.getInstance().setUserId(UserSession.getInstance().getUserInfo().getUserId());
        ImClient.getInstance().setListeners(imRoomListener, imMessageListener);
        String aliasName = TextUtils.isEmpty(roomEntity.getAliasName()) ? roomEntity.getGuardType() + "" : roomEntity.getAliasName();
        ImClient.getInstance().connect(LiveApplication.getInstance(), hostId, aliasName, true, VersionUtils.getVersionName(this), roomEntity.getDomain(), roomEntity.getPort());
    }

    private void showRoomConfirmDialog(String msg) {
        // The dialog is built once per activity. While confirmDialog is non-null, later calls do
        // nothing, even when they pass a different message. OK asks the presenter to pay the room
        // charge; Cancel acts as a back press.
        if (confirmDialog == null) {
            (confirmDialog = DialogUtils.showTwoButtons(this, msg,
                    getString(com.tencent.qcloud.tim.uikit.R.string.common_ok), (dialog, which) -> onLeaveConfirm(dialog, which),
                    getString(com.tencent.qcloud.tim.uikit.R.string.common_cancel), (dialog, which) -> onNegativeExit(dialog, which))).setCancelable(false);
        }
    }

    LiveDanMuFrg danMuFrg;

    /**
     * Dispatches to handleMessage: -1 disconnects IM, -2 finishes, 0 connects IM and 1 enables
     * dragging. onDestroy clears and nulls it.
     */
    Handler uiHandler = new Handler(this);

    /**
     * Dragging up (top) passes false and dragging down (bottom) passes true to switchAnchor, each
     * time for the current hostId.
     */
    private DragViewGroup.DragStateListener createDragListener() {
        return new DragViewGroup.DragStateListener() {
            @Override
            public void onTopDrag() {
                roomActionPresenter.switchAnchor(hostId, false);
            }

            @Override
            public void onBottomDrag() {
                roomActionPresenter.switchAnchor(hostId, true);
            }
        };
    }

    private void showRedEnvelopeFailDialog() {
        new LiveRedEnvelopeFailDialog().showIfNotAdded(getSupportFragmentManager());
    }

    private void logoutIm() {
        ImClient.getInstance().disconnect();
    }

    /**
     * Reused for every envelope in this room. showRedEnvelope creates it only when it is null.
     */
    LiveRedEnvelopeFragment redEnvelopeFrg;
    /**
     * True once the red-packet countdown has ended, so that onResume hides the envelope container.
     */
    private boolean redEnvelopePending = false;

    private void showRedEnvelope(String from, long amount, String describe) {
        // The timer callback passes its delay as amount, so a zero or negative value shows
        // nothing.
        if (amount <= 0) {
            return;
        }
        // When the container is visible and the fragment is already added, a second call returns
        // instead of adding the fragment twice.
        if (flLiveRoomRedEnvelope.getVisibility() == View.VISIBLE) {
            if (redEnvelopeFrg != null && redEnvelopeFrg.isAdded()) {
                return;
            }
        }

        flLiveRoomRedEnvelope.setVisibility(View.VISIBLE);

        if (redEnvelopeFrg == null) {
            redEnvelopeFrg = new LiveRedEnvelopeFragment();
        }
        redEnvelopeFrg.setRedEnvelopeInfo(from, amount, describe);
        FragmentNavigator.addFragment(redEnvelopeFrg, R.id.fl_live_room_red_envelope, this);
        // Runs the add at once so that isAdded already reports true when the next call makes the
        // check above.
        getSupportFragmentManager().executePendingTransactions();
    }

    private void hideRedEnvelope() {
        // Skipped while finishing, because the fragment transaction is then not needed.
        if (isFinishing()) return;
        if (redEnvelopeFrg != null) {
            redEnvelopeFrg.clearEnvelope();
            FragmentNavigator.hideFragment(redEnvelopeFrg, this);
        }
        flLiveRoomRedEnvelope.setVisibility(View.GONE);
    }

    private void startCallService(boolean isVoice, String anchorId) {
        Intent i = new Intent(this, ConfigService.class);
        // Action code 6 and the USER_ID and TYPE extras are handed to ConfigService. TYPE is VOICE
        // when isVoice is true and VIDEO otherwise; the only call here passes false.
        i.putExtra("action", 6);
        String type;
        type = isVoice ? "VOICE" : "VIDEO";
        i.putExtra("USER_ID", anchorId);
        i.putExtra("TYPE", type);
        ConfigService.startConfigSync(LiveApplication.getInstance(), i);
    }

    private void showRedEnvelopeSuccessDialog(int amount) {
        LiveRedEnvelopeSuccessDialog dialog = new LiveRedEnvelopeSuccessDialog();
        // Shows the count the envelope fragment reported, and only if this dialog is not already
        // added.
        dialog.setCount(amount);
        dialog.showIfNotAdded(getSupportFragmentManager());
    }

    /* 发起通话 */
    private CallStarter callStarter;

    /**
     * Built lazily on the first audio invite from the recommend list and released in onDestroy.
     */
    private ChatHelper chatHelper;

    /**
     * liveEndFrg must already be set; every caller assigns it first. The end screen replaces the
     * room fragment's container, and the drawer, tips and recommend panel are shut off.
     */
    private void showEndFragment() {
        ivRightActivity.setVisibility(View.GONE);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mRecommendTips.setVisibility(View.GONE);
        mRecommendView.setVisibility(View.GONE);
        FragmentNavigator.replaceFragmentWithTag(liveEndFrg, R.id.live_room_container, "EndFrg", this);
    }

    private void showRechargeCallDialog() {
        // Offered when the IM layer reports NO_BALANCE; the positive button opens the account
        // page.
        DialogUtils.showWithCancel(this,
                getString(R.string.chat_no_diamond),
                getString(R.string.cancel),
                getString(R.string.chat_to_recharge),
                (dialog, which) -> onRechargeByCall(dialog, which));
    }

    /**
     * 房间相关的错误码处理
     *
     * @param code    错误码
     * @param message 错误信息
     */
    private void handleApiError(Throwable e, int code, String message) {
        // Code 1 freezes dragging and hides the drawer, tips and recommend panel before showing
        // the generic error. 20031 is consumed with no message. 20022 asks to confirm paid entry.
        // 20017 and 20018 open the VIP dialog as type 0 or 1, and dismissing it finishes the room.
        // 20015, 20024 and 20026 show the error and leave the room.
        switch (code) {
            case 1:
                if (mDragViewGroup != null) {
                    mDragViewGroup.setCanHorizontalDrag(false);
                    mDragViewGroup.reset();
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    mRecommendTips.setVisibility(View.GONE);
                    mRecommendView.setVisibility(View.GONE);
                }
                ApiErrorHandler.handleError(e);
                break;

            case 20031:

                break;
            case 20022:
                showRoomConfirmDialog(message);
                break;
            case 20017:
                showVipBuyDialog(0, message, true, vipBuyCallback);
                break;
            case 20018:
                showVipBuyDialog(1, message, true, vipBuyCallback);
                break;
            // 出错后退出房间
            case 20015:
            case 20024:
            case 20026:
                ApiErrorHandler.handleError(e);
                finish();
                break;
            default:
                ApiErrorHandler.handleError(e);
                break;
        }
    }

    private void toggleRecommend(boolean flag) {
        // true slides the recommend view in and reloads it while hiding the tips; false slides it
        // out and shows the tips again.
        if (mRecommendView != null) {
            mRecommendView.setVisibility(flag ? View.VISIBLE : View.GONE);
            mRecommendView.setAnimation(flag ? AnimationUtils.makeInAnimation(this, false) : AnimationUtils.makeOutAnimation(this, true));
            if (flag) mRecommendView.reload();
        }
        if (mRecommendTips != null) {
            mRecommendTips.setVisibility(flag ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes -1, -2, 0 and 1 come only from uiHandler's delayed messages in this activity; any
        // other code is ignored.
        switch (msg.what) {
            case -1:
                logoutIm();
                break;
            case -2:
                finish();
                break;
            case 0:
                retryConnect();
                break;
            case 1:
                mDragViewGroup.setEnabled(true);
                break;
        }
        // Returning false lets Handler.handleMessage also run after this callback.
        return false;
    }

    private void parseIntentExtras(Intent intent) {
        // A URI launch reads id, icon and roomNo from the query and always enters as a viewer. An
        // extras launch can enter as anchor and also carries the secret and the picture.
        Uri data = intent.getData();
        if (data != null) {
            hostId = data.getQueryParameter("id");
            headPicUrl = data.getQueryParameter("icon");
            roomNo = data.getQueryParameter("roomNo");
            isHost = false;
            playUrl = intent.getStringExtra("playUrl");
            // The key is spelled liveStatues, matching the key launchAudienceWithPlay writes.
            liveStatus = intent.getStringExtra("liveStatues");
            // getStringExtra returns null when the extra is absent, as it is from launchAudience,
            // which replaces the "OTHER" default.
            businessScenario = intent.getStringExtra("businessScenario");
        } else {
            hostId = intent.getStringExtra("hostId");
            roomNo = intent.getStringExtra("roomNo");
            isHost = intent.getBooleanExtra("isHost", false);
            secretPassword = intent.getStringExtra("secretPW");
            headPicUrl = intent.getStringExtra("pic");
            playUrl = intent.getStringExtra("playUrl");
            liveStatus = intent.getStringExtra("liveStatues");
            businessScenario = intent.getStringExtra("businessScenario");
        }
    }

    /**
     * 观众有播放地址时直接加载直播视频Fragment
     */
    private void showRtmpAudience() {
        // Builds a minimal entity from the intent alone: the play URL as both the fluent and the
        // public stream, the header picture and isCamera 1. Playback can then start before the
        // room request answers.
        if (!isHost && !TextUtils.isEmpty(playUrl)) {
            if (UserSession.isMaleFlag(liveStatus)) {
                LiveRoomEntity entity = new LiveRoomEntity();
                entity.setRtmpPlayUrlFluent(playUrl);
                entity.setRtmpPublicUrl(playUrl);
                entity.setHead(headPicUrl);
                entity.setIsCamera(1);
                audienceFrg = LiveAudienceUCloudFrg.newInstance(entity);
                FragmentNavigator.replaceFragmentWithTag(audienceFrg, R.id.live_room_rtmp_container, "live_room_rtmp_container", this);
            }
        }
    }

    private void setupHostStream() {
        // For the anchor only. It reads the entity that launchHost serialized, adds the stream
        // fragment and then applies the entity. hostStarted is set first so applyRoomEntity treats
        // the room as live.
        if (isHost) {
            startOpeningAnimation();
            hostStarted = true;
            roomEntity = (LiveRoomEntity) getIntent().getSerializableExtra("LiveCreateEntity");
            hostId = roomEntity.getUserId();
            roomNo = roomEntity.getRoomNo();
            rtmpPublicUrl = roomEntity.getRtmpPublicUrl();

            hostStreamFrg = HostLiveUCloudStreamFrg.newInstance(rtmpPublicUrl, roomEntity.getAnchorCover(), roomEntity.isCamera(), roomNo);
            FragmentNavigator.addFragmentWithTag(hostStreamFrg, R.id.live_room_rtmp_container, "live_room_rtmp_container", this);

            applyRoomEntity(roomEntity);
        }
    }

    private DrawerLayout.DrawerListener drawerListener;

    private void setupDrawer() {
        // initView runs again on every onNewIntent, so the previous listener is removed first and
        // the drawer never holds two listeners.
        if (drawerListener != null) drawerLayout.removeDrawerListener(drawerListener);
        drawerLayout.addDrawerListener(drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                if (roomEntity != null) {
                    // Records an analytics event and binds the current room to the activity panel
                    // only once an entity exists.
                    MobclickAgent.onEvent(LiveRoomActivity.this, "live_room_open_drawer");
                    vRoomActivity.bindRoom(roomEntity);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                vRoomActivity.saveDesc();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // 扩大侧滑的触发区域
        try {
            // Reads DrawerLayout's private right-edge ViewDragHelper through reflection and widens
            // its edge to at least 30 percent of the screen width. Example: on a 1080-pixel-wide
            // display the edge becomes at least 324 pixels. If the field lookup fails, the
            // exception is printed and the default edge stays.
            Field field = drawerLayout.getClass().getDeclaredField("mRightDragger");
            field.setAccessible(true);
            ViewDragHelper viewDragHelper = (ViewDragHelper) field.get(drawerLayout);
            Field mEdgeSizeField = viewDragHelper.getClass().getDeclaredField("mEdgeSize");
            mEdgeSizeField.setAccessible(true);
            int edgeSize = mEdgeSizeField.getInt(viewDragHelper);
            Point displaySize = new Point();
            getWindowManager().getDefaultDisplay().getSize(displaySize);
            mEdgeSizeField.setInt(viewDragHelper, Math.max(edgeSize, (int) (displaySize.x * 0.3)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRoomData() {
        // The presenters are created for both roles, because drag, gift and IM callbacks need them
        // even in the anchor's room.
        roomActionPresenter = new LiveRoomPresenter3(this);
        imRoomListener = new LiveRoomPresenter2(this);
        imMessageListener = new LivePkPresenter(this);

        // 主播不需要加载房间信息
        if (isHost) return;

        roomModel = new LiveRoomModel();
        roomModel.setHostId(hostId);
        roomModel.setBusinessScenario(businessScenario);
        roomModel.setSecret(secretPassword);
        roomLoader = new BDataLoader<>(this, roomModel);
        // The load-state helper shows the header picture as a blurred placeholder. It sends
        // back-image taps and errors to this activity, which finishes the room or checks the
        // scenario.
        loadStateHelper = new LiveRoomLoadStateHelper(findViewById(R.id.view_live_room_activity), headPicUrl);
        loadStateHelper.setBlackImageClickListener(this);
        loadStateHelper.setErrorListener(this);
        roomLoader.setLoadStateHelper(loadStateHelper);
        // A successful load goes to applyRoomEntity. A failure is routed by its ApiException code.
        roomLoader.setOnLoadSuccessListener((a, b) -> onRoomLoaded(a, b));
        roomLoader.setOnLoadFailureListener((a, b) -> onRoomLoadFailed(a, b));
        roomLoader.load();
    }

    private void retryConnect() {
        // Without a loaded entity there is no domain or port to use, so only the join-error system
        // message is added.
        if (roomEntity == null) {
            showJoinError();
            return;
        }
        connectImRoom("http://" + roomEntity.getDomain() + ":" + roomEntity.getPort());
    }

    private void scheduleConnectCheck() {
        if (uiHandler != null) uiHandler.sendEmptyMessageDelayed(0, 1000L);
    }

    private void scheduleAttentionTip(final LiveRoomEntity roomResp) {
        if (isHost) return;
        // Drops any tip still pending from an earlier room. A tip appears 45 seconds later unless
        // attentionFlag is "1".
        timerHandler.removeCallbacksAndMessages(null);
        if (!TextUtils.equals(roomResp.getAttentionFlag(), "1")) {
            timerHandler.postDelayed(() -> showAttentionTip(roomResp), 45 * 1000L);
        }
    }

    /**
     * 检查用户是否尝试进入自己的房间
     *
     * @return 是自己的房间或当前是主播时返回 true
     */
    private boolean checkOwnRoom() {
        // Compares the logged-in user's own room number with the current roomNo. An anchor is
        // always refused as well.
        if (TextUtils.equals(UserSession.getInstance().getUserInfo().getRoomNo(), roomNo) || isHost) {
            ToastUtils.showFail2(R.string.warning_cant_ask_own_way);
            return true;
        }
        return false;
    }

    private void showJoinError() {
        // The join error is added as a white system message in the room chat, and only when the
        // room fragment exists.
        if (roomFrg != null) {
            EventMsgSys msgSys = new EventMsgSys();
            msgSys.setMsgColour("#ffffff");
            msgSys.setContent(getResources().getString(com.tencent.qcloud.tim.uikit.R.string.join_room_error));
            roomFrg.addSysMsg(msgSys);
        }
    }

    /**
     * 取得房间信息成功
     *
     * @param isFirstRequest
     * @param result
     */
    private void onRoomLoaded(boolean isFirstRequest, ResModel result) {
        // The loader's model yields the room entity as the payload, so it is cast and applied
        // directly.
        applyRoomEntity((LiveRoomEntity) result.getData());
    }

    private void onRoomLoadFailed(boolean isFirstRequest, Throwable error) {
        // A message-bearing ApiException is routed by its code; any other throwable gets the
        // generic handler.
        if (error != null && error instanceof ApiException) {
            handleApiError(error, ((ApiException) error).getErrorCode(), error.getMessage());
        } else {
            ApiErrorHandler.handleError(error);
        }
    }

    private void showAttentionTip(final LiveRoomEntity roomResp) {
        // The tip fires 45 seconds after scheduling, so a room that has closed by then shows
        // nothing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AttetionTipDialog.showTip(LiveRoomActivity.this, roomResp);
    }

    /**
     * Used for every VIP dialog opened here, so closing that dialog always leaves the room.
     */
    private VipBuyDialogFrg.OnDismissListener vipBuyCallback = () -> {
        closeRoom();
    };

    private void closeRoom() {
        finish();
    }

    LiveRoomLoadStateHelper loadStateHelper;
    NetworkConnectionReceiver networkReceiver;
    /**
     * 0 while connected or before any change, -1 after a disconnect. onMessageEvent(NetChangeInfo)
     * uses the move from -1 back to connected to trigger recovery.
     */
    int networkState = 0;

    private void initView() {
        // Only viewers with a cached anchor list get drag gestures. Example: a list of one anchor
        // allows horizontal drag but no vertical switching.
        if (!isHost && LiveApplication.getAnchorList() != null) {
            mDragViewGroup.setEnabled(false);
            mDragViewGroup.reset();
            mDragViewGroup.setDragViewListener(createDragListener());
            mDragViewGroup.setCanVerticalDrag(LiveApplication.getAnchorList().size() > 1);
            mDragViewGroup.setCanHorizontalDrag(true);
            // 加载视频直播界面
            showRtmpAudience();
        }

        setupDrawer();

        mRecommendView.setRecommendListListener(new LiveRecommendView.RecommendListener() {
            @Override
            public void onClose() {
                toggleRecommend(false);
            }

            // Starts a one-to-one call with a recommended anchor. When the current user is female
            // and the target is not, the social-list query uses getUserId2 and the call goes out
            // as a custom chat message of type "13", followed by the call service. Otherwise the
            // query uses the anchor id and the call is dialled through CallStarter. A failed query
            // does nothing.
            @Override
            public void onChat(String anchorId, String nickname, String gender, String age, String cover, int index) {
                if (checkOwnRoom()) return;
                // 按双方性别决定用哪个 ID 查询
                String queryId = UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender()) && !UserSession.isFemaleGender(gender)
                        ? UserSession.getInstance().getUserId2() : anchorId;
                // The social-list request must succeed before either call path runs.
                ConfigService.fetchSocialList(queryId, new ResModelCallback2<List<SocialListEntity>>() {
                    @Override
                    public void onSuccess(List<SocialListEntity> data) {
                        if (UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender()) && !UserSession.isFemaleGender(gender)) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setUserId(anchorId);
                            chatInfo.setId(anchorId);
                            chatInfo.setGender(gender);
                            chatInfo.setFaceUrl(cover);
                            chatInfo.setAge(age);
                            chatInfo.setType(1);
                            chatInfo.setChatType(ChatInfo.CHAT_TYPE_AUDIO_INVITE);
                            chatInfo.setChatName(nickname);
                            if (chatHelper == null) {
                                chatHelper = new ChatHelper(LiveRoomActivity.this);
                            }
                            // 构造自定义消息体
                            final MessageInfo customMessage = MessageInfoUtil.buildCustomMessage("13",
                                    JSON.toJSON(PrefsCache.getInstance().findTrtvEntity()));
                            // 启动聊天
                            chatHelper.sendCustomMessage(customMessage, chatInfo, false);
                            // 启动通话服务
                            startCallService(false, anchorId);
                            // Marks that list entry as invited so the recommend view can show it
                            // as sent.
                            if (mRecommendView != null) mRecommendView.markSent(index);
                        } else {
                            List<UserModel> userModelList = new ArrayList<>();
                            UserModel userModel = new UserModel();
                            userModel.userId = anchorId;
                            userModel.userName = nickname;
                            userModel.gender = gender;
                            userModel.age = age;
                            userModel.userAvatar = cover;
                            userModelList.add(userModel);
                            if (callStarter == null) callStarter = new CallStarter(LiveRoomActivity.this);
                            callStarter.dial(userModelList, PrefsCache.getInstance().findTrtvEntity(), false, CallStarter.TYPE_ORDINARY);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {}
                });
            }

            @Override
            public void onLive(String anchorId, String cover, String roomNo) {
                // Both the anchor id and the room number must be non-blank. The switch then goes
                // through showPayInfo with an empty play URL, so the new room loads its info
                // before it plays.
                if (checkOwnRoom() || !StringUtils.isNotBlank(anchorId)) return;
                if (StringUtils.isNotBlank(roomNo)) {
                    showPayInfo(anchorId, cover, roomNo, "", "");
                    toggleRecommend(false);
                }
            }
        });
    }

    /**
     * Read by the room model and by onError, which finishes the room only for the "HOME" scenario.
     */
    private String businessScenario = "OTHER";// 进场来源

    public static void launchAudience(Context c, String anchorId, String aimImage, String roomNo) {
        // Posts EnterLiveRoomEvent and logs a join analytics event carrying the anchor id, then
        // starts the room without a play URL.
        EventBus.getDefault().post(new EnterLiveRoomEvent());
        HashMap<String, String> map = new HashMap<>();
        map.put("ID", anchorId);
        MobclickAgent.onEvent(c, "m_joinRoom", map);
        Intent i = new Intent(c, LiveRoomActivity.class);
        i.putExtra("hostId", anchorId);
        i.putExtra("roomNo", roomNo);
        i.putExtra("isHost", false);
        i.putExtra("pic", aimImage);
        c.startActivity(i);
    }

    public static void launchAudienceWithPlay(Context c, String anchorId, String aimImage, String roomNo, String playUrl, String liveStatus, String businessScenario) {
        // Same as launchAudience, but it also passes the play URL, the live status and the
        // business scenario, so the player can start before room info loads.
        EventBus.getDefault().post(new EnterLiveRoomEvent());
        HashMap<String, String> map = new HashMap<>();
        map.put("ID", anchorId);
        MobclickAgent.onEvent(c, "m_joinRoom", map);
        Intent i = new Intent(c, LiveRoomActivity.class);
        i.putExtra("hostId", anchorId);
        i.putExtra("roomNo", roomNo);
        i.putExtra("playUrl", playUrl);
        i.putExtra("isHost", false);
        i.putExtra("pic", aimImage);
        i.putExtra("liveStatues", liveStatus);
        i.putExtra("businessScenario", businessScenario);
        c.startActivity(i);
    }

    public static void launchHost(Context c, LiveRoomEntity entity) {
        // Copies the user's face URL and nickname into the passed entity and marks it as host
        // before serializing it. The caller's entity object is changed as well.
        EventBus.getDefault().post(new EnterLiveRoomEvent());
        Intent i = new Intent(c, LiveRoomActivity.class);
        String userPic = UserSession.getInstance().getUserInfo().getFaceUrl();
        String anchorName = UserSession.getInstance().getUserInfo().getNickname();
        entity.setHead(userPic);
        entity.setNickname(anchorName);
        entity.setHost(true);
        i.putExtra("isHost", true);
        i.putExtra("LiveCreateEntity", entity);
        i.putExtra("roomNo", UserSession.getInstance().getUserInfo().getRoomNo());
        c.startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // An open drawer closes first. Otherwise the room fragment's close flow runs. The default
        // back action runs only when no room fragment is added, for example on the end screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            if (roomFrg != null && roomFrg.isAdded()) {
                roomFrg.onClickClose();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag and the full-screen layout flag apply only on API 23 and
        // above, and only when the base class reports immersive mode.
        if (isImmersive() && useTranslucentStatus() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (isImmersive() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Registers for connectivity broadcasts; onDestroy unregisters the receiver.
        registerNetworkReceiver();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Parsed first because every later step reads isHost, hostId or playUrl.
        parseIntentExtras(getIntent());
        // Created before any room entity can be applied, since scheduleAttentionTip clears and
        // posts on it.
        timerHandler = new Handler();
        initView();
        // setupHostStream and showRtmpAudience each act only for their own role, and loadRoomData
        // then fetches info for viewers only.
        setupHostStream();// 如果是主播进入房间
        showRtmpAudience();// 观众有播放地址时直接播放
        loadRoomData();// 加载房间信息
        SoundPlayer.playSound(this, R.raw.entering_room_sound);
    }

    /**
     * Listens for the CONNECTIVITY_CHANGE broadcast action by its string.
     */
    private void registerNetworkReceiver() {
        networkReceiver = new NetworkConnectionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, filter);
    }

    private void showDanMu() {
        // Needs roomEntity to be set, so it is called only from applyRoomEntity.
        danMuFrg = LiveDanMuFrg.newInstance(roomEntity.getNickname());
        FragmentNavigator.replaceFragment(danMuFrg, R.id.fl_live_room_activity_container, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on exit and again before showPayInfo relaunches.
        UserSession.getInstance().setSessionKey(null);
        // Pending connect, drag and logout messages are dropped before the handler reference is
        // cleared.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler = null;
        // The recharge dialog is dismissed if it is showing, so it does not outlive the activity
        // window.
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
        rechargeDialog = null;
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        // Both presenters are told the room is gone before IM disconnects.
        if (roomActionPresenter != null) roomActionPresenter.onDisconnected();
        if (imRoomListener != null) imRoomListener.onDisconnected();
        if (vRoomActivity != null) vRoomActivity.pause();
        logoutIm();
        UmengShareHelper.releaseShare(this);
        SoundPlayer.release();

        // The ids and fragment references are cleared.
        hostId = "";
        roomNo = "";
        roomFrg = null;
        liveEndFrg = null;
        giftFrg = null;
        audienceFrg = null;
        hostStreamFrg = null;
        roomEntity = null;
        danMuFrg = null;
        // The envelope fragment gets a final call and is dropped.
        if (redEnvelopeFrg != null) {
            redEnvelopeFrg.startEnvelopeView();
            redEnvelopeFrg = null;
        }
        if (timerHandler != null) timerHandler.removeCallbacksAndMessages(null);
        System.gc();
        // The call starter and the chat helper exist only if an invite was sent from the recommend
        // list.
        if (callStarter != null) callStarter.release();
        if (chatHelper != null) chatHelper.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgLeave leave) {
        // 延迟断开IM连接
        uiHandler.sendEmptyMessageDelayed(-1, 800L);
        // IM disconnects 800 ms later through message -1. Action 1 simply leaves. Otherwise the
        // end screen is built once, using an empty entity if none was loaded. The anchor's stream
        // is paused and its fragments hidden, while a viewer's player is refreshed and its
        // fragments removed. roomClosed lets onResume restore the end screen, and all dragging is
        // turned off.
        if (leave.getAction() == 1) {
            finish();
            return;
        }
        if (null == liveEndFrg) {
            if (null == roomEntity) {
                roomEntity = new LiveRoomEntity();
            }
            liveEndFrg = LiveEndFrg.newInstance(new LiveEndEntity(roomEntity, leave));
        }
        if (isHost) {
            hostStreamFrg.onPause();
            unbindHostFragments();
        } else {
            audienceFrg.refreshContent();
            rebindFragments();
        }
        roomClosed = true;
        showEndFragment();
        roomFrg = null;
        mDragViewGroup.reset();
        mDragViewGroup.setCanHorizontalDrag(false);
        mDragViewGroup.setCanVerticalDrag(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntentExtras(intent);
        rebindFragments();
        initView();
        // A new room starts unconnected and not closed.
        socketConnected = false;
        roomClosed = false;
        // roomModel exists only for viewers. Its host and scenario are updated and a reload is
        // started through the load-state helper. The anchor has no model, so the activity
        // finishes.
        if (roomModel != null) {
            roomModel.setHostId(hostId);
            roomModel.setBusinessScenario(businessScenario);
            loadStateHelper.setBlurImageUrl(headPicUrl);
            loadStateHelper.showLoadingThenReload();
        } else {
            finish();
        }
    }

    private void rebindFragments() {
        // Removes the gift, room, danmu and player fragments, then also calls hide on the same
        // references.
        FragmentNavigator.removeFragment(giftFrg, this);
        FragmentNavigator.removeFragment(roomFrg, this);
        FragmentNavigator.removeFragment(danMuFrg, this);
        FragmentNavigator.removeFragment(audienceFrg, this);
        unbindLiveFragments();
        FragmentNavigator.hideFragment(audienceFrg, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with register in onResume, so the subscribers here receive events only while the
        // room is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Has no thread mode, so EventBus runs it on the posting thread. The recharge dialog is built
     * once and dismissed before each show, so repeated events leave one dialog on screen.
     */
    @Subscribe
    public void onRecommendEvent(InsufficientBalanceEvent recommendEvent) {
        if (rechargeDialog == null) {
            rechargeDialog = new RechargeDialog(mContext).setOnRechargeClickListener(v -> onRechargeClick(v));
        }
        if (rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
        rechargeDialog.show();
    }

    RechargeDialog rechargeDialog;

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // A viewer returning to a closed room sees the end screen again.
        if (!isHost && roomClosed) {
            showEndFragment();
        }
        vRoomActivity.postInvalidate();
        // The red-packet countdown ended while this screen was in the background, so the envelope
        // is hidden now.
        if (redEnvelopePending) {
            hideRedEnvelope();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the share SDK so share callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    // 支付结果：更新余额，房间界面不在时重新加载房间
    @Override
    public void showPayResult(PayChargeResult response) {
        // When the room fragment is present, the new virtual balance is shown. Otherwise the room
        // info is reloaded, so this path assumes a viewer, for whom roomLoader exists.
        if (roomFrg != null && roomFrg.isAdded()) {
            ToastUtils.showSuccess2(response.getMsg());
            roomFrg.setWealth(response.getBalance_virtual());
        } else {
            roomLoader.manualRefresh();
        }
    }

    @Override
    public void showPayInfo(String anchorId, String cover, String targetRoomNo, String targetPlayUrl, String targetLiveStatus) {
        if (audienceFrg != null) {
            audienceFrg.refreshContent();
        }
        if (!TextUtils.isEmpty(hostId)) {
            ImClient.getInstance().sendUserMessage(hostId, false);
        }
        UserSession.getInstance().setSessionKey(null);
        if (StringUtils.isBlank(targetPlayUrl)) {
            launchAudience(this, anchorId, cover, targetRoomNo);
        } else {
            launchAudienceWithPlay(this, anchorId, cover, targetRoomNo, targetPlayUrl, targetLiveStatus, "OTHER");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ErrorResponse response) {
        // Server errors are routed by type. Task messages are ignored. FORBIDDEN becomes a white
        // system message, NO_BALANCE offers recharge, and KICK_USER leaves only when the kick
        // targets the current anchor. INIT_RED shows the red-packet gift view, while HAS_RED and
        // RED_EMPTY show a toast and hide it. Any other type shows a toast unless it is the silent
        // type, and then updates the balance.
        if (TextUtils.equals("task", response.getMsgType())) {// 任务消息，不予处理
            return;
        }
        if (TextUtils.equals(response.getMsgType(), MessageType.FORBIDDEN.getMsgType())) {
            EventMsgSys msgSys = new EventMsgSys();
            msgSys.setMsgColour("#ffffff");
            msgSys.setContent(response.getContent());
            roomFrg.addSysMsg(msgSys);
        } else if (TextUtils.equals(response.getMsgType(), MessageType.NO_BALANCE.getMsgType())) {
            showRechargeCallDialog();
        } else if (TextUtils.equals(response.getMsgType(), MessageType.KICK_USER.getMsgType())) {
            if (TextUtils.equals(response.getToId(), hostId)) {// 被踢
                ToastUtils.showFail2(getString(R.string.kicked_message_toast));
                onBackPressed();
            }
        } else if (TextUtils.equals(response.getMsgType(), MessageType.INIT_RED.getMsgType())) {
            if (giftFrg != null && giftFrg.isAdded()) giftFrg.showChristmas();
        } else if (TextUtils.equals(response.getMsgType(), MessageType.HAS_RED.getMsgType())
                || TextUtils.equals(response.getMsgType(), MessageType.RED_EMPTY.getMsgType())) {
            ToastUtils.showFail2(response.getContent());
            if (giftFrg != null && giftFrg.isAdded()) giftFrg.hideChristmas();
        } else {
            if (!TextUtils.equals(response.getMsgType(), (ImConstants.SILENT_ERROR_TYPE + ""))) {
                ToastUtils.showFail2(response.getContent());
            }
            updateRoomBalance(response.getBalanceVirtual());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSocket state) {
        // Only CONNECTED and ERROR are acted on. An error adds the join-error system message.
        if (state.getState() == EventSocket.SocketState.CONNECTED) {
            socketConnected = true;
        } else if (state.getState() == EventSocket.SocketState.ERROR) {
            showJoinError();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventTransportError transport) {
        // Every transport error shows the same fixed message and leaves the room running.
        ToastUtils.showFail2("程序异常,请重新启动应用!");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GiftSendEvent event) {
        // Type -1 orders from the gift package with the source "PACKAGE". Type 3 is sent only if
        // the room fragment's entity shows the user has joined or is a guard; with no fragment or
        // entity it is dropped without a message. Every other type orders directly.
        switch (event.getType()) {
            case -1:
                roomActionPresenter.createOrder(UserSession.getInstance().getUserInfo().getUserId(), hostId, event.getGiftId(), "", "PACKAGE");
                break;
            case 3:
                if (roomFrg != null) {
                    LiveRoomEntity entity = roomFrg.getRoomEntity();
                    if (entity != null) {
                        if (entity.isJoin() || entity.isGuard()) {// 可以送礼物
                            roomActionPresenter.createOrder(UserSession.getInstance().getUserInfo().getUserId(), hostId, event.getGiftId(), "", "");
                        } else {// 不可以送礼物
                            ToastUtils.showFail2(LiveApplication.getInstance().getString(R.string.kewan_unavailable_gift));
                        }
                    }
                }
                break;
            default:
                roomActionPresenter.createOrder(UserSession.getInstance().getUserInfo().getUserId(), hostId, event.getGiftId(), "", "");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventGameReplace replace) {
        // Sets the room's type from RotationUtils.nextLevel, applied to the replacement's game
        // value.
        roomEntity.setType(RotationUtils.nextLevel(replace.getIsgame()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgPause event) {
        // For viewers, state 0 sets the anchor-away tag on the room fragment; any other state
        // clears it.
        if (!isHost) roomFrg.setLeaveTag(event.getState() == 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NetChangeInfo info) {
        // Example: a disconnect sets networkState to -1. The next connected event refreshes the
        // anchor's stream, or schedules an IM reconnect one second later for a viewer. Further
        // connected events, with the state already 0, do nothing.
        if (info.isNetworkConnected()) {// 目前网络是连接的
            // 之前断开，现在恢复连接
            if (networkState == -1) {
                Log.d("IMLiveHelpers", "网络可用");
                if (isHost) {
                    hostStreamFrg.refreshContent();
                } else {
                    scheduleConnectCheck();
                }
            }
            networkState = 0;
        } else {// 目前网络是断开的
            networkState = -1;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgVipState event) {
        // Applies only to viewers of the anchor named in the event. A VIP user gets dialog type 1
        // and others type 2, and the dialog is opened with isFinish false.
        if (isHost) return;
        if (event.getF_uuid().equals(hostId)) {
            if (UserSession.getInstance().isVip()) {
                showVipBuyDialog(1, event.getMsg(), false, vipBuyCallback);
            } else {
                showVipBuyDialog(2, event.getMsg(), false, vipBuyCallback);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgHostVipState event) {
        // The anchor sees the message in a plain dialog; viewers ignore the event.
        if (!isHost) return;
        DialogUtils.showMessage(this, event.getMsg());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipRefreshEvent event) {
        // The room is reloaded only when no room fragment is shown, for example after a VIP error
        // stopped it from being built.
        if (roomFrg == null || !roomFrg.isAdded()) roomLoader.manualRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgChargePay event) {
        // For viewers of this anchor, a change in room charge asks for paid-entry confirmation.
        // While the room fragment is present, the new fee count and fee flag are also written to
        // the entity and pushed to the fragment.
        if (isHost) return;
        if (event.getF_uuid().equals(hostId)) {
            showRoomConfirmDialog(event.getMsg());
            if (roomFrg != null && roomFrg.isAdded()) {
                roomEntity.setFee_count(event.getFee_count());
                roomEntity.setIsFee(event.getIs_fee());
                roomFrg.updateChargeInfo(roomEntity);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventReconnectSocketIM event) {
        // Reconnects with the current entity's domain and port, through the same path as
        // retryConnect.
        connectImRoom("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventIMError event) {
        // Only code 20020 is handled; it opens the gift-recharge prompt.
        if (event.getCode() == 20020) {
            onPayCancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgRedPackage event) {
        // Acts only when both the anchor id and the recipient id match this room and this user. It
        // shows the message, updates the shown balance and plays the success sound; the dialog
        // button hides the red-packet gift view.
        if (event.getAnchorf_uuid().equals(hostId) && event.getUserf_uuid().equals(UserSession.getInstance().getUserInfo().getUserId())) {
            DialogUtils.showWithButton(this, event.getMsg(), getString(R.string.dialog_live_room), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (giftFrg != null && giftFrg.isAdded()) {
                        giftFrg.hideChristmas();
                    }
                }
            });
            roomFrg.setWealth(event.getUser_balance_virtual());
            SoundPlayer.playSound(this, R.raw.garribex_red_success);
        }
    }

    /**
     * Statuses 4, 5 and 7 switch the root to the PK background; any other status restores the
     * normal one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKState event) {
        // PK 状态通知
        if (event.getStatus() == 5 || event.getStatus() == 7 || event.getStatus() == 4) {
            vLiveRoomRoot.setBackgroundResource(R.drawable.bg_pk_game);
        } else {
            vLiveRoomRoot.setBackgroundResource(R.drawable.bg_live_room_root);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKResult event) {
        // PK 结果通知
        if (event.getStatus() == 5 || event.getStatus() == 7) {
            vLiveRoomRoot.setBackgroundResource(R.drawable.bg_pk_game);
        } else {
            vLiveRoomRoot.setBackgroundResource(R.drawable.bg_live_room_root);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountHolder countHolder) {
        // 0 unlocks the drawer, 1 locks it closed and 2 closes any open drawer; other counts are
        // ignored.
        if (countHolder.getCount() == 0) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (countHolder.getCount() == 1) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else if (countHolder.getCount() == 2) {
            drawerLayout.closeDrawers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringHolder stringHolder) {
        // Passes the value as a balance, so an empty value leaves the shown wealth unchanged.
        updateRoomBalance(stringHolder.getValue());
    }

    private void showVipBuyDialog(int showType, String message, boolean isFinish, VipBuyDialogFrg.OnDismissListener callback) {
        // Only the first call does anything. It sets the locally stored VIP days to 0 and the VIP
        // flag to false, then shows the dialog and attaches the dismiss callback. Because the
        // field is never reset, later calls in the same activity are ignored.
        if (vipBuyDialogFrg == null) {
            UserInfoDetailEntity data = UserSession.getInstance().getUserInfo();
            data.setVipSurplusDays(0);
            UserSession.getInstance().setUserInfo(data);
            UserSession.getInstance().setVip(false);
            vipBuyDialogFrg = VipBuyDialogFrg.showVipBuy(getSupportFragmentManager(), showType, message, isFinish);
            vipBuyDialogFrg.setDismissListener(callback);
        }
    }

    // 检查守护是否过期
    private void updateGuardEndTime(LiveRoomEntity entryInfo) {
        // The presenter answers through showFollowState.
        if (isHost) return;
        // Sends the guard end time and the anchor id to the presenter for the expiry check.
        roomActionPresenter.checkProtectTime(entryInfo.getGuardEndTime(), hostId);
    }

    @Override
    public void showFollowState(boolean isExpired) {
        // When the guard has expired, shows a dialog with the anchor's head picture, nickname,
        // guard end time and guard type, all taken from roomEntity.
        if (isExpired) {
            ProtectExpiredDialog.newInstance(hostId, roomEntity.getHead(), roomEntity.getNickname(), roomEntity.getGuardEndTime(), roomEntity.getGuardType()).show(getSupportFragmentManager(), "ProtectExpiredDialog");
        }
    }


    @Override
    public void onBlackImageClick() {
        // Tapping the blurred placeholder while loading leaves the room.
        finish();
    }

    @Override
    public void onPayStart() {
        // The presenter reports the start of payment, and the room then closes.
        finish();
    }

    @Override
    public void showPayError(String msg) {
        // Built once. Confirming opens the account page and closes the room; cancelling acts as a
        // back press. Later calls with another message do nothing while the dialog exists.
        if (accountDialog == null) {
            (accountDialog = DialogUtils.showTwoButtons(this, msg,
                    getString(R.string.sure), (dialog, which) -> onLogoutConfirm(dialog, which),
                    getString(com.tencent.qcloud.tim.uikit.R.string.common_cancel), (dialog, which) -> onNegativeBack(dialog, which))).setCancelable(false);
        }
    }

    @Override
    public void onError(Throwable error) {
        // Closes the room only for entries with the "HOME" scenario whose error message equals the
        // one fixed text; other errors are ignored here.
        if ("HOME".equals(businessScenario) && error != null && "主播已下播".equals(error.getMessage())) {
            ToastUtils.showFail(error.getMessage());
            finish();
        }
    }

    @Override
    public void onPayCancel() {
        // The first call builds the recharge prompt through DialogUtils and keeps it. Later calls
        // show it again only when it is not already showing. The positive button logs an analytics
        // event and opens the account page.
        if (giftRechargeDialog == null) {
            (giftRechargeDialog = DialogUtils.showWithCancel(this,
                    getString(R.string.recharge_hint),
                    "取消",
                    "充值",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MobclickAgent.onEvent(LiveRoomActivity.this, "live_room_recharge_by_gift");
                            AccountActivity.launch(LiveRoomActivity.this);
                        }
                    })).setCancelable(false);
        } else if (!giftRechargeDialog.isShowing()) {
            giftRechargeDialog.show();
        }
    }

    @Override
    public void onEnvelopeClosed() {
        // The gift panel's visibility rule is cleared at once, and the container is hidden on the
        // main thread.
        giftFrg.setVisibilityCondition(null);
        runOnUiThread(this::hideRedEnvelope);
    }

    private void onRechargeClick(View view) {
        // Opens the account dialog activity from the recharge dialog's button.
        AccountDialogActivity.start(mContext);
    }

    private void onLogoutConfirm(DialogInterface dialog, int which) {
        // Dismisses first, so the dialog does not stay attached to the finishing window.
        dialog.dismiss();
        AccountActivity.launch(this);
        finish();
    }

    private void onNegativeBack(DialogInterface dialog, int which) {
        dialog.dismiss();
        onBackPressed();
    }

    private void onLeaveConfirm(DialogInterface dialog, int which) {
        // Confirming paid entry asks the presenter to charge for the current anchor's room.
        dialog.dismiss();
        roomActionPresenter.payCharge(hostId);
    }


    private void onNegativeExit(DialogInterface dialog, int which) {
        // Cancelling the paid-entry prompt acts as a back press, which normally runs the room
        // fragment's close flow.
        dialog.dismiss();
        onBackPressed();
    }

    private void onRechargeByCall(DialogInterface dialog, int which) {
        // Logs an analytics event before opening the account page so the user can top up and call
        // again.
        MobclickAgent.onEvent(this, "live_room_recharge_by_call");
        AccountActivity.launch(this);
    }

}
