/*
 * Runs the on-screen layer of a live-streaming room, both for the broadcasting host and for a
 * watching audience member. It reads the host id, the role and the room data from its arguments,
 * inflates a bottom bar for that role, fills the chat list, the host info and the activity
 * entries, and then keeps the screen current through EventBus events from the IM client: chat,
 * entries, PK and LuanDou matches, red packets, notices, wealth and follow state. Presenters it
 * creates with itself as their view report back through the interfaces it implements. A Handler
 * bound to this class delays popups, drives the dragon timer and finishes the activity shortly
 * after a leave message. initView registers with EventBus and builds the lists, and onDestroy
 * unregisters first, then dismisses dialogs and clears the Handler.
 */
package com.garribex.live.ui.live.fragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.liveim.client.ImClient;
import com.android.liveim.entity.EventGiftRanking;
import com.android.liveim.entity.EventOneLineUser;
import com.android.liveim.event.EventAnchorShoppingCarState;
import com.android.liveim.event.EventBang;
import com.android.liveim.event.EventChangeWish;
import com.android.liveim.event.EventDoubleElevenWishGift;
import com.android.liveim.event.EventDragonState;
import com.android.liveim.event.EventGameReplace;
import com.android.liveim.event.EventHostPushError;
import com.android.liveim.event.EventHostPushStart;
import com.android.liveim.event.EventIMCharmNumberMsg;
import com.android.liveim.event.EventLDCancelState;
import com.android.liveim.event.EventLDDaoJuSuccess;
import com.android.liveim.event.EventLDGrabDaoJu;
import com.android.liveim.event.EventLDJoinState;
import com.android.liveim.event.EventLDProcess;
import com.android.liveim.event.EventLDResult;
import com.android.liveim.event.EventLDState;
import com.android.liveim.event.EventLiveFirstReCharge;
import com.android.liveim.event.EventMarkRead;
import com.android.liveim.event.EventMsgChat;
import com.android.liveim.event.EventMsgCloseRoom;
import com.android.liveim.event.EventMsgHostChargeState;
import com.android.liveim.event.EventMsgIntoRoom;
import com.android.liveim.event.EventMsgLeave;
import com.android.liveim.event.EventMsgLuckyBox;
import com.android.liveim.event.EventMsgSys;
import com.android.liveim.event.EventMsgTopNotify;
import com.android.liveim.event.EventPKBusy;
import com.android.liveim.event.EventPKContinue;
import com.android.liveim.event.EventPKGift;
import com.android.liveim.event.EventPKInvite;
import com.android.liveim.event.EventPKJoin;
import com.android.liveim.event.EventPKReply;
import com.android.liveim.event.EventPKResult;
import com.android.liveim.event.EventPKState;
import com.android.liveim.event.EventPKUserJoin;
import com.android.liveim.event.EventPKUserRank;
import com.android.liveim.event.EventPkGetSeat;
import com.android.liveim.event.EventRedPacketState;
import com.android.liveim.event.EventSendPica;
import com.android.liveim.event.EventWishPool;
import com.android.liveim.im.MessageType;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.utils.DateUtils;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.TimerTextView;
import com.garribex.lib.widget.banner.BannerView;
import com.garribex.lib.widget.heartView.HeartLayout;
import com.garribex.lib.widget.helper.ViewUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.config.AppConfig;
import com.garribex.live.adapter3.ActivityBannerAdapter;
import com.garribex.live.adapter4.BitmapCoverFlowAdapter;
import com.garribex.live.adapter4.GiftRankingAdapter;
import com.garribex.live.adapter4.LiveMsgAdapter;
import com.garribex.live.adapter4.WishListAdapter;
import com.garribex.live.module.live.event.ChooseGiftEvent;
import com.garribex.live.event.CountHolder;
import com.garribex.live.module.live.event.FinishLiveEvent;
import com.garribex.live.module.live.event.FirstRechargeEvent;
import com.garribex.live.module.live.event.GiftDownloadEvent;
import com.garribex.live.event.GiftSendEvent;
import com.garribex.live.event.IndexPublic;
import com.garribex.live.event.TextValue;
import com.garribex.live.module.live.event.GoodsMsgEvent;
import com.garribex.live.module.live.event.GuardCancelEvent;
import com.garribex.live.module.room.event.GuardOrderSuccessEvent;
import com.garribex.live.module.live.event.HostStreamStatusEvent;
import com.garribex.live.module.live.event.IgnoredEvent;
import com.garribex.live.event.IndexHolder;
import com.garribex.live.event.IndexedPublic;
import com.garribex.live.event.IntHolder;
import com.garribex.live.module.live.event.JoinGroupEvent;
import com.garribex.live.event.LabeledLink;
import com.garribex.live.module.live.event.LotteryCueEvent;
import com.garribex.live.modules.live.event.TagClickEvent;
import com.garribex.live.event.NameHolder;
import com.garribex.live.event.PublicString;
import com.garribex.live.event.PublicText;
import com.garribex.live.event.RatioTitle;
import com.garribex.live.module.live.event.RechargeStateEvent;
import com.garribex.live.module.live.event.ReservedEvent;
import com.garribex.live.event.SpeedLabel;
import com.garribex.live.event.ToggleText;
import com.garribex.live.module.live.event.WealthDecreaseEvent;
import com.garribex.live.module.live.event.WealthIncreaseEvent;
import com.garribex.live.presenter.ActivityCodePresenter;
import com.garribex.live.presenter.ActivityListPresenter;
import com.garribex.live.presenter.LiveRoomPresenter;
import com.garribex.live.presenter.SharePresenter;
import com.garribex.live.presenter.TimedMessageTask;
import com.garribex.live.presenter.WishListPresenter;
import com.garribex.live.service.GiftService;
import com.garribex.live.session.LiveCache;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.config.entity.ShareEntity;
import com.garribex.live.ui.dicegame.dialog.DiceGameDialog;
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity;
import com.garribex.live.ui.live.activity.LiveRoomShareRankActivity;
import com.garribex.live.ui.live.dialog.AddWishDialog;
import com.garribex.live.ui.live.dialog.AnchorLiveRoomGoodsListDialog;
import com.garribex.live.ui.live.dialog.DoubleElevenInvestmentDialog;
import com.garribex.live.ui.live.dialog.FestivalDialog;
import com.garribex.live.ui.live.dialog.GameQADialog;
import com.garribex.live.ui.live.dialog.HostSettingDialog;
import com.garribex.live.ui.live.dialog.InputDialog;
import com.garribex.live.ui.live.dialog.LiveAttentionDialog;
import com.garribex.live.ui.live.dialog.LiveDailyTaskDialog;
import com.garribex.live.ui.live.dialog.LiveFirstRechargeDialog;
import com.garribex.live.ui.live.dialog.LiveFirstRechargeSuccessDialog;
import com.garribex.live.ui.live.dialog.LiveRoomGetLuckyBoxDialog;
import com.garribex.live.ui.live.dialog.LiveUserDialog;
import com.garribex.live.ui.live.dialog.LotteryCueDialog;
import com.garribex.live.ui.live.dialog.NewProtectRankingDialog;
import com.garribex.live.ui.live.dialog.PkInviteDialog;
import com.garribex.live.ui.live.dialog.WarningHostDialog;
import com.garribex.live.ui.live.dialog.WishBuilderDialog;
import com.garribex.live.ui.live.dialog.WishDialog;
import com.garribex.live.ui.live.entity.ActivityBean;
import com.garribex.live.ui.live.entity.ActivityCodeEntity;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.LiveChatItemEntity;
import com.garribex.live.ui.live.entity.LiveFirstRechargeEntity;
import com.garribex.live.ui.live.entity.LiveMsgEntity;
import com.garribex.live.ui.live.entity.LiveRoomEntity;
import com.garribex.live.ui.live.entity.SingleWishListItem;
import com.garribex.live.ui.live.entity.WishBuild;
import com.garribex.live.ui.live.redenvelope.dialog.LiveRedEnvelopeDialog;
import com.garribex.live.ui.live.redenvelope.view.RedEnvelopeCountdownTimeView;
import com.garribex.live.ui.live.view.ActivityCodeView;
import com.garribex.live.ui.live.view.GiftCallback;
import com.garribex.live.ui.live.view.ShareView;
import com.garribex.live.ui.live.view.WishListView;
import com.garribex.live.ui.live.view.GlobalNotify.GlobalNormalNotifyView;
import com.garribex.live.ui.live.view.GlobalNotify.ShoutNotifyView;
import com.garribex.live.ui.live.view.HostInfoView;
import com.garribex.live.ui.live.view.LiveDragonView;
import com.garribex.live.ui.live.view.LuandouControllerView;
import com.garribex.live.ui.live.view.PKControllerView;
import com.garribex.live.ui.live.view.SystemNotifyView;
import com.garribex.live.ui.live.view.UserJoinView;
import com.garribex.live.ui.msg.activity.MsgActivity;
import com.garribex.live.ui.secret.SecretCloseDialog;
import com.garribex.live.ui.secret.pair.StringPair;
import com.garribex.live.ui.user.login.AttentionPresenter;
import com.garribex.live.ui.user.entity.ActivityListEntity;
import com.garribex.live.ui.user.model.AttentionModel;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.ui.web.WebViewDialog;
import com.garribex.live.utils.AppConfigUtils;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.FragmentNavigator;
import com.garribex.live.utils.RotationUtils;
import com.garribex.live.utils.NumberFormatUtils;
import com.garribex.live.utils.SpanTextBuilder;
import com.garribex.live.utils.route.RouteInterceptor;
import com.garribex.live.utils.route.Router;
import com.garribex.live.widget.GuardUserJoinView;
import com.garribex.live.widget.PkOpenAnimation;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.SuperUserJoinView;
import com.garribex.live.widget.WishPoolView;
import com.garribex.live.widget.createLive.LivePkModeDialog;
import com.garribex.live.widget.dialog.ShareDialog;
import com.brivirix.share.UmengShareHelper;
import com.brivirix.model.ShareContent;
import com.brivirix.share.ShareResultEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the bottom bar, as the view for the attention, share, wish-list,
 * activity-code and activity-list presenters, as the gift panel's callback and as the
 * Handler.Callback of messageHandler, so all of those routes end in methods of this one fragment.
 */
public class LiveRoomFrg extends BaseFragment implements View.OnClickListener, AttentionPresenter.AttentionView, GiftCallback, ShareView, WishListView, Handler.Callback, ActivityCodeView, ActivityListPresenter.ActivityListView {

    /**
     * Sentinel for liveStartTime meaning no push segment is open; it is set after a push error,
     * and leaveRoom then counts no open segment.
     */
    private static long UNSET_TIME = -1L;

    /**
     * Outside receiver that takes over a red-packet countdown from this fragment;
     * setRedPacketTimer installs it, onDestroy drops it, and every call site checks it for null
     * first.
     */
    public interface RedPacketTimer {
        void startCountdown(String hostId, long time, String gameId);
        void onCountdownEnd();
    }

    @BindView(R.id.view_stub_bottom_action)
    ViewStub viewStubBottomAction;
    @BindView(R.id.view_stub_host_game)
    ViewStub viewStubHostGame;
    @BindView(R.id.view_stub_task)
    ViewStub viewStubTask;
    @BindView(R.id.fl_cover)
    View bottomView;
    @BindView(R.id.v_bottom_input_rel)
    View vBottomInputRel;
    @BindView(R.id.tv_clarity)
    TextView tvClarity;
    @BindView(R.id.v_user_join_plus)
    UserJoinView vUserJoinPlus;
    @BindView(R.id.v_guard_user_join)
    GuardUserJoinView llGuardUserJoin;
    @BindView(R.id.v_sp_user_join)
    SuperUserJoinView llSupUserJoin;
    @BindView(R.id.tv_number_id)
    TextView tvHostId;
    @BindView(R.id.lv_msg)
    RecyclerView lvMsg;
    @BindView(R.id.tv_msg_new_tag)
    TextView tvMsgNewTag;
    @BindView(R.id.tv_charm_num)
    TextView tvCharmNum;
    @BindView(R.id.host_info_view)
    HostInfoView hostInfoView;
    @BindView(R.id.tv_charge_mode)
    TextView tvChargeMode;
    @BindView(R.id.tv_charge_price)
    TextView tvChargePrice;
    @BindView(R.id.tv_host_leave_tag)
    TextView tvHostLeaveTag;
    @BindView(R.id.bannerView_activityList)
    BannerView bannerViewActiveList;
    @BindView(R.id.lv_gift_ranking)
    RecyclerView lvGiftRanking;
    @BindView(R.id.tv_real_love_group)
    TextView tvRealLoveGroup;
    @BindView(R.id.heart_layout)
    HeartLayout heartLayout;
    @BindView(R.id.wish_pool_view)
    WishPoolView wishPoolView;
    @BindView(R.id.tv_charge_people)
    TextView tvChargePeople;
    @BindView(R.id.qdv_activity)
    QiniuDraweeView qdvActivity;
    @BindView(R.id.v_luandou_controller)
    LuandouControllerView vLuanDouController;
    @BindView(R.id.countTime_luandou_controller)
    LiveDragonView mTvDragonTimer;
    @BindView(R.id.v_system_norify)
    SystemNotifyView systemNotifyView;
    @BindView(R.id.v_shout_norify)
    ShoutNotifyView shoutNotifyView;
    @BindView(R.id.v_global_norify)
    GlobalNormalNotifyView globalNotifyView;
    @BindView(R.id.root_live)
    View vRoot;
    @BindView(R.id.tv_secret_charm_num)
    TextView tvSecretCharmNum;
    @BindView(R.id.rel_gift_or_game_container)
    View relGiftOrGameContainer;
    @BindView(R.id.live_room_red_envelope_countdown_time)
    RedEnvelopeCountdownTimeView liveRoomRedEnvelopeCountdownTime;
    @BindView(R.id.tv_protect)
    TextView tvProtect;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.fl_top_activity_cover)
    View mFlTopActivityCover;
    @BindView(R.id.image_activity_top)
    QiniuDraweeView mImageActivityTop;
    @BindView(R.id.tv_top_activity_score)
    TextView mTvTopActivityScore;

    @BindView(R.id.v_pk_controller_view)
    PKControllerView vPKControllerView;
    @BindView(R.id.v_pk_start_animation)
    PkOpenAnimation vPkStartAnimation;

    @BindView(R.id.double_eleven_wish_banner)
    BannerView mDoubleElevenWishBanner;

    /**
     * Room key used for IM sends, presenter loads and dialogs; it is compared with the logged-in
     * user's id where host-only actions such as ending a dragon chain must run.
     */
    String hostId = "";                     // 主播id
    /**
     * Chooses which bottom layout initBottomAction inflates; views found only in the audience
     * layout (giftRadio, giftPicView, ivChatEntry) stay null for a host, and shopEntryHost and
     * ivHostGift stay null for the audience.
     */
    boolean isHost = false;
    boolean isSecretLive = false;
    String secretCode = "";
    /**
     * Starts as "1", is replaced by the room's type in parseArguments and by EventGameReplace, and
     * is what showGameQA passes to the Q&A dialog.
     */
    String liveType = "1";

    private boolean isPaused = false;

    /**
     * Every PK invite dialog shown is appended here, so that a PK join can dismiss whichever ones
     * are still visible.
     */
    List<PkInviteDialog> pkInviteDialogs;

    /**
     * Balance kept as text; the wealth events parse it as a double, adjust it and format it back,
     * and setWealth passes it on to the open panels.
     */
    String wealth = "";
    LiveRoomEntity roomEntity;

    private ImageView ivHostGift;
    private QiniuDraweeView giftPicView;
    int giftId;
    private ImageView ivChatEntry;
    private RadioButton giftRadio;
    private LinearLayout llAudienceActions;
    private LinearLayout llHostActions;

    private OnlineUserFragment onlineUserFragment;

    /**
     * Ids of users whose follow system message has already been shown; only the keys are read, so
     * a second follow notice from the same id is dropped.
     */
    private androidx.collection.ArrayMap<String, Boolean> attentionMap = new androidx.collection.ArrayMap<>();

    WebViewDialog helperWebDialog;

    /**
     * Position in msgList of the newest follow prompt (item type 2); trimming in scrollMsgToBottom
     * shifts it down, a click on a prompt sets it, and 0 means none is tracked.
     */
    private int followMsgIndex = 0;
    /**
     * Holds at most one wish-related dialog; every path that assigns it first dismisses the
     * previous one.
     */
    private DialogFragment activeDialog;

    // 历史消息列表是否滚动到底部，没在底部收到消息时，在消息列表上方提示有新消息
    private boolean atBottom = true;
    /**
     * Built over msgList itself, so appending to msgList and calling notifyDataSetChanged is how
     * every message reaches the screen.
     */
    private LiveMsgAdapter msgAdapter;
    private List<LiveMsgEntity> msgList;
    private GiftRankingAdapter giftRankAdapter;
    private BitmapCoverFlowAdapter gameTypeAdapter;
    private NewProtectRankingDialog protectRankingDialog;
    private Animation slideAnim;                             // 礼品面板显示动画

    private boolean giftPanelPending = false;
    private LiveGiftVpFrg giftVpFrg;
    private LiveRoomDrawGiftFragment drawGiftFrg;
    private LiveInteractionFrg liveInteractionFrg;
    private WebViewDialog webViewDialog;
    private LiveRoomPresenter chatPresenter;
    private AttentionPresenter followPresenter;
    private SharePresenter sharePresenter;
    private WishListPresenter wishPresenter;
    private ShareDialog shareDialog;
    private ActivityCodePresenter roomPresenter;
    private ActivityCodeEntity activityCode;
    private FestivalDialog festivalDialog;
    private ActivityListPresenter enterPresenter;
    private GameQADialog gameQaDialog;
    private ActivityBannerAdapter activityAdapter;
    private DiceGameDialog diceGameDialog;
    private List<ActivityListEntity> activityList;
    private View shopEntryHost;
    private View shopEntryAudience;
    private View closeButton;

    private boolean bottomPanelPending;

    // 是否已点过赞
    private boolean heartClicked;

    /**
     * Created only for the audience in bindRoomInfo, so it is null while the host is on the
     * screen.
     */
    private TimedMessageTask lotteryPresenter;

    /**
     * Becomes true when the attention presenter calls onThrottleRefreshed; onClickClose needs it
     * before it offers the follow dialog on leaving.
     */
    private boolean followTipShown;
    /**
     * Created only for the audience; it runs hideTipTask 10 s after the room is bound and is
     * cleared in onDestroy.
     */
    private Handler tipHandler;

    private List<String> gameTypes;

    /**
     * Start of the current push segment, or UNSET_TIME; liveDuration sums the finished segments,
     * so their total is the time spent pushing across interruptions.
     */
    private long liveStartTime = UNSET_TIME;        // 开始推流的时间
    private long liveDuration;                      // 已推流的时间

    /**
     * Anchor star value at room load, -1 until bindWishAndShop parses it; leaveRoom subtracts it
     * from the shown value to get the charm gained in this session.
     */
    private long charmBase = -1L;                   // 初始魅力值

    // 是否已进行过首次发言、送礼或快捷送礼
    private boolean firstActionTracked;

    private LotteryCueDialog lotteryDialog;

    private LiveRoomGetLuckyBoxDialog luckyBoxDialog;

    private LivePkModeDialog liveCreateView;

    private WarningHostDialog warningDialog;

    /**
     * Delivers messages to handleMessage on the looper it was created with; onDestroy clears it
     * and sets it to null, which is why the close paths check it before use.
     */
    private Handler messageHandler = new Handler(this);
    private final int MSG_CLOSE = -2;
    /**
     * What codes are: MSG_CLOSE finishes the activity, MSG_PK_POSITION posts the PK popup Y,
     * MSG_DRAGON starts the dragon timer, and the others open the festival, double-eleven and
     * first-recharge popups.
     */
    private static final int MSG_PK_POSITION = 3;

    private static final int MSG_DRAGON = 4;

    private LiveFirstRechargeDialog firstRechargeDialog;
    private LiveFirstRechargeSuccessDialog firstRechargeSuccessDialog;

    private static final int MSG_FESTIVAL = 5;
    private static final int MSG_DOUBLE_ELEVEN = 6;
    private static final int MSG_FIRST_RECHARGE = 7;

    DoubleElevenInvestmentDialog doubleElevenDialog;

    private LiveAttentionDialog attentionDialog;

    private WishListAdapter wishBannerAdapter;

    /**
     * True while the red envelope dialog is open; a state-1 countdown that starts meanwhile keeps
     * its view INVISIBLE instead of VISIBLE.
     */
    private boolean redEnvelopeShowing;
    private RedPacketTimer redPacketTimer;

    private AnchorLiveRoomGoodsListDialog goodsDialog;

    private HostSettingDialog hostSettingDialog;

    private LiveRoomRealLoveGroupFrg realLoveGroupFrg;

    private void showUserDialog() {
        // Opens the host's card, built with the current role and the host id.
        LiveUserDialog.newInstance(isHost, hostId).showById(getActivity(), hostId);
    }

    /**
     * @param message 输入框预填内容
     */
    private void showInputDialog(String message, int inputType) {
        // Closes the gift panel first, so the input dialog and the gift panel are not open at the
        // same time.
        if (giftVpFrg != null && giftVpFrg.isVisible()) {
            hideGiftPanel();
        }

        InputDialog inputDialog = new InputDialog(isHost, hostId, roomEntity, message, inputType);
        // While typing, the cover view is shown and the bottom action stub is hidden; the dismiss
        // listener calls showBottomAction, which reverses both.
        bottomView.setVisibility(View.VISIBLE);

        viewStubBottomAction.setVisibility(View.GONE);
        inputDialog.setOnDismissListener(() -> showBottomAction());
        inputDialog.show(getFragmentManager(), TAG);

        // Records the first-action analytics event only if no gift-panel opening or quick gift
        // came earlier, since all three share firstActionTracked.
        if (!firstActionTracked) {
            MobclickAgent.onEvent(getContext(), "live_first_message");
            firstActionTracked = true;
        }
    }

    /**
     * 显示所有互动
     */
    private void showInteraction() {
        // The sheet is created once with the balance of that moment; later openings reuse it and
        // only push the current wealth into it.
        if (liveInteractionFrg == null) {
            liveInteractionFrg = LiveInteractionFrg.newInstance(wealth);
        } else {
            liveInteractionFrg.updateCoin(wealth);
        }

        liveInteractionFrg.show(getChildFragmentManager(), "LiveInteractionFrg");
    }

    /**
     * 分享房间
     */
    private void shareLiveRoom() {
        // Created lazily; the loaded share data comes back through showShareInfo, which builds and
        // opens the share dialog.
        if (sharePresenter == null) {
            sharePresenter = new SharePresenter(this);
        }

        sharePresenter.loadShareInfo(hostId);
    }

    /**
     * 刷新直播间商品列表
     */
    private void refreshGoodsDialog() {
        // Refreshes only when the goods dialog is attached and visible, so a shop-count change
        // with the dialog closed does nothing here.
        if (goodsDialog != null && goodsDialog.isAdded() && goodsDialog.isVisible()) {
            goodsDialog.refreshGoods();
        }
    }

    /**
     * 滚动消息列表到底部
     */
    private void scrollMsgToBottom() {

        // When the list sits at the bottom, it jumps to the last item and trims history. For
        // example, at 300 messages the first 80 are removed, leaving 220, and a follow prompt at
        // index 250 moves to 170, while one at index 40 is clamped to 0.
        if (atBottom) {
            lvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);

            if (msgList.size() >= 300) {
                msgList.subList(0, 80).clear();
                followMsgIndex = Math.max(followMsgIndex - 80, 0);
            }

            if (tvMsgNewTag.getVisibility() == View.VISIBLE) {
                tvMsgNewTag.setVisibility(View.GONE);
            }
        } else if (tvMsgNewTag.getVisibility() == View.GONE) {
            tvMsgNewTag.setVisibility(View.VISIBLE);
        }
    }

    private void postPlayUrl(String playUrl) {
        // Posts the play URL with the Y under the room number, then, one second later,
        // MSG_PK_POSITION posts a RatioTitle with the PK controller's popup Y as measured at that
        // moment; onStop drops that pending message.
        EventBus.getDefault().post(new SpeedLabel(getTipY(), playUrl));
        messageHandler.sendEmptyMessageDelayed(MSG_PK_POSITION, 1000L);
    }

    private void initBottomAction(View rootView) {
        View actionView;
        // The host bar inflates fragment_live_room and wires its buttons to onClick. The share
        // button is shown only when sharing is enabled, the game-gift and setting buttons and the
        // clarity label are hidden, and the cover gets the host background.
        if (isHost) {
            viewStubBottomAction.setLayoutResource(R.layout.fragment_live_room);
            actionView = viewStubBottomAction.inflate();
            Button setting = actionView.findViewById(R.id.setting);
            ivHostGift = actionView.findViewById(R.id.ivHostGift);

            actionView.findViewById(R.id.view_live_room_frg_10).setOnClickListener(this);
            actionView.findViewById(R.id.view_live_room_frg_5).setOnClickListener(this);
            actionView.findViewById(R.id.view_live_room_frg_7).setOnClickListener(this);
            actionView.findViewById(R.id.view_live_room_frg_6).setOnClickListener(this);
            actionView.findViewById(R.id.view_live_room_frg_8).setOnClickListener(this);
            shopEntryHost = actionView.findViewById(R.id.shopEntryHost);
            shopEntryHost.setOnClickListener(this);
            llHostActions = actionView.findViewById(R.id.llHostActions);

            if (AppConfigUtils.isShareEnabled()) {
                actionView.findViewById(R.id.view_live_room_frg_11).setOnClickListener(this);
                actionView.findViewById(R.id.view_live_room_frg_11).setVisibility(View.VISIBLE);
            } else {
                actionView.findViewById(R.id.view_live_room_frg_11).setVisibility(View.GONE);
            }

            ivHostGift.setVisibility(View.GONE);
            setting.setVisibility(View.GONE);

            tvClarity.setVisibility(View.GONE);
            rootView.findViewById(R.id.fl_cover).setBackgroundResource(R.drawable.bg_host_cover);
        } else {
            // The audience bar inflates fragment_live_room_2 and keeps references to the chat
            // entry, gift button, quick-gift picture and shop entry, which later methods use
            // without checking the role again.
            viewStubBottomAction.setLayoutResource(R.layout.fragment_live_room_2);
            actionView = viewStubBottomAction.inflate();

            ivChatEntry = actionView.findViewById(R.id.ivChatEntry);
            giftRadio = actionView.findViewById(R.id.giftRadio);
            llAudienceActions = actionView.findViewById(R.id.llAudienceActions);
            giftPicView = actionView.findViewById(R.id.giftPicView);
            if (AppConfigUtils.isShareEnabled()) {
                actionView.findViewById(R.id.view_live_room_frg_11).setOnClickListener(this);
                actionView.findViewById(R.id.view_live_room_frg_11).setVisibility(View.VISIBLE);
            } else {
                actionView.findViewById(R.id.view_live_room_frg_11).setVisibility(View.GONE);
            }
            actionView.findViewById(R.id.view_live_room_frg_10).setOnClickListener(this);
            actionView.findViewById(R.id.view_live_room_frg_9).setOnClickListener(this);
            shopEntryAudience = actionView.findViewById(R.id.shopEntryAudience);
            shopEntryAudience.setOnClickListener(this);
            giftPicView.setOnClickListener(this);
            giftRadio.setOnClickListener(this);
            ivChatEntry.setOnClickListener(this);

            updateClarityText();
        }

        // Both layouts wire the wish pool and daily-task entry, and both layouts must hold an
        // iv_close view, or the next line gets null.
        wishPoolView.setOnclick(this);
        // 每日任务入口
        viewStubTask.inflate().setOnClickListener(v -> new LiveDailyTaskDialog(getActivity()).show());
        closeButton = actionView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
    }

    private void addLiveTip(LiveRoomEntity liveRoom) {
        // Nothing is added when the room has no tips, nor when the first tip's text is empty, even
        // if later tips have text.
        List<LiveRoomEntity.LiveTipEntity> tips = liveRoom.getLiveTip();
        if (DataUtils.isListEmpty(tips)) {
            return;
        }

        LiveRoomEntity.LiveTipEntity first = tips.get(0);

        if (!TextUtils.isEmpty(first.getText())) {
            LiveRoomEntity.LiveTipEntity merge = mergeLiveTips(tips);
            // Adds one type-0 message that carries the merged text and style together with the
            // first tip's own text and color, and the tip URL as its link.
            msgList.add(
                    new LiveMsgEntity(0, merge.getText(), merge.getStyle().getColor(), liveRoom.getStyle2(),
                            liveRoom.getLiveTipUrl(), first.getText(), first.getStyle().getColor()));
            msgAdapter.notifyDataSetChanged();
            scrollMsgToBottom();
        }
    }

    private void setCharmNum(String number) {
        tvCharmNum.setText(number);
    }

    private void bindRoomInfo(LiveRoomEntity liveRoom) {
        // Both presenters are created before anything else, because checkActivityAndRecharge and
        // hideTipTask call roomPresenter and showActivityList needs enterPresenter's result.
        roomPresenter = new ActivityCodePresenter(this);
        enterPresenter = new ActivityListPresenter(this);
        enterPresenter.loadActivityList("1", hostId);

        wealth = liveRoom.getWealth();
        hostInfoView.setHostInfo(liveRoom.getHead(), liveRoom.getNickname(), liveRoom.getAttentionFlag());

        tvHostId.setText(getString(R.string.host_id_format, liveRoom.getRoomNo()));
        // The love-group icon is "on" when the user has joined it or when the logged-in user is
        // the host.
        tvRealLoveGroup.setCompoundDrawablesWithIntrinsicBounds(liveRoom.isJoin() || TextUtils.equals(hostId, UserSession.getInstance().getUserInfo().getUserId()) ? R.drawable.ic_real_love_group_on : R.drawable.ic_real_love_group_off, 0, 0, 0);
        // This block runs only for the audience, because it touches views that exist only in the
        // audience layout and starts the audience-only presenters.
        if (!isHost) {
            if (!TextUtils.isEmpty(liveRoom.getShortGiftId())) {
                giftPicView.setQiniuImageUrl(liveRoom.getShortGiftPic());
                giftPicView.setVisibility(View.VISIBLE);
            }
            // A guard type of -1 shows the invitation to guard; any other value shows the guard
            // ranking label, as GuardOrderSuccessEvent does after a purchase.
            if (liveRoom.getGuardType() == -1) {
                tvProtect.setText("守护TA");
            } else {
                tvProtect.setText("守护榜");
            }

            hostInfoView.setFollowClickListener(this);

            lotteryPresenter = new TimedMessageTask();
            // The third flag is true only when the room has a lottery URL.
            lotteryPresenter.start(true, false, !TextUtils.isEmpty(roomEntity.getLotteryUrl()));

            // Only when the user does not yet follow the host ("0") is the attention throttle
            // started; its refresh callback, onThrottleRefreshed, enables the follow prompt on
            // leaving.
            if (TextUtils.equals(liveRoom.getAttentionFlag(), "0")) {
                if (followPresenter == null) {
                    followPresenter = new AttentionPresenter(this);
                }
                followPresenter.throttleAttention(hostId);
            }

            tipHandler = new Handler();
            tipHandler.postDelayed(hideTipTask, 10000L);
        }

        hostInfoView.getIvHostIcon().setOnClickListener(this);

        updateGiftButtonBackground();

        bindWishAndShop(liveRoom);

        checkActivityAndRecharge(liveRoom);

        // The score line is hidden when both lucky values are 0; otherwise it formats them, for
        // example values 3 and 10 go into live_room_top_activity_score_1.
        mTvTopActivityScore.setVisibility(roomEntity.getLuckyValue() == 0 && roomEntity.getLuckyValueAll() == 0 ? View.GONE : View.VISIBLE);
        mTvTopActivityScore.setText(LiveApplication.getInstance().getString(R.string.live_room_top_activity_score_1, Integer.valueOf(roomEntity.getLuckyValue()), Integer.valueOf(roomEntity.getLuckyValueAll())));

        //红包活动banner
        mFlTopActivityCover.setVisibility(DataUtils.isListEmpty(roomEntity.getBannerActivityList()) ? View.GONE : View.VISIBLE);
        mImageActivityTop.setAutoPlayAnimation(true);
        // The red-packet banner uses the first entry's picture, and an empty string when the list
        // is empty.
        mImageActivityTop.setQiniuImageUrl(DataUtils.isListEmpty(roomEntity.getBannerActivityList()) ? "" : ((ActivityBean.ActivityListBean) roomEntity.getBannerActivityList().get(0)).getPic());
        mImageActivityTop.setOnClickListener(this);
    }

    /**
     * 高清和标清标识更新
     */
    private void updateClarityText() {
        // Clarity type 2 shows live_room_text, and every other stored value shows the clarity
        // label.
        if (PrefsCache.getInstance().getClarityType() == 2L) {
            tvClarity.setText(R.string.live_room_text);
        } else {
            tvClarity.setText(R.string.clarity);
        }
    }

    /**
     * 观众看直播时显示收礼排行
     * @param list
     */
    private void updateGiftRanking(List<EventGiftRanking> list) {
        // Replaces the whole ranking with the list from the online-user event.
        giftRankAdapter.setList(list);
    }

    /**
     * 关闭PK邀请弹窗，重置PK操作面板
     */
    private void dismissPkInvites() {
        if (pkInviteDialogs != null) {
            // Dismisses only dialogs that are still attached and visible; dialogs already closed
            // by the user are skipped.
            for (PkInviteDialog inviteDialog : pkInviteDialogs) {
                if (inviteDialog != null && inviteDialog.isAdded() && inviteDialog.isVisible()) {
                    inviteDialog.dismiss();
                }
            }
        }

        if (liveCreateView != null) {
            // Also resets the PK mode dialog, if one was ever created.
            liveCreateView.resetPk();
        }
    }

    private OnItemClickListener createGiftRankListener() {
        return (adapter, view, position) -> {
                // The tag on the clicked view holds the ranking entry; stealth users open nothing,
                // and anyone else opens that user's card in this room.
                EventGiftRanking hold = (EventGiftRanking) view.getTag();
                if (hold.isStealth()) {
                    return;
                } // 不是神秘人

                LiveUserDialog.newInstance(isHost, hostId).showWithRoom(getActivity(), hostId, hold.getUserId());

            };
    }

    public static LiveRoomFrg newInstance(String hostId, boolean isHostLive, LiveRoomEntity liveRoom) {
        // The keys set here are the ones parseArguments reads back; the room entity must be
        // Serializable and must not be null, because parseArguments reads fields from it right
        // away.
        Bundle b = new Bundle();
        b.putString("hostId", hostId);
        b.putBoolean("isHost", isHostLive);
        b.putSerializable("liveRoomData", liveRoom);

        LiveRoomFrg fragment = new LiveRoomFrg();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * 消息列表点击事件
     *
     * @return
     */
    private OnItemClickListener createMsgClickListener() {
        return (adapter, view, i) -> {
                // Routes a click by item. Type 2 (follow prompt) remembers its index and follows
                // the host; type 3 opens the gift panel; clickAction -1 starts a gift sync and,
                // for the audience, also logs the click and opens the gift panel; any other
                // message opens the sender's card or, if it has no sender, its URL, unless the
                // sender is stealth.
                LiveMsgEntity hold = (LiveMsgEntity) view.getTag();
                if (hold.getItemType() == 2) {
                    followMsgIndex = i;
                    onClickFollow();
                } else if (hold.getItemType() == 3) {
                    onClickSendGift();
                } else if (hold.getClickAction() == -1) {
                    GiftService.startGiftSync(getContext(), new Intent());
                    EventBus.getDefault().post(new GiftDownloadEvent());
                    if (!isHost) {
                        HashMap<String, String> strings = new HashMap<>();
                        strings.put("ID", "" + hold.getUserId());
                        MobclickAgent.onEvent(getContext(), "downloadGiftMessage_click", strings);
                        onClickSendGift();
                    }
                } else {
                    if (hold.isStealth()) {
                        return;
                    } // 神秘人

                    if (!TextUtils.isEmpty(hold.getUserId())) {
                        // 点击了用户消息
                        LiveUserDialog.newInstance(isHost, hostId).showWithRoom(getActivity(), hostId, hold.getUserId());

                    } else if (!TextUtils.isEmpty(hold.getUrl())) {
                        // 跳转到链接
                        Router.open(getContext(), hold.getUrl(), "", hold.getStyle2());
                    }
                }
            };
    }

    /**
     * 合并房间介绍
     *
     * @param liveTips
     * @return
     */
    private LiveRoomEntity.LiveTipEntity mergeLiveTips(List<LiveRoomEntity.LiveTipEntity> liveTips) {
        // Joins all tip texts in order and takes the style of the second tip when there is one,
        // else of the first. For example, the tips "Welcome" and " to the room" become "Welcome to
        // the room" with the second tip's style.
        StringBuffer textBuffer = new StringBuffer();
        for (LiveRoomEntity.LiveTipEntity tip : liveTips) {
            textBuffer.append(tip.getText());
        }
        return new LiveRoomEntity.LiveTipEntity(textBuffer.toString(), (liveTips.size() > 1 ? liveTips.get(1) : liveTips.get(0)).getStyle());
    }

    private int getPkPopupY() {
        // Gives the bottom edge of the PK controller minus 50 dp, in screen coordinates. For
        // example, a top of 400 px, a height of 300 px and 50 dp at 150 px give 550; below API 23
        // the status bar height is also subtracted.
        int[] loc = new int[2];
        vPKControllerView.getLocationOnScreen(loc);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return loc[1] + vPKControllerView.getHeight() - DensityUtils.dpToPx(getContext(), 50.0F);
        }
        return loc[1] + vPKControllerView.getHeight() - DensityUtils.dpToPx(getContext(), 50.0F) - DensityUtils.statusBarHeight(getContext().getApplicationContext());
    }

    /**
     * 设置观看人数
     *
     * @param number
     */
    private void setAudienceNum(String number) {
        hostInfoView.setTvAudienceNum(number);
    }

    /**
     * 房间号下方的纵坐标
     *
     * @return
     */
    private int getTipY() {
        // Gives the screen Y 5 dp under the room-number label. For example, a top of 100 px, a
        // height of 40 px and 5 dp at 15 px give 155, or 83 below API 23 with a 72 px status bar.
        int[] loc = new int[2];
        tvHostId.getLocationOnScreen(loc);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return loc[1] + tvHostId.getHeight() + DensityUtils.dpToPx(LiveApplication.getInstance(), 5.0F);
        }
        // API 23 以下需减去状态栏高度
        return loc[1] + tvHostId.getHeight() + DensityUtils.dpToPx(LiveApplication.getInstance(), 5.0F) - DensityUtils.statusBarHeight(LiveApplication.getInstance());
    }

    private RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // atBottom is refreshed only when the scroll state changes, not on each scrolled
                // pixel, and scrollMsgToBottom reads it to decide between jumping and showing the
                // tag.
                atBottom = ViewUtils.isAtBottom(rv);

                if (atBottom) {
                    tvMsgNewTag.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
            }
        };
    }

    private void showDoubleElevenDialog() {
        // Created once; it is shown only while the activity is neither finishing nor destroyed,
        // and showIfNotAdded keeps it from being added twice.
        if (doubleElevenDialog == null) {
            doubleElevenDialog = DoubleElevenInvestmentDialog.newInstance();
        }

        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            doubleElevenDialog.showIfNotAdded(getChildFragmentManager());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_room_3;
    }

    @Override
    protected void initView(View rootView) {
        // Opens the first push segment at the moment the view is built; push events later close
        // and reopen segments.
        liveStartTime = System.currentTimeMillis();
        liveDuration = 0L;

        // Global flag held true while a room screen exists; onDestroy and a confirmed follow of
        // this host set it back to false.
        AttentionModel.isSendIm = true;

        // Registers before the arguments are parsed; every handler below reads fields set by
        // parseArguments and the later init steps.
        EventBus.getDefault().register(this);
        // Must run before initBottomAction, which needs isHost, and before bindRoomInfo, which
        // needs roomEntity.
        parseArguments();

        // 根据是不是房间主播来显示不同的底部界面
        initBottomAction(rootView);

        // Must run before bindRoomInfo, because addLiveTip appends to msgList and notifies
        // msgAdapter.
        initMsgList();

        bindRoomInfo(roomEntity);
    }

    /**
     * 解析参数
     */
    private void parseArguments() {
        // Reads the arguments set by newInstance; without them getArguments returns null and this
        // throws.
        hostId = getArguments().getString("hostId");
        isHost = getArguments().getBoolean("isHost");

        roomEntity = (LiveRoomEntity) getArguments().getSerializable("liveRoomData");
        liveType = roomEntity.getType();
        isSecretLive = roomEntity.isSecretLive();
        secretCode = roomEntity.getSecret();

        // A non-empty short gift id must be a decimal integer, or Integer.parseInt throws; when
        // the id is empty, giftId stays 0.
        if (!TextUtils.isEmpty(roomEntity.getShortGiftId())) {
            giftId = Integer.parseInt(roomEntity.getShortGiftId());
        }
    }

    /**
     * 显示龙码计时器
     * @param state
     */
    private void showDragonTimer(EventDragonState state) {
        // Hides the shout banner and shows the timer. Each getText call formats the remaining
        // seconds, then decreases the time stored in the event itself, so the countdown is kept in
        // the EventDragonState object.
        shoutNotifyView.setVisibility(View.GONE);
        mTvDragonTimer.setVisibility(View.VISIBLE);
        mTvDragonTimer.setFormat(new TimerTextView.TextFormatter() {
            @Override
            public CharSequence getText() {

                String text = String.format(getString(R.string.live_dragon_timer), state.getNickname(), state.getCount(), Integer.valueOf(state.getTime()));
                // The white 18 sp span covers the characters just before the last one, which
                // assumes the formatted string ends with the time followed by exactly one
                // character; for time 30 in a 20-char string it spans 17 to 19.
                SpannableStringBuilder span = SpanTextBuilder.createColorAndSizeSpan(LiveApplication.getInstance(), text, com.tencent.qcloud.tim.uikit.R.color.white, text.length() - String.valueOf(state.getTime()).length() - 1, text.length() - 1, 18.0F);

                state.setTime(state.getTime() - 1);
                return span;
            }

            @Override
            public boolean shouldContinue() {
                // When the time reaches 0, the timer hides and stops, a toast shows the chain
                // count, and only the logged-in host sends the chain end over IM.
                boolean isRunning = state.getTime() > 0;
                if (!isRunning) {
                    // 倒计时结束
                    mTvDragonTimer.setVisibility(View.GONE);
                    mTvDragonTimer.endAnimation();

                    ToastUtils.showSuccess2(getString(R.string.live_dragon_timer_end, state.getCount()));

                    if (TextUtils.equals(hostId, UserSession.getInstance().getUserInfo().getUserId())) {
                        ImClient.getInstance().sendChainEnd(state.getCount());
                    }
                }

                return isRunning;
            }
        });
    }

    // 隐藏抽奖礼物界面
    private void hideDrawGift() {
        // Removes the draw fragment only if it is attached.
        if (drawGiftFrg != null) {
            if (drawGiftFrg.isAdded()) {
                FragmentNavigator.removeFragment(drawGiftFrg, getActivity());
            }
        }
    }

    // 显示抽奖礼物界面
    private void showDrawGift(List<GiftEntity> gifts, String giftIds) {
        // Replaces the gift panel with the draw-gift fragment. The first call adds it to the
        // container with this class as its listener; later calls update its goods ids and show it
        // with a fade.
        bottomPanelPending = false;
        FragmentNavigator.removeFragment(giftVpFrg, getActivity());
        if (drawGiftFrg == null) {
            drawGiftFrg = LiveRoomDrawGiftFragment.newInstance(gifts, giftIds, wealth);
            drawGiftFrg.setDialogListener(this);
            drawGiftFrg.setRoomId(hostId);
            FragmentNavigator.addFragment(drawGiftFrg, R.id.fl_live_room_frg_container, getActivity());
        } else {
            drawGiftFrg.setGoodsId(giftIds);
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.alpha_in, 0).show(drawGiftFrg).commit();
        }
    }

    @Override
    public void onGiftsLoaded(boolean hasGift, List<GiftEntity> giftEntityList, String freeGiftEntity) {
        // Gift-panel callback: when draw gifts exist they take the panel's place, otherwise both
        // panels are closed.
        if (hasGift) {
            showDrawGift(giftEntityList, freeGiftEntity);
        } else {
            hideDrawGift();
            hideGiftPanel();
        }
    }

    private void hideGiftPanel() {
        // Removes the gift panel, brings back the input row and posts CountHolder(0), the
        // counterpart of the CountHolder(1) that showGiftPanel posts.
        bottomPanelPending = false;
        FragmentNavigator.removeFragment(giftVpFrg, getActivity());
        vBottomInputRel.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new CountHolder(0));
    }

    private void showFestivalDialog() {
        // Needs activityCode, which only showActivityCode sets. It returns early when the dialog
        // is already added or the entry icon is hidden, and the success listener hides the entry,
        // so after a success it is not shown again.
        if (festivalDialog == null) {
            festivalDialog = new FestivalDialog();
        }

        if (festivalDialog.isAdded() || qdvActivity.getVisibility() == View.GONE) {
            return;
        }

        festivalDialog.setFestivalId(activityCode.getActivity_code());
        getChildFragmentManager().beginTransaction().add(festivalDialog, "festivalDialog").commitAllowingStateLoss();
        festivalDialog.setOnSuccessListener(() -> hideFestivalEntry());

    }

    private void dismissProtectRanking() {
        // Dismisses with state loss allowed and drops the reference, so a later call does nothing.
        if (protectRankingDialog != null && protectRankingDialog.isAdded()) {
            protectRankingDialog.dismissAllowingStateLoss();
            protectRankingDialog = null;
        }
    }

    private void hideRealLoveGroup() {
        if (realLoveGroupFrg != null && realLoveGroupFrg.isAdded()) {
            FragmentNavigator.removeFragment(realLoveGroupFrg, getActivity());
        }
    }

    private void showFirstRechargeSuccess(LiveFirstRechargeEntity entity) {
        // The dialog is created once; its data is replaced on every call, but it is added only
        // when it is not attached yet.
        if (firstRechargeSuccessDialog == null) {
            firstRechargeSuccessDialog = new LiveFirstRechargeSuccessDialog();
        }

        firstRechargeSuccessDialog.setEntity(entity);
        if (!firstRechargeSuccessDialog.isAdded()) {
            getChildFragmentManager().beginTransaction().add(firstRechargeSuccessDialog, "LiveFirstRechargeSuccessDialog").commitAllowingStateLoss();
        }
    }

    private void showLuckyBox(EventMsgTopNotify notify) {
        if (luckyBoxDialog == null) {
            luckyBoxDialog = new LiveRoomGetLuckyBoxDialog();
        }

        // Fills the box dialog with the host's nickname, the winner's name from the notice and the
        // room's total lucky value as text.
        luckyBoxDialog.setData(roomEntity.getNickname(), notify.getLeftName(), String.valueOf(roomEntity.getLuckyValueAll()));
        if (!luckyBoxDialog.isAdded()) {
            getChildFragmentManager().beginTransaction().add(luckyBoxDialog, LiveRoomGetLuckyBoxDialog.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    // 首充活动,更新送礼按钮背景
    private void updateGiftButtonBackground() {
        // Runs only for the audience, since giftRadio exists only in the audience layout; the
        // second background is used while the first-happy promotion is on and getIsRechange is
        // true.
        if (!isHost) {
            if (AppConfig.isFirstHappy() && !isHost && UserSession.getInstance().getUserInfo().getIsRechange()) {
                giftRadio.setBackgroundResource(R.drawable.bg_gift_radio_2);
            } else {
                giftRadio.setBackgroundResource(R.drawable.bg_gift_radio);
            }
        }
    }

    private void showGiftPanel() {
        // Toggles the panel. The first call creates it and adds it to the container; later calls
        // hide it if it is visible, or otherwise update the balance and show it. While it is open,
        // the input row is hidden and the heart layout cannot be clicked.
        giftRadio.setChecked(false);
        if (giftVpFrg == null) {
            giftVpFrg = LiveGiftVpFrg.newInstance(wealth, roomEntity.getGuardType(), hostId);
            giftVpFrg.setListener(this);
            FragmentNavigator.addFragment(giftVpFrg, R.id.fl_live_room_frg_container, getActivity());
            slideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
            vBottomInputRel.setVisibility(View.GONE);

            heartLayout.setClickable(false);
            // CountHolder(1) signals that the panel opened, and hideGiftPanel posts 0 when it
            // closes.
            EventBus.getDefault().post(new CountHolder(1));
        } else {
            if (giftVpFrg.isVisible()) {
                hideGiftPanel();
                heartLayout.setClickable(true);
            } else {
                vBottomInputRel.setVisibility(View.GONE);
                giftVpFrg.setCoinNum(wealth);
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.alpha_in, 0).show(giftVpFrg).commitAllowingStateLoss();
                heartLayout.setClickable(false);
                EventBus.getDefault().post(new CountHolder(1));
            }
        }
        // Shares the first-action flag with the input dialog and the quick gift.
        if (!firstActionTracked) {
            MobclickAgent.onEvent(getContext(), "live_first_gift");
            firstActionTracked = true;
        }

    }

    private void initMsgList() {
        // msgList is created here and handed to the adapter, so initMsgList must run once before
        // any message handler appends to it.
        msgList = new ArrayList<>();

        msgAdapter = new LiveMsgAdapter(msgList, hostId);
        msgAdapter.setItemChildClickListener(createMsgClickListener()); // 消息的点击

        LinearLayoutManager ll = new LinearLayoutManager(getContext());
        // stackFromEnd keeps short chat histories pinned to the bottom of the list.
        ll.setStackFromEnd(true);
        lvMsg.setLayoutManager(ll);
        lvMsg.setAdapter(msgAdapter);

        giftRankAdapter = new GiftRankingAdapter(new ArrayList<>());
        giftRankAdapter.setItemListener(createGiftRankListener()); // 排行的点击

        // The gift ranking scrolls horizontally, and clicks on it open user cards through
        // createGiftRankListener.
        lvGiftRanking.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        lvGiftRanking.setAdapter(giftRankAdapter);

        lvMsg.addOnScrollListener(createScrollListener());
    }

    private void showGoodsList() {
        // Does nothing before the room entity exists. The dialog is created once with the role,
        // the room number and the user's own room number, and is shown only when not already
        // visible.
        if (roomEntity != null) {
            MobclickAgent.onEvent(getActivity(), "ht_shop");
            if (goodsDialog == null) {
                goodsDialog = AnchorLiveRoomGoodsListDialog.newInstance(isHost, roomEntity.getRoomNo(), UserSession.getInstance().getUserInfo().getRoomNo());
            }

            if (!goodsDialog.isVisible())
                goodsDialog.show(getChildFragmentManager(), "AnchorLiveRoomGoodsListDialog");
        }
    }

    /**
     * 绑定收费、许愿池、魅力值和购物车
     */
    private void bindWishAndShop(LiveRoomEntity liveRoom) {
        // Charge labels are set only for fee rooms; EventMsgHostChargeState refreshes them later
        // for the host.
        if (liveRoom.isFee()) {
            updateChargeInfo(liveRoom);
        }

        // 许愿池加载
        if (wishPresenter == null) {
            wishPresenter = new WishListPresenter(this);
        }
        // The wish list load returns through showWishBuildList; EventChangeWish repeats this same
        // load.
        wishPresenter.loadWishes(hostId);
        tvSecretCharmNum.setVisibility(liveRoom.isSecretLive() ? View.VISIBLE : View.GONE);
        vLuanDouController.setUserInfo(hostId, isHost);
        vPKControllerView.setPkUser(hostId, isHost);

        // Stores the entry charm value for leaveRoom, then shows the same raw text.
        charmBase = DataUtils.parseLongSafe(liveRoom.getAnchorStar());
        setCharmNum(liveRoom.getAnchorStar());

        addLiveTip(liveRoom);

        // 许愿池列表展示
        if (!DataUtils.isListEmpty(liveRoom.getSingleWishList())) {
            // The wish banner adapter is built once, from the first non-empty list;
            // EventDoubleElevenWishGift then updates items in that list.
            mDoubleElevenWishBanner.setVisibility(View.VISIBLE);
            if (wishBannerAdapter == null) {
                wishBannerAdapter = new WishListAdapter(liveRoom.getSingleWishList());
            }

            mDoubleElevenWishBanner.setAdapter(wishBannerAdapter);
        }

        // 需要展示购物车
        if (AppConfigUtils.isShopEnabled()) {
            // The host's shop entry follows showShopFlag alone; the audience entry also needs a
            // non-zero goods count. In both cases the count badge is hidden at 0.
            if (isHost) {
                shopEntryHost.setVisibility(liveRoom.showShopFlag() ? View.VISIBLE : View.GONE);

                ImageView mIvAnchorMall = shopEntryHost.findViewById(R.id.iv_anchor_mall2);
                mIvAnchorMall.setImageResource(liveRoom.getShopNum() != 0 ? R.drawable.icon_user_live_shop : R.drawable.icon_active_no_shop);

                TextView mTvAnchorMall = shopEntryHost.findViewById(R.id.mTvAnchorMall);
                mTvAnchorMall.setText(String.valueOf(liveRoom.getShopNum()));
                shopEntryHost.findViewById(R.id.mTvAnchorMall).setVisibility(liveRoom.getShopNum() != 0 ? View.VISIBLE : View.GONE);
            } else {
                // 观众角色展示商铺入口
                shopEntryAudience.setVisibility(liveRoom.getShopNum() != 0 && liveRoom.showShopFlag() ? View.VISIBLE : View.GONE);
                ImageView mIvAnchorMall = shopEntryAudience.findViewById(R.id.iv_anchor_mall);
                mIvAnchorMall.setImageResource(liveRoom.getShopNum() != 0 ? R.drawable.icon_user_live_shop : R.drawable.icon_active_no_shop);
                TextView mTvAnchorMall = shopEntryAudience.findViewById(R.id.mTvAnchorMall);

                mTvAnchorMall.setText(String.valueOf(liveRoom.getShopNum()));
                shopEntryAudience.findViewById(R.id.mTvAnchorMall).setVisibility(liveRoom.getShopNum() != 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Route interceptor passed to the top banner's web mode: any URL containing the RedDialog
     * scheme opens the red envelope dialog instead of a page.
     */
    private RouteInterceptor redEnvelopeListener = new RouteInterceptor() {
        @Override
        public boolean canIntercept(String url) {
            return !TextUtils.isEmpty(url) && url.contains("fun://RedDialog");
        }

        @Override
        public void onIntercept(String host, String uri, int source) {
            // The countdown view is hidden while the dialog shows, and the dialog receives the
            // milliseconds left, so both show the same time.
            liveRoomRedEnvelopeCountdownTime.setVisibility(View.INVISIBLE);
            redEnvelopeShowing = true;

            new LiveRedEnvelopeDialog(hostId, liveRoomRedEnvelopeCountdownTime.getMillisUntilFinished()).
                    setOnDismissListener(() -> resetRedEnvelope())
                    .showIfNotAdded(getChildFragmentManager());
        }

        private void resetRedEnvelope() {
            // On dismiss, the countdown view comes back only if time remains, otherwise it is
            // hidden.
            redEnvelopeShowing = false;
            liveRoomRedEnvelopeCountdownTime.setVisibility(liveRoomRedEnvelopeCountdownTime.getMillisUntilFinished() <= 0L ? View.GONE : View.VISIBLE);

        }
    };

    private void onDiceResult(ActivityListEntity activity, DiceGameResultEntity result, int position) {
        // Copies the game's lucky value onto the clicked banner entry and redraws the banner.
        activity.setLucky(result.getLucky());
        activityAdapter.notifyDataSetChanged();
    }

    private void onDiceDismiss(ActivityListEntity activity, DialogInterface dialogInterface) {
        // Reads the lucky value from the dialog when it closes, so the banner shows the last value
        // even without a result.
        activity.setLucky(diceGameDialog.getLuckValue());
        activityAdapter.notifyDataSetChanged();
    }

    private void showBottomAction() {
        // Reverses showInputDialog: the cover is hidden and the bottom actions come back.
        bottomView.setVisibility(View.GONE);
        viewStubBottomAction.setVisibility(View.VISIBLE);
    }

    private void hideRealLoveGroupDialog() {
        FragmentNavigator.hideFragment(realLoveGroupFrg, getActivity());
    }

    private void onActivityBannerClick(View view) {
        // The clicked view's tag is the activity entry. An entry with a URL opens in the web
        // screen; otherwise, a code containing BOBING opens the dice game, and other entries do
        // nothing.
        ActivityListEntity activity = (ActivityListEntity) view.getTag();
        if (!TextUtils.isEmpty(activity.getUrl())) {
            WebActivity.startWithCloseOption(mContext, activity.getUrl(), "", "", true, true, true);
        } else if (activity.getCode() != null && activity.getCode().contains("BOBING")) {
            // Any open dice dialog is closed before a new one replaces it, because onDestroy only
            // checks the latest reference.
            if (diceGameDialog != null && diceGameDialog.getDialog() != null && diceGameDialog.getDialog().isShowing()) {
                diceGameDialog.dismiss();
            }

            diceGameDialog = new DiceGameDialog();
            diceGameDialog.setGameId(roomEntity.getRoomNo());
            diceGameDialog.setPlayType("1");
            diceGameDialog.setUserId(activity.getCode());
            diceGameDialog.setActivityId(hostId);
            diceGameDialog.setLuckValue(activity.getLucky());
            diceGameDialog.setActivityGifts(activity.getItemList());
            diceGameDialog.setPlayers(activity.getPlayers());
            diceGameDialog.setUnitPrice(activity.getPrice());
            // The result and dismiss listeners hold this entry, so updates land on the entry that
            // was clicked.
            diceGameDialog.setResultListener((result, position) -> {
                onDiceResult(activity, result, position);
            });
            diceGameDialog.setDismissListener(dialogInterface -> onDiceDismiss(activity, dialogInterface));
            diceGameDialog.show(getChildFragmentManager(), diceGameDialog.getClass().getSimpleName());
        }
    }

    private void onRedPacketFinish(EventRedPacketState msg) {
        // Runs when a state-1 countdown on this screen ends: the view hides and a fixed 20 s
        // (20000 ms) countdown passes to the outside timer for the same host and game.
        liveRoomRedEnvelopeCountdownTime.setVisibility(View.GONE);
        if (redPacketTimer != null) {
            redPacketTimer.startCountdown(msg.getFuuid(), 20 * 1000L, msg.getGameid());
        }
    }

    private void onClickFollow() {
        if (followPresenter == null) {
            followPresenter = new AttentionPresenter(this);
        }
        // Follows the host with type 1; the state change returns through ToggleText and
        // onFollowSuccess.
        followPresenter.followUser(hostId, 1);
    }

    /**
     * 送礼物布局
     */
    private void onClickSendGift() {
        showGiftPanel();
    }

    private void dismissOnlineUser() {

        if (messageHandler != null) {
            onlineUserFragment.show(getChildFragmentManager(), TAG);
        }

    }

    // 分享成功后的处理
    private void onShareComplete(SHARE_MEDIA media) {
        // Counts the share against the room owner's id; sharePresenter exists here because
        // shareLiveRoom created it before the dialog opened.
        if (roomEntity != null) {
            sharePresenter.logShare(roomEntity.getUserId());
        }
    }

    private void hideFestivalEntry() {
        qdvActivity.setVisibility(View.GONE);
    }

    /**
     * 离开房间
     */
    private void leaveRoom() {
        EventMsgLeave event = new EventMsgLeave();
        // 关闭时候，算最后一段的时长
        long curDuration = liveStartTime == UNSET_TIME ? 0L : System.currentTimeMillis() - liveStartTime;
        event.setDuration(liveDuration + curDuration);

        Log.d(TAG, "leaveRoom: mLiveTimeDuration =" + liveDuration + ",最后一段时间=" + curDuration);

        // Carries the audience count as shown and the charm gained: for example, entry value 1200
        // and shown value 1500 give "300", and an unset base of -1 is treated as 0.
        event.setTotalSize(hostInfoView.getTvAudienceNum());
        // 首次进入直播间的魅力值
        charmBase = charmBase >= 0L ? charmBase : 0L;
        // 本次增加的魅力值
        event.setMeicount(String.valueOf(DataUtils.parseLongSafe(tvCharmNum.getText().toString()) - charmBase));
        // Posts the leave event for other subscribers; this class has no handler for it.
        EventBus.getDefault().post(event);
    }

    /**
     * 检查活动入口和首充弹窗
     */
    private void checkActivityAndRecharge(LiveRoomEntity liveRoom) {
        // With the shop enabled, an activity picture shows its entry and schedules the
        // double-eleven dialog 29 s later unless it already ran today; without a picture, the
        // activity code is requested and answered through showActivityCode.
        if (AppConfigUtils.isShopEnabled()) {
            if (!TextUtils.isEmpty(liveRoom.getActivityPic())) {
                qdvActivity.setQiniuImageUrl(liveRoom.getActivityPic());
                qdvActivity.setVisibility(View.VISIBLE);
                boolean isSameDay = DateUtils.isSameDay(PrefsCache.getInstance().getDoubleElevenTime());
                if (!isSameDay) {
                    messageHandler.sendEmptyMessageDelayed(MSG_DOUBLE_ELEVEN, 29 * 1000L);
                }
            } else {
                roomPresenter.loadActivityCode();
            }
        }

        // 首充逻辑
        long firstReChargeTime = PrefsCache.getInstance().getLiveFirstRechargeTime();
        boolean isOverOneDay = true;
        // A stored time of 0 counts as more than a day ago; otherwise the offer repeats only when
        // DateUtils.daysBetween(now, stored) is at least 1.
        if (firstReChargeTime != 0L) {
            int daysBetween = DateUtils.daysBetween(new Date(System.currentTimeMillis()), new Date(firstReChargeTime));
            isOverOneDay = daysBetween >= 1;
        }

        // The first-recharge popup goes only to the audience, after 29 s, when the promotion is on
        // and the user's getIsRechange is true.
        if (AppConfig.isFirstHappy() && !isHost && isOverOneDay && UserSession.getInstance().getUserInfo().getIsRechange()) {
            messageHandler.sendEmptyMessageDelayed(MSG_FIRST_RECHARGE, 29 * 1000L);
        }
    }

    private void sendQuickGift() {
        // Sends the current quick-gift id, as a string, with 0; giftId starts from the room's
        // short gift and is replaced by EventSendPica and EventBang.
        EventBus.getDefault().post(new GiftSendEvent("" + giftId, 0));
        if (!firstActionTracked) {
            MobclickAgent.onEvent(getContext(), "live_first_quickgift");
            firstActionTracked = true;
        }
    }

    private void showGameQA() {
        if (gameQaDialog == null) {
            gameQaDialog = new GameQADialog(getContext());
        }

        // The dialog is created once and shown for the current liveType, which EventGameReplace
        // may have changed.
        gameQaDialog.showForLevel(liveType);
    }

    /**
     * Adds a type-0 system line. It locks on the fragment, like addChatMsg and the entry views, so
     * calls from different threads append one at a time.
     */
    public synchronized void addSysMsg(EventMsgSys entity) {
        msgList.add(
                new LiveMsgEntity(
                        0, entity.getContent(), entity.getLevel(), entity.getNickname(), entity.getNicknameColour(), entity.getMsgColour(),
                        entity.getFromId(), entity.getClickAction()));
        msgAdapter.notifyDataSetChanged();
        scrollMsgToBottom();
    }

    public synchronized void addChatMsg(EventMsgChat entity) {
        // Chat lines are type 1 and carry the sender's admin and control flags and badge URLs;
        // stealth is set afterwards, so the click handler can ignore the sender.
        LiveMsgEntity chatMsgEntity = new LiveMsgEntity(
                1, entity.getMsg(), entity.getLevel(), entity.getNickname(), entity.getNickNameColor(),
                entity.getMsgColor(),
                entity.getFromId(), entity.getAdminFlag(), entity.getControlFlag(), entity.getTailUrl(), entity.getMedalUrl());
        chatMsgEntity.setStealth(entity.isStealth());

        msgList.add(chatMsgEntity);

        msgAdapter.notifyDataSetChanged();
        scrollMsgToBottom();
    }

    public LiveRoomEntity getRoomEntity() {
        return roomEntity;
    }

    public void setRedPacketTimer(RedPacketTimer redPacketTimer) {
        // Installed by the owner of this fragment; until then red-packet hand-offs are skipped.
        this.redPacketTimer = redPacketTimer;
    }

    /**
     * 处理收费信息
     * @param roomEntity
     */
    public void updateChargeInfo(LiveRoomEntity roomEntity) {
        // Both labels follow isFee; the price text is set even when they are hidden.
        tvChargeMode.setVisibility(roomEntity.isFee() ? View.VISIBLE : View.GONE);// 房间是否收费
        tvChargePrice.setVisibility(roomEntity.isFee() ? View.VISIBLE : View.GONE); // 房间是否收费
        tvChargePrice.setText(getString(R.string.charge_price_format, roomEntity.getFee_count())); // 收费价格
    }

    @Subscribe
    public void OnEventMarkRead(EventMarkRead event) {
        // Runs on the posting thread (EventBus default mode); it does nothing before
        // showActivityList has built the adapter and the list.
        if (activityAdapter == null) {
            return;
        }

        if (activityList == null || activityList.size() == 0) {
            return;
        }

        // Every entry whose code is "sign", ignoring case, is marked signed, and the banner is
        // redrawn.
        for (ActivityListEntity entity : activityList) {
            if ("sign".equalsIgnoreCase(entity.getCode())) {
                entity.setSign(true);
                activityAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showActivityCode(ActivityCodeEntity entity) {
        // A non-empty code is stored for showFestivalDialog, shows the icon and schedules the
        // festival dialog 29 s later; an empty code hides the entry.
        if (!TextUtils.isEmpty(entity.getActivity_code())) {
            activityCode = entity;
            qdvActivity.setQiniuImageUrl(entity.getActivity_icon());
            qdvActivity.setVisibility(View.VISIBLE);
            messageHandler.sendEmptyMessageDelayed(MSG_FESTIVAL, 29 * 1000L);
        } else {
            qdvActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void showActivityMessage(String msg) {
        // A failure message from the code request hides the activity entry.
        qdvActivity.setVisibility(View.GONE);
    }

    /**
     * 更新余额
     */
    public void setWealth(String wealth) {
        // Stores the balance and pushes it to the gift panel only while that panel is visible, and
        // to the interaction sheet whenever it exists.
        this.wealth = wealth;
        if (giftVpFrg != null && giftVpFrg.isVisible()) {
            giftVpFrg.setCoinNum(wealth);
        }
        if (liveInteractionFrg != null) {
            liveInteractionFrg.updateCoin(wealth);
        }
    }

    @Override
    public void onFollowSuccess(String userId) {
        if (hostInfoView != null) {
            hostInfoView.setIsAttention(true);

        }

    }

    @Override
    public void showShareInfo(ShareEntity entity) {
        // Each load builds a new share dialog from the server entity, with the host's avatar as
        // image, and marks the share as coming from the live room.
        shareDialog = new ShareDialog(getContext());
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(entity.getTitle());
        shareContent.setContent(entity.getContent());
        shareContent.setImageUrl(entity.getHead());
        shareContent.setTargetUrl(entity.getShareAnchorUrl());
        shareContent.setFrom(ShareContent.FROM_LIVE_ROOM);

        shareDialog.setShareContent(shareContent);
        shareDialog.setShareListener(media -> onShareComplete(media));
        shareDialog.show();

    }

    @Override
    public void showWishBuildList(List<WishBuild> wishBuilds) {
        // The wish pool view draws the loaded wish list.
        wishPoolView.setWish(wishBuilds);
    }

    /**
     * 显示主播离开标签
     */
    public void setLeaveTag(boolean show) {
        if (show) {
            tvHostLeaveTag.setVisibility(View.VISIBLE);
        } else {
            tvHostLeaveTag.setVisibility(View.GONE);
        }

    }

    public void showAttentionDialog(boolean closeAfter) {
        // Created once for this host; closeAfter is true when it comes from onClickClose on
        // leaving.
        if (attentionDialog == null) {
            attentionDialog = LiveAttentionDialog.newInstance(hostId);
        }

        attentionDialog.show(getContext(), closeAfter, roomEntity.getHead(), roomEntity.getNickname());
    }

    /**
     * 展示守护进场Ui
     */
    public synchronized void showGuardJoin(EventMsgIntoRoom entity) {
        // The guard type must be a decimal integer string, or Integer.parseInt throws before the
        // entry is queued.
        String guardType = entity.getGuardType();
        llGuardUserJoin.setGuard_type(Integer.parseInt(guardType));
        llGuardUserJoin.enqueue(entity);
    }

    @Override
    public void onThrottleRefreshed() {
        // Presenter callback from throttleAttention; it arms the follow prompt that onClickClose
        // offers on leaving.
        followTipShown = true;
    }

    /**
     * 展示高等级用户进场Ui
     */
    public synchronized void showSuperJoin(EventMsgIntoRoom entity) {

        // Queues the entry; the view shows queued entries itself.
        llSupUserJoin.enqueue(entity);
    }

    @OnClick
    void clickHeartLayout() {
        // Each tap adds a heart, but only the first tap sends the like text into the room chat
        // with the user's flags and badges.
        if (roomEntity == null) {
            return;
        }

        // 只在第一次点赞时发送消息
        heartLayout.addHeart();
        if (!heartClicked) {
            ImClient.getInstance().sendRoomMessage(roomEntity.getAdminFlag(), roomEntity.getControlFlag(), roomEntity
                    .getMedalUrl(), roomEntity.getTailUrl(), hostId, LiveApplication.getInstance()
                    .getResources()
                    .getString(R.string.tip_live_fabulous));
        }

        heartClicked = true;
    }

    /**
     * 展示活动列表
     */
    @Override
    public void showActivityList(List<ActivityListEntity> entities) {
        // Keeps BOBING entries, plus any entry that has both a URL and a picture; every call
        // rebuilds the list and the adapter, and the banner scrolls on its own every 3 units.
        activityList = new ArrayList<>();
        for (ActivityListEntity entity : entities) {
            if (entity.getCode() != null && entity.getCode().contains("BOBING")) {
                activityList.add(entity);
            } else if (!TextUtils.isEmpty(entity.getUrl()) && !TextUtils.isEmpty(entity.getPic())) {
                activityList.add(entity);
            }
        }

        activityAdapter = new ActivityBannerAdapter(activityList);
        activityAdapter.setOnActivityClickListener(v -> onActivityBannerClick(v));
        bannerViewActiveList.setVisibility(View.VISIBLE);
        bannerViewActiveList.setAutoScrollTime(3);

        bannerViewActiveList.setAdapter(activityAdapter);
    }

    /**
     * 展示用户进场Ui
     */
    public synchronized void showUserJoin(EventMsgIntoRoom entity) {
        // Every entry reaches this general join view, even when a guard or super entry was also
        // shown.
        vUserJoinPlus.addJoin(entity);

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false in every case after handling it, so the Handler's own handleMessage is
        // also called.
        switch (msg.what) {
            case MSG_DRAGON: {
                // The dragon event travels in msg.obj, whether sent right away or 5 s later.
                EventDragonState dragonEvent = (EventDragonState) msg.obj;
                showDragonTimer(dragonEvent);
                break;
            }
            case MSG_FESTIVAL:
                showFestivalDialog();
                break;
            case MSG_DOUBLE_ELEVEN:
                showDoubleElevenDialog();
                break;
            case MSG_FIRST_RECHARGE:
                // The delayed first-recharge offer shows through refreshLive, which skips it when
                // already added.
                refreshLive();
                break;
            case MSG_PK_POSITION:
                EventBus.getDefault()
                        .post(new RatioTitle(getPkPopupY()));
                break;
            case MSG_CLOSE:
                // Sent 200 ms after the leave message, by onClickClose for the audience and by
                // onEventFinish.
                getActivity().finish();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Dispatches every click wired in initBottomAction and bindRoomInfo; view ids not listed
        // do nothing.
        switch (view.getId()) {
            case R.id.shopEntryHost:
            case R.id.shopEntryAudience:
                showGoodsList();
                break;
            case R.id.view_live_room_frg:
            case R.id.image_activity_top:
                // Opens the first top-banner entry with its skip type and share flag parsed to
                // ints, and passes the red-envelope interceptor so RedDialog URLs open the
                // envelope instead.
                if (roomEntity != null && !DataUtils.isListEmpty(roomEntity.getBannerActivityList())) {
                    ActivityBean.ActivityListBean bean = (ActivityBean.ActivityListBean) roomEntity.getBannerActivityList().get(0);
                    Router.openWithWebMode(getActivity(), bean.getUrl(), "", com.garribex.lib.utils.StringUtils.parseIntSafe(bean.getSkipType()), com.garribex.lib.utils.StringUtils.parseIntSafe(bean.getIs_share()), "", redEnvelopeListener);
                }
                break;
            case R.id.item_wish_pic_iv:
                // Wish dialogs replace each other through activeDialog, so only one stays open.
                if (activeDialog != null) {
                    activeDialog.dismiss();
                }
                activeDialog = new WishDialog(isHost, hostId);
                activeDialog.show(getChildFragmentManager(), "WishDialog");
                MobclickAgent.onEvent(getContext(), "wishpool_click");
                break;
            case R.id.view_live_room_frg_2:
            case R.id.iv_close:
                onClickClose();
                break;
            case R.id.giftPicView:
                MobclickAgent.onEvent(getContext(), "live_room_gift_fast");
                sendQuickGift();
                break;
            case R.id.view_live_room_frg_3:
            case R.id.tv_follow:
                onClickFollow();
                break;
            case R.id.ivHostGift:
                showGameQA();
                break;
            case R.id.setting:
                // Toggles the host game stub between shown and hidden.
                viewStubHostGame.setVisibility(viewStubHostGame.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.view_live_room_frg_4:
            case R.id.iv_host_icon:
                showUserDialog();
                break;
            case R.id.view_live_room_frg_5:
                showInputDialog(null, -1);
                break;
            case R.id.view_live_room_frg_6:
                // The PK mode dialog opens only when neither a LuanDou nor a PK is running; it is
                // created once.
                if (vLuanDouController != null && !vLuanDouController.isLuanDouStarted() && !vPKControllerView.isPkRunning()) {
                    if (liveCreateView == null) {
                        liveCreateView = new LivePkModeDialog(getActivity());
                    }
                    liveCreateView.show();
                }
                break;
            case R.id.view_live_room_frg_7:
                if (hostSettingDialog == null) {
                    hostSettingDialog = new HostSettingDialog(getActivity(), hostId);
                }
                hostSettingDialog.show();
                break;
            case R.id.view_live_room_frg_8:
                if (activeDialog != null) {
                    activeDialog.dismiss();
                }
                activeDialog = new WishBuilderDialog(hostId);
                activeDialog.show(getChildFragmentManager(), "WishBuilderDialog");
                break;
            case R.id.ivChatEntry:
                MobclickAgent.onEvent(getContext(), "live_room_chat");
                showInputDialog(null, -1);
                break;
            case R.id.view_live_room_frg_9:
                showInteraction();
                break;
            case R.id.view_live_room_frg_10:
                MsgActivity.start(getActivity());
                break;
            case R.id.giftRadio:
                MobclickAgent.onEvent(getContext(), "live_room_gift_box");
                onClickSendGift();
                break;
            case R.id.view_live_room_frg_11:
                MobclickAgent.onEvent(getContext(), "live_room_share");
                shareLiveRoom();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(IndexedPublic ix) {
        // Values 1 to 3 open the wish, wish builder and add-wish dialogs through activeDialog;
        // value 4 closes the current one and sends the event's name to the gift panel path; other
        // values do nothing.
        int val = ix.index;
        switch (val) {
            case 1:
                if (activeDialog != null) {
                    activeDialog.dismiss();
                }
                activeDialog = new WishDialog(isHost, hostId);
                activeDialog.show(getChildFragmentManager(), "wishDialog");
                break;
            case 2:
                if (activeDialog != null) {
                    activeDialog.dismiss();
                }
                activeDialog = new WishBuilderDialog(hostId);
                activeDialog.show(getChildFragmentManager(), "WishBuilderDialog");
                break;
            case 3:
                if (activeDialog != null) {
                    activeDialog.dismiss();
                }
                activeDialog = new AddWishDialog(getActivity());
                activeDialog.show(getChildFragmentManager(), "AddWishDialog");
                break;
            case 4:
                if (activeDialog != null) {
                    activeDialog.dismiss();
                }
                onEventChooseGift2(new PublicString(ix.name));
                break;
        }
    }

    @OnClick
    void onClickCharmNum() {
        if (roomEntity != null) {
            LiveRoomShareRankActivity.start(getActivity(), roomEntity.getUserId());
        }
    }

    public void onClickClose() {
        // A host of a secret room gets the secret close dialog. Any other host confirms, sends the
        // leave message and posts the session stats through leaveRoom. The audience sees the
        // follow dialog when not following and the prompt is armed, and otherwise sends the leave
        // message and finishes the activity 200 ms later.
        if (isHost) {
            if (isSecretLive) {
                SecretCloseDialog.showFor(getFragmentManager(), hostId);
            } else {
                DialogUtils.showConfirm(getContext(), getString(R.string.tip_finish_live), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ImClient.getInstance().sendUserMessage(hostId, true);

                        leaveRoom();
                    }
                });
            }
        } else {
            if (hostInfoView.getFollow() == 0 && followTipShown) {
                showAttentionDialog(true);
            } else {
                ImClient.getInstance().sendUserMessage(hostId, true);
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessageDelayed(MSG_CLOSE, 200L);
                }

            }
        }
    }

    // 如果当前列表不在最下面，出现新消息后，显示文字提示
    @OnClick
    void onClickHasNewMsg() {
        // Jumps to the last message; the scroll listener then sees the bottom and hides the tag.
        lvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
    }

    // 点击看用户守护排行
    @OnClick
    void onClickProtectRanking() {
        // Each tap creates a new dialog and replaces the reference that dismissProtectRanking
        // uses.
        protectRankingDialog = NewProtectRankingDialog.newInstance(hostId);
        protectRankingDialog.showDialog(getActivity());
    }

    @OnClick
    void onClickShowRealLoveGroupFragment() {
        // The first tap adds the love-group fragment into the tv_activity container with a dismiss
        // listener that hides it; later taps show the same instance again with a fade.
        if (realLoveGroupFrg == null) {
            realLoveGroupFrg = LiveRoomRealLoveGroupFrg.newInstance(hostId, roomEntity.getNickname());
            FragmentNavigator.addFragment(realLoveGroupFrg, R.id.tv_activity, getActivity());
            realLoveGroupFrg.setDismissListener(() -> hideRealLoveGroupDialog());
        } else {
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.alpha_in, 0).show(realLoveGroupFrg).commitAllowingStateLoss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCopyNameEvent(NameHolder entity) {
        // Opens the input prefilled with "@name " so the reply addresses that user.
        showInputDialog("@" + entity.getName() + " ", -1);
    }

    private void refreshLive() {
        // Adds the first-recharge offer dialog unless it is already attached, with state loss
        // allowed, so it can run from a delayed message.
        if (firstRechargeDialog == null) {
            firstRechargeDialog = new LiveFirstRechargeDialog();
        }
        if (!firstRechargeDialog.isAdded()) {
            getChildFragmentManager().beginTransaction().add(firstRechargeDialog, "LiveFirstRechargeDialog").commitAllowingStateLoss();
        }
    }

    /**
     * The gift panel's recharge, for a user offered the first recharge, asks for the offer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndexPublic event) {
        refreshLive();
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so no event handler runs during the teardown below.
        EventBus.getDefault().unregister(this);
        if (diceGameDialog != null && diceGameDialog.getDialog() != null && diceGameDialog.getDialog().isShowing()) {
            diceGameDialog.dismiss();
        }

        if (followPresenter != null) {
            followPresenter.onDisconnected();
        }

        if (sharePresenter != null) {
            sharePresenter.onDisconnected();
        }

        if (wishPresenter != null) {
            wishPresenter.onDisconnected();
        }

        if (enterPresenter != null) {
            enterPresenter.onDisconnected();
        }

        if (msgAdapter != null) {
            msgAdapter.release();
            msgAdapter = null;
        }

        if (giftRankAdapter != null) {
            giftRankAdapter.release();
            giftRankAdapter = null;
        }

        // Clears pending close, popup and dragon messages; after this the field is null, which the
        // close paths check.
        messageHandler.removeCallbacksAndMessages(null);
        messageHandler = null;

        if (shareDialog != null) {
            if (shareDialog.isShowing()) {
                shareDialog.dismiss();
            }

            shareDialog = null;
        }

        if (festivalDialog != null && festivalDialog.isVisible()) {
            festivalDialog.dismiss();
            festivalDialog = null;
        }

        if (doubleElevenDialog != null && doubleElevenDialog.isVisible()) {
            doubleElevenDialog.dismissAllowingStateLoss();
            doubleElevenDialog = null;
        }

        if (gameQaDialog != null) {
            gameQaDialog = null;
        }

        if (attentionDialog != null) {
            attentionDialog = null;
        }

        if (helperWebDialog != null) {
            helperWebDialog = null;
        }

        if (liveCreateView != null) {
            liveCreateView = null;
        }

        if (warningDialog != null && warningDialog.isShowing()) {
            warningDialog.dismiss();
            warningDialog = null;
        }

        if (lotteryPresenter != null) {
            lotteryPresenter.cancelAll();
            lotteryPresenter = null;
        }

        if (lotteryDialog != null) {
            lotteryDialog.dismiss();
            lotteryDialog = null;
        }

        if (firstRechargeSuccessDialog != null && firstRechargeSuccessDialog.isVisible()) {
            firstRechargeSuccessDialog.dismissAllowingStateLoss();
            firstRechargeSuccessDialog = null;
        }

        if (luckyBoxDialog != null && luckyBoxDialog.isVisible()) {
            luckyBoxDialog.dismissAllowingStateLoss();
            luckyBoxDialog = null;
        }

        if (firstRechargeDialog != null && firstRechargeDialog.isVisible()) {
            firstRechargeDialog.dismissAllowingStateLoss();
            firstRechargeDialog = null;
        }

        if (tipHandler != null) {
            // Cancels the pending share-status request, so it cannot run after destruction.
            tipHandler.removeCallbacks(hideTipTask);
            tipHandler = null;
        }

        // 直播间销毁后可能守护排行界面没有取消，这里调用保证它消失
        dismissProtectRanking();

        redPacketTimer = null;

        // Clears follow dedupe state and the global IM flag set in initView.
        attentionMap.clear();

        UmengShareHelper.releaseShare(getActivity());

        AttentionModel.isSendIm = false;

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The lottery and web dialogs are dismissed with the view, before the fragment itself is
        // destroyed.
        super.onDestroyView();
        if (lotteryDialog != null) {
            lotteryDialog.dismiss();
            lotteryDialog = null;
        }

        if (webViewDialog != null) {
            webViewDialog.dismissAllowingStateLoss();
            webViewDialog = null;
        }
    }

    @Subscribe
    public void onEventChooseGift2(PublicString event) {
        // showGiftPanel toggles, so this also closes a visible panel; the text is posted sticky,
        // so a subscriber that registers later still receives it.
        onClickSendGift();

        EventBus.getDefault().postSticky(new PublicText(event.text));
    }

    /**
     * 强制结束直播
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFinish(FinishLiveEvent event) {
        // Sends the leave message, then finishes the activity 200 ms later through MSG_CLOSE, with
        // no confirmation and no stats.
        ImClient.getInstance().sendUserMessage(hostId, true);
        if (messageHandler != null) {
            messageHandler.sendEmptyMessageDelayed(MSG_CLOSE, 200L);
        }

    }

    @OnClick
    public void onFestivalClick() {
        // With an activity picture, any pending automatic double-eleven popup is cancelled and the
        // dialog opens now; without one, the festival dialog opens, if the entry allows it.
        if (!TextUtils.isEmpty(roomEntity.getActivityPic())) {
            messageHandler.removeMessages(MSG_DOUBLE_ELEVEN);
            showDoubleElevenDialog();
        } else {
            showFestivalDialog();
        }
    }

    @OnClick
    public void onMoreClick() {
        // The online-user fragment is created once; it is shown only when it is neither added nor
        // being removed, so a quick second tap does not add it twice.
        if (onlineUserFragment == null) {
            onlineUserFragment = OnlineUserFragment.newInstance(hostId);
            onlineUserFragment.setDismissListener(() -> dismissOnlineUser());
        }
        if (onlineUserFragment != null && !onlineUserFragment.isAdded() && !onlineUserFragment.isRemoving()) {//防止重叠
            onlineUserFragment.show(getChildFragmentManager(), TAG);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndexHolder holder) {
        // Dispatches by the view id carried in the event. The lottery ids stop the lottery
        // presenter, which exists only for the audience, and open the room's lottery URL in a
        // reused web dialog; the happy id opens the lipstick page.
        if (holder.getIndex() == R.id.ic_left_live_way) {
            shareLiveRoom();
        } else if (holder.getIndex() == R.id.ll_variety) {
            showInteraction();
        } else if (holder.getIndex() == R.id.ll_social) {
            showInputDialog(null, 0);
        } else if (holder.getIndex() == R.id.btn_lottery || holder.getIndex() == R.id.rb_luck) {
            lotteryPresenter.cancelLottery();
            if (webViewDialog == null) {
                webViewDialog = WebViewDialog.newInstance();
            }
            webViewDialog.showDialog(getContext(), roomEntity.getLotteryUrl());
        } else if (holder.getIndex() == R.id.ll_happy) {
            WebActivity.start(getContext(), roomEntity.getLipstickUrl(), getString(R.string.title_love_title), "", false,
                    true);
        }
    }

    @OnClick
    void onclickFollowNum() {
        // Asks for confirmation before following the host.
        DialogUtils.showConfirm(getContext(), getString(R.string.tip_follow), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onClickFollow();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isPaused) {
            isPaused = false;
        }

        ViewUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs 10 s after an audience member's room binds and asks roomPresenter for the share status.
     */
    private Runnable hideTipTask = new Runnable() {
        @Override
        public void run() {
            roomPresenter.requestShareStatus();
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Drops a PK position update that is still pending, so it does not post while stopped.
        messageHandler.removeMessages(MSG_PK_POSITION);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventIMCharmNumberMsg msg) {
        // Updates the charm text that leaveRoom later parses to compute the gain.
        setCharmNum(msg.getAnchorStar());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgCloseRoom msg) {
        // A room-close message posts the session stats, as a confirmed host close does.
        leaveRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventOneLineUser msg) {
        // The online-user event refreshes both the ranking strip and the audience count.
        updateGiftRanking(msg.getOnlineUser());
        setAudienceNum(msg.getNum());
    }

    @Subscribe
    public void onEvent(ChooseGiftEvent event) {
        // Closes the love-group fragment first, then follows the same path as IndexedPublic case
        // 4.
        hideRealLoveGroup();
        onEventChooseGift2(new PublicString(event.text));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgIntoRoom msg) {
        // A guard entry wins over a high-level one; high-level users with a car shown elsewhere
        // get no super entry, and every entry also goes to the general view.
        if (msg.isProtect()) {
            showGuardJoin(msg);
        } else if (msg.isHeightLevel() && !msg.isShowUserCar()) {
            showSuperJoin(msg);
        }
        showUserJoin(msg);
    }

    @Subscribe
    public void onEvent(RechargeStateEvent event) {
        // refreshLive runs only when the state is 2.
        if (event.getState() != 0 && event.getState() != 1 && event.getState() == 2) {
            refreshLive();
        }
    }

    @Subscribe
    public void onEvent(JoinGroupEvent event) {
        // Marks the room as joined and turns on the love-group icon without reloading the room.
        roomEntity.setJoinFlag("1");
        tvRealLoveGroup.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_real_love_group_on, 0, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgSys msg) {
        // Warnings open a dialog for the host only and never reach the chat. Control and admin
        // changes that target the logged-in user update roomEntity, whose flags later room
        // messages carry. A follow notice is shown once per sender, and all other types go to the
        // chat as system lines.
        if (TextUtils.equals(msg.getType(), MessageType.WARNING.getMsgType())) {
            if (isHost) {
                if (warningDialog == null) {
                    warningDialog = new WarningHostDialog(getContext());
                }
                warningDialog.showWarning(msg.getTitle(), msg.getContent(), msg.getTime());
            }
            return;
        }
        if (TextUtils.equals(msg.getType(), MessageType.LIVE_ROOM_CONTROL.getMsgType())
                && TextUtils.equals(msg.getUserId(), UserSession.getInstance().getUserId2())) {
            if (roomEntity != null) {
                roomEntity.setControlFlag(msg.getStatus());
            }
            return;
        }
        if (TextUtils.equals(msg.getType(), MessageType.LIVE_ROOM_ADMIN.getMsgType())
                && TextUtils.equals(msg.getUserId(), UserSession.getInstance().getUserId2())) {
            if (roomEntity != null) {
                roomEntity.setAdminFlag(msg.getStatus());
            }
            return;
        }
        if (TextUtils.equals(msg.getType(), MessageType.ATTENTION.getMsgType())) {
            // 同一用户的关注消息只显示一次
            if (attentionMap.containsKey(msg.getFromId())) {
                return;
            }
            attentionMap.put(msg.getFromId(), Boolean.TRUE);
        }
        addSysMsg(msg);
    }

    @Subscribe
    public void onEvent(GuardCancelEvent event) {
        // Only the stored guard type changes to 0; the label text stays as it is.
        roomEntity.setGuardType(0);
    }

    /** A guard just bought from the guard dialog: the entry shows the guard list, as for a guard on entry. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GuardOrderSuccessEvent event) {
        tvProtect.setText("守护榜");
    }

    @Subscribe
    public void onEvent(EventChangeWish event) {
        // A wish change reloads the whole wish list for this host.
        if (wishPresenter == null) {
            wishPresenter = new WishListPresenter(this);
        }
        wishPresenter.loadWishes(hostId);
    }

    @Subscribe
    public void onEvent(EventHostPushError event) {
        // Closes the open segment: for example, a start at 0 and an error at 60000 ms add 60000 to
        // liveDuration and leave no segment open.
        if (liveStartTime != UNSET_TIME) {
            liveDuration = liveDuration + System.currentTimeMillis() - liveStartTime;
            liveStartTime = UNSET_TIME;
        }
    }

    @Subscribe
    public void onEvent(EventHostPushStart event) {
        // Opens a segment only when none is open, so a repeated start does not reset the running
        // one.
        if (liveStartTime == UNSET_TIME) {
            liveStartTime = System.currentTimeMillis();
        }
    }

    @Subscribe
    public void onEvent(EventMsgLuckyBox box) {
        // Updates the score line only when the room loaded with a total lucky value above 0, using
        // the values from the event.
        if (roomEntity != null && roomEntity.getLuckyValueAll() > 0) {
            mTvTopActivityScore.setText(LiveApplication.getInstance().getString(R.string.live_room_top_activity_score_1, Integer.valueOf(box.getLuckyValue()), Integer.valueOf(box.getLuckyValueAll())));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgChat msg) {
        // Only live-room chat types reach the list; other chat events are ignored here.
        if (TextUtils.equals(msg.getMsgType(), MessageType.LIVE_ROOM_CHAT.getMsgType())) {
            addChatMsg(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLiveFirstReCharge msg) {
        // On first recharge, the offer dialog closes, a success dialog is parsed from the JSON
        // data when present, the user is marked as recharged, the gift button is redrawn and
        // FirstRechargeEvent is posted.
        if (firstRechargeDialog != null && firstRechargeDialog.isVisible()) {
            firstRechargeDialog.dismiss();
        }
        if (!TextUtils.isEmpty(msg.getData())) {
            showFirstRechargeSuccess(JSON.parseObject(msg.getData(), LiveFirstRechargeEntity.class));
        }
        UserSession.getInstance().getUserInfo().setIsRechange(1);
        updateGiftButtonBackground();
        EventBus.getDefault().post(new FirstRechargeEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDoubleElevenWishGift msg) {
        if (wishBannerAdapter != null && wishBannerAdapter.getData() != null) {
            // Only the first item with a matching gift id is updated, then the loop stops.
            for (SingleWishListItem item : wishBannerAdapter.getData()) {
                if (TextUtils.equals(msg.getGiftId(), item.getGiftId())) {
                    item.setNum(msg.getGiftCount());
                    wishBannerAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GoodsMsgEvent msg) {
        // Needs more than three cached chat items and sends the goods id of the fourth one (index
        // 3) with the event's value, from the logged-in user to this host.
        List<LiveChatItemEntity> list = LiveCache.getInstance().getChatItems();
        if (!DataUtils.isListEmpty(list) && list.size() > 3) {
            ImClient.getInstance().sendChatMessage(UserSession.getInstance().getUserId2(), hostId, list.get(3).getGoodsId(), msg.getValue(), 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgTopNotify notify) {
        // Type "3" goes to the system notify view and "SHOUT" to the shout view; every other type,
        // including GIFT, GUARD and "6", goes to the global view. LUCK_BOX_AWARD also opens the
        // box dialog when the award is in this room and, for the winner, raises wealth by the
        // room's total lucky value.
        if (TextUtils.equals(notify.getType(), "3")) {
            systemNotifyView.enqueueNotify(notify);
        } else if (!TextUtils.equals(notify.getType(), "GIFT") && !TextUtils.equals(notify.getType(), "GUARD")
                && !TextUtils.equals(notify.getType(), "6")) {
            if (TextUtils.equals(notify.getType(), "SHOUT")) {
                shoutNotifyView.enqueue(notify, hostId, isHost);
            } else if (TextUtils.equals(notify.getType(), "LUCK_BOX_AWARD")) {
                globalNotifyView.enqueue(notify, hostId, isHost);
                if (TextUtils.equals(notify.getAnchorId(), hostId)) {
                    showLuckyBox(notify);
                }
                if (roomEntity != null && TextUtils.equals(notify.getUserId(), UserSession.getInstance().getUserId2())) {
                    EventBus.getDefault().post(new WealthIncreaseEvent(roomEntity.getLuckyValueAll()));
                }
            } else if (TextUtils.equals(notify.getType(), "ACTIVITY_MSG")) {
                globalNotifyView.enqueue(notify, hostId, isHost);
            } else {
                globalNotifyView.enqueue(notify, hostId, isHost);
            }
        } else {
            globalNotifyView.enqueue(notify, hostId, isHost);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareResultEvent event) {
        // Only an audience member's successful share (status 1) reports the share task for this
        // host, through a presenter created on first use.
        if (!isHost && event.getStatus() == 1) {
            if (chatPresenter == null) {
                chatPresenter = new LiveRoomPresenter(this);
            }
            chatPresenter.shareTask(hostId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WealthDecreaseEvent event) {
        // For example, a wealth of "100" and an amount of 30 set formatNumber(70.0) through
        // setWealth, which also updates the open panels.
        setWealth(NumberFormatUtils.formatNumber(DataUtils.parseDoubleSafe(wealth) - event.getAmount()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WealthIncreaseEvent event) {
        setWealth(NumberFormatUtils.formatNumber(DataUtils.parseDoubleSafe(wealth) + event.getAmount()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextValue event) {
        setWealth(event.getText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveMsgEntity entity) {
        // 关注提示只保留最新一条
        if (followMsgIndex != 0 && entity.getItemType() == 2) {
            // Keeps only the newest follow prompt: with one at index 5, the new prompt removes it,
            // is appended, and its index becomes size minus 1.
            msgList.remove(followMsgIndex);
        }
        msgList.add(entity);
        if (entity.getItemType() == 2) {
            followMsgIndex = msgList.size() - 1;
        }
        msgAdapter.notifyDataSetChanged();
        scrollMsgToBottom();
    }

    /**
     * A preset message of the interaction sheet goes to the room's chat as the input's send puts
     * it, and the sheet closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TagClickEvent event) {
        if (roomEntity == null) {
            return;
        }
        ImClient.getInstance().sendRoomMessage(roomEntity.getAdminFlag(), roomEntity.getControlFlag(), roomEntity.getMedalUrl(),
                roomEntity.getTailUrl(), hostId, event.getTag());
        if (liveInteractionFrg != null) {
            liveInteractionFrg.dismissDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LotteryCueEvent event) {
        if (lotteryDialog == null) {
            lotteryDialog = new LotteryCueDialog(getContext());
        }
        lotteryDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleText event) {
        // Acts only for this host's id. Following sets the attention state, updates the lottery
        // presenter and the tracked prompt, and disables the follow-count tap; unfollowing enables
        // that tap again.
        if (event.getText().equals(hostId)) {
            if (event.isEnabled()) {
                AttentionModel.isSendIm = false;
                hostInfoView.setIsAttention(true);
                if (lotteryPresenter != null) {
                    lotteryPresenter.updateAttention(true);
                }
                // The index is checked against the list size and the item type first, because
                // trimming or removal may have moved the prompt.
                if (followMsgIndex < msgList.size() && msgList.get(followMsgIndex).getItemType() == 2) {
                    msgList.get(followMsgIndex).setAttention(true);
                }
                tvFollowNum.setClickable(false);
            } else {
                hostInfoView.setIsAttention(false);
                tvFollowNum.setClickable(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HostStreamStatusEvent event) {
        // Passes the stream status straight to the host info view.
        hostInfoView.setHostStreamStatus(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReservedEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventGameReplace event) {
        // Derives the next type from the event, stores it in the room entity and rotates the game
        // image keys, if the adapter exists.
        liveType = RotationUtils.nextLevel(event.getIsgame());
        roomEntity.setType(liveType);
        gameTypes = RotationUtils.rotateRecent(liveType);
        if (gameTypeAdapter != null) {
            gameTypeAdapter.setImageKeys(gameTypes);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsgHostChargeState event) {
        // Only the host applies charge changes: the room entity is updated, the labels are redrawn
        // and the event's message is shown.
        if (isHost) {
            roomEntity.setFee_count(event.getFee_count());
            roomEntity.setIsFee(event.getIs_fee());
            updateChargeInfo(roomEntity);
            DialogUtils.showTip(getContext(), event.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringPair event) {
        // The first value is the new secret code, the second the secret level, and both are
        // written to the room entity.
        secretCode = event.getFirst();
        roomEntity.setSecret_level(event.getSecond());
        roomEntity.setSecret(secretCode);
    }

    /*************************双人乱斗**************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLDJoinState msg) {
        // issuccess 1 marks the LuanDou as started, shows the controller and its matching state;
        // any other value only shows an error toast.
        if (msg.getIssuccess() == 1) {
            //配对成功
            vLuanDouController.setLuanDouStart(true);
            vLuanDouController.setVisibility(View.VISIBLE);
            vLuanDouController.showMatching();
        } else {
            //配对失败
            ToastUtils.showFail2(R.string.doubleSeat_error_join);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLDCancelState msg) {
        // A successful cancel hides the controller and clears the started flag, which the PK
        // invite and PK mode checks read.
        if (msg.getIssuccess() == 1) {
            vLuanDouController.setVisibility(View.GONE);
            vLuanDouController.setLuanDouStart(false);
        } else {
            ToastUtils.showFail2(R.string.doubleSeat_error_cancel);
        }
    }

    /**
     * 更新进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLDProcess msg) {
        // Progress is applied when at least one anchor is present.
        if (msg.getAnchorone() != null || msg.getAnchortwo() != null) {
            vLuanDouController.setLuandouProgress(msg);
        }
    }

    /**
     * 抢道具情况
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLDGrabDaoJu msg) {
        // Only a failed grab (isget not 1) is reported here; success arrives as
        // EventLDDaoJuSuccess.
        if (msg.getIsget() != 1) {
            ToastUtils.showFail2(R.string.mic_grab_error);
        }
    }

    /**
     * 道具抢成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLDDaoJuSuccess msg) {
        // Animates when the grab succeeded for this host, otherwise shows the failure.
        if (msg.isGrabSuccess(hostId)) {
            vLuanDouController.startDaojuAnimation(msg);
        } else {
            vLuanDouController.showDaojuFail();
        }
    }

    /**
     * 双人乱斗结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLDResult msg) {
        vLuanDouController.showResultDelayed(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventLDState msg) {
        // Every state shows the controller. State 1 plays the opening animation with this host on
        // one side and the opponent on the other; states 2 to 7 drive the item and killing stages;
        // 11 sets both idle; 12 resets. Any other value only shows the controller.
        vLuanDouController.setVisibility(View.VISIBLE);
        switch (msg.getGamestate()) {
            case 1:
                vPkStartAnimation.showPk(msg.getMySelfAnchor(hostId).getHead(), msg.getMySelfAnchor(hostId).getNickname(), msg.getOtherAnchor(hostId).getHead(), msg.getOtherAnchor(hostId).getNickname());
                vLuanDouController.updateProgress(msg);
                break;
            case 2:
                vLuanDouController.showDaojuCountdown(msg);
                break;
            case 3:
                // An item already grabbed shows the timed view when this host won it and the plain
                // failure otherwise; when nothing was grabbed, the grab countdown starts.
                if (msg.isHadGrab()) {//已经抢过道具
                    if (msg.isGrabSuccess(hostId)) {
                        vLuanDouController.showDaojuFailTimed(msg);
                    } else {
                        vLuanDouController.showDaojuFail();
                    }
                } else {
                    vLuanDouController.startDaojuCountdown(msg);
                }
                break;
            case 4:
                if (!msg.isHadGrab()) {
                    vLuanDouController.showDaojuFail();
                }
                break;
            case 5:
                vLuanDouController.showKillingCrossing(msg);
                break;
            case 6:
                vLuanDouController.showKillingStart(msg);
                break;
            case 7:
                vLuanDouController.showKillingResult(msg);
                break;
            case 11:
                vLuanDouController.showKillingIdle();
                vLuanDouController.showStartIdle();
                break;
            case 12:
                vLuanDouController.reset();
                break;

        }
    }

    /*************************PK**************************/

    /**
     * 收到邀请
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKInvite msg) {
        // While a LuanDou runs, the invite is declined over IM with its PK time and no dialog is
        // shown.
        if (vLuanDouController.isLuanDouStarted()) {
            // 乱斗中直接拒绝
            ImClient.getInstance().getStateHolder().replyPkInvite(hostId, msg.getFromId(), false, msg.getPkTime());
            return;
        }

        PkInviteDialog pkInviteDialog = PkInviteDialog.newInstance();
        if (pkInviteDialogs == null) {
            pkInviteDialogs = new ArrayList<>();
        }
        // The dialog is shown, then recorded, so dismissPkInvites can close it when a PK starts.
        pkInviteDialog.show(getContext(), msg.getFromHead(), msg.getFromNickName(), msg.getFromId(), msg.getGrading(), msg.getPkTime());
        pkInviteDialogs.add(pkInviteDialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKReply msg) {
        // Every reply event shows the offline toast, whatever its content.
        ToastUtils.showFail2(R.string.pk_reply_state_offline);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKBusy msg) {
        // Only state 1 shows the busy toast.
        if (msg.getStates() == 1) {
            ToastUtils.showFail2(R.string.pk_reply_state_busy);
        }
    }

    /**
     * 开始pk
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKJoin msg) {
        Log.d(TAG, "开始pk2");
        // Closes pending invites, shows the controller, and posts the Y under the room number with
        // the opponent's room number, play and push URLs and game id.
        dismissPkInvites();
        vPKControllerView.setVisibility(View.VISIBLE);
        vPKControllerView.onPkJoin(msg);

        EventBus.getDefault().post(new LabeledLink(getTipY(), msg.getFromRoomNo(), msg.getPlayUrl(),
                msg.getPushUrl(), msg.getGameId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKUserJoin msg) {
        // A viewer joining a PK posts the play URL and, one second later, the popup position.
        vPKControllerView.setVisibility(View.VISIBLE);
        vPKControllerView.onPkUserJoin(msg);

        postPlayUrl(msg.getPlayUrl());
    }

    /**
     * 收到状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKState msg) {
        // Status 4 is ignored; any other status posts an empty play URL with the position update,
        // then applies the state.
        if (msg.getStatus() == 4) {
            return;
        }

        postPlayUrl("");
        vPKControllerView.setPKState(msg);
        vPKControllerView.setVisibility(View.VISIBLE);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKUserRank msg) {
        // Passes the ranking straight to the PK controller, as the handlers below do with their
        // events.
        vPKControllerView.onPkUserRank(msg);
    }

    /**
     * pk进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKGift msg) {
        vPKControllerView.updatePkProgress(msg);
    }

    /**
     * pk结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKResult msg) {
        vPKControllerView.handlePkResult(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPKContinue msg) {
        vPKControllerView.setPkContinue(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPkGetSeat msg) {
        vPKControllerView.showGetSeat(msg);
    }

    /**
     * 下发药水
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSendPica msg) {
        Log.d(TAG, "下发药水=" + msg.getGiftImg());
        // The picture is updated only in the audience layout, but giftId changes for both roles;
        // the id must be a decimal integer, or Integer.parseInt throws.
        if (giftPicView != null) {
            giftPicView.setQiniuImageUrl(msg.getGiftImg());
        }

        giftId = Integer.parseInt(msg.getGiftId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBang msg) {
        // Same update as EventSendPica; here the id is parsed before the picture is set.
        giftId = Integer.parseInt(msg.getGiftId());
        if (giftPicView != null) {
            giftPicView.setQiniuImageUrl(msg.getGiftImg());
        }
    }

    /**
     * 清晰度修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntHolder code) {
        // The clarity setting changed; the label is read again from preferences.
        updateClarityText();
    }

    /**
     * 红包倒计时
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRedPacketState msg) {
        // Only events for this host are handled. State 1 runs the countdown here, hidden while the
        // envelope dialog is open, and hands it off through onRedPacketFinish; state 2 hides it
        // and hands the event's time straight to the outside timer; state 3 hides it and ends the
        // outside countdown.
        if (!TextUtils.equals(hostId, msg.getFuuid())) {
            return;
        }

        switch (msg.getState()) {
            //开始倒计时
            case 1:
                liveRoomRedEnvelopeCountdownTime.setVisibility(redEnvelopeShowing ? View.INVISIBLE : View.VISIBLE);
                liveRoomRedEnvelopeCountdownTime.startCountdown(msg.getTime() * 1000L, () -> onRedPacketFinish(msg));
                break;
            case 2:
                liveRoomRedEnvelopeCountdownTime.setVisibility(View.GONE);
                if (redPacketTimer != null) {
                    redPacketTimer.startCountdown(msg.getFuuid(), msg.getTime() * 1000L, msg.getGameid());
                }
                break;
            //关闭倒计时
            case 3:
                liveRoomRedEnvelopeCountdownTime.setVisibility(View.GONE);
                if (redPacketTimer != null) {
                    redPacketTimer.onCountdownEnd();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventWishPool msg) {
        // Passes the wish pool event to its view.
        wishPoolView.setEvent(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventAnchorShoppingCarState msg) {
        // 需要展示购物车
        if (AppConfigUtils.isShopEnabled()) {
            // Same badge rules as bindWishAndShop, but here the audience entry shows for any
            // positive count, and an open goods dialog is refreshed afterwards.
            if (isHost) {
                ImageView mIvAnchorMall = shopEntryHost.findViewById(R.id.iv_anchor_mall2);
                mIvAnchorMall.setImageResource(msg.getShopNum() != 0 ? R.drawable.icon_user_live_shop : R.drawable.icon_active_no_shop);

                TextView mTvAnchorMall = shopEntryHost.findViewById(R.id.mTvAnchorMall);
                mTvAnchorMall.setText(String.valueOf(msg.getShopNum()));
                shopEntryHost.findViewById(R.id.mTvAnchorMall).setVisibility(msg.getShopNum() == 0 ? View.GONE : View.VISIBLE);
            } else {
                shopEntryAudience.setVisibility(msg.getShopNum() > 0 ? View.VISIBLE : View.GONE);
                ImageView mIvAnchorMall = shopEntryAudience.findViewById(R.id.iv_anchor_mall);
                mIvAnchorMall.setImageResource(msg.getShopNum() != 0 ? R.drawable.icon_user_live_shop : R.drawable.icon_active_no_shop);
                TextView mTvAnchorMall = shopEntryAudience.findViewById(R.id.mTvAnchorMall);
                mTvAnchorMall.setText(String.valueOf(msg.getShopNum()));
                shopEntryAudience.findViewById(R.id.mTvAnchorMall).setVisibility(msg.getShopNum() == 0 ? View.GONE : View.VISIBLE);
            }
            refreshGoodsDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDragonState msg) {
        // Drops any pending timer start, so a newer dragon event replaces an older one.
        messageHandler.removeMessages(MSG_DRAGON);

        // The first link ("1") shows the static text for 5 s before the countdown starts; any
        // later link starts the countdown right away through the same message.
        boolean isFirst = TextUtils.equals("1", msg.getCount());

        if (isFirst) {
            // 先展示5秒，再开始倒计时
            mTvDragonTimer.setVisibility(View.VISIBLE);
            shoutNotifyView.setVisibility(View.GONE);

            String text = String.format(getString(R.string.live_dragon_timer), msg.getNickname(), msg.getCount(), Integer.valueOf(msg.getTime()));
            SpannableStringBuilder span = SpanTextBuilder.createColorAndSizeSpan(LiveApplication.getInstance(), text, com.tencent.qcloud.tim.uikit.R.color.white, text.length() - String.valueOf(msg.getTime()).length() - 1, text.length() - 1, 18.0F);

            mTvDragonTimer.setText(span);

            messageHandler.sendMessageDelayed(messageHandler.obtainMessage(MSG_DRAGON, msg), 5000L);
        } else {
            messageHandler.sendMessage(messageHandler.obtainMessage(MSG_DRAGON, msg));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IgnoredEvent event) {
    }
}
