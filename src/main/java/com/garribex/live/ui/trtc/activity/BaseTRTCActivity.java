/*
 * Base screen for a one-to-one call. It inflates a subclass layout into the shared call frame,
 * shows the other user's profile, and hosts the gift panels, the activity banner and the recharge
 * dialogs. TrtcPresenter does the network work and answers through the TrtcView callbacks. Gift,
 * panel and error events arrive over EventBus only between onStart and onStop, and IM messages
 * arrive through a listener held from onCreate to onDestroy. targetUserId is set only by
 * setupCallerUser or setupCalleeUser, and it addresses every gift order, chat message, report and
 * activity request. Gift chat messages use business id "14" in both directions, and each one sent
 * or received is reposted locally as an EventIMGiftMsg.
 */
package com.garribex.live.ui.trtc.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.android.liveim.event.EventIMError;
import com.android.liveim.event.EventIMGiftMsg;
import com.android.liveim.event.EventLivePause;
import com.android.liveim.event.EventReconnectSocketIM;
import com.garribex.lib.base.BaseActivity;
import com.garribex.lib.base.config.DialogUtils;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.utils.logger.LogUtils;
import com.garribex.lib.widget.banner.BannerView;
import com.garribex.live.LiveApplication;
import com.garribex.live.adapter3.ActivityBannerAdapter;
import com.garribex.live.dicegame.event.EmptyModelK;
import com.garribex.live.event.CountHolder;
import com.garribex.live.service.GiftService;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity;
import com.garribex.live.ui.home.activity.AccountDialogActivity;
import com.garribex.live.ui.home.dialog.TipDialog;
import com.garribex.live.ui.home.entity.TrtcFeeEntity;
import com.garribex.live.ui.live.dialog.ReportDialog;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.ui.live.entity.SocialActiveEntity;
import com.garribex.live.ui.live.view.GiftCallback;
import com.garribex.live.ui.luckybag.dialog.GetLuckyBagCardDialog;
import com.garribex.live.ui.luckybag.dialog.SendLuckyBagDialog;
import com.garribex.live.ui.mine.AccountActivity;
import com.garribex.live.ui.trtc.event.GiftHolder;
import com.garribex.live.ui.trtc.event.GiftItem;
import com.garribex.live.ui.trtc.event.StringHolder;
import com.garribex.live.ui.trtc.event.StringWrapper;
import com.garribex.live.ui.trtc.presenter.TrtcPresenter;
import com.garribex.live.ui.trtc.presenter.TrtcViewActionsKt;
import com.garribex.live.ui.trtc.entity.GenerateTRTCEntity;
import com.garribex.live.ui.trtc.fragment.TRTCDrawGiftFragment;
import com.garribex.live.ui.trtc.fragment.TRTCGiftFrg;
import com.garribex.live.ui.trtc.fragment.TRTCGiftVpFrg;
import com.garribex.live.ui.user.entity.ActivityListEntity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.FragmentNavigator;
import com.garribex.live.utils.gift.GiftManager;
import com.garribex.live.widget.QiniuDraweeView;
import com.garribex.live.widget.dialog.CommonDialog;
import com.garribex.live.widget.dialog.RechargeDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.helper.CustomAccostMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.ISendChatMessageCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ExtendEntity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通话页基类
 *
 */
public class BaseTRTCActivity extends BaseActivity implements GiftCallback, TrtcPresenter.TrtcView, View.OnClickListener {
    private static String TAG = BaseTRTCActivity.class.getSimpleName();

    /**
     * Created in initContent after the views exist. Code paths that can run early check it for
     * null before use.
     */
    public TrtcPresenter trtcPresenter;

    /**
     * Null until a setup method runs. It filters incoming IM messages and is passed to the gift
     * fragments, reports and presenter calls.
     */
    protected String targetUserId;
    /**
     * True when the user passed in is the caller (setupCallerUser), false when it is the callee.
     */
    protected boolean isInitiator;

    private View placeholderView;
    protected LinearLayout topLayout;
    protected LinearLayout bottomLayout;
    private QiniuDraweeView avatarView;
    private TextView nameView;
    private TextView ageView;
    protected TextView goldView;
    private TextView matchRuleView;

    private BannerView bannerView;
    private ImageView imLeftTopIcon;

    /**
     * URL for the top-left activity icon, taken from the entry whose position is IM_LEFT_TOP. The
     * icon click does nothing while it is blank.
     */
    private String imLeftTopUrl;

    private ActivityBannerAdapter activityAdapter;
    private List<ActivityListEntity> activityList;

    private TipDialog matchRuleDialog;

    private TRTCDrawGiftFragment drawGiftFragment;
    private TRTCGiftVpFrg giftVpFragment;
    private TRTCGiftFrg giftFragment;

    protected RechargeDialog rechargeDialog;
    private AlertDialog insufficientBalanceDialog;
    /**
     * Passed to the draw-gift fragment when it is created or updated. It is replaced by
     * applyFlowNo whenever a StringWrapper event arrives.
     */
    private String bizTag = "";
    /**
     * Written by onTrtcGenerated. The gift and dice paths instead read the flow number from
     * TRTCAVCallImpl into same-named locals.
     */
    protected String flowNo;

    /**
     * Views found before the stub is inflated belong to the activity_trtc frame. The top-left icon
     * and the banner are looked up after inflation, so they may live in either the frame or the
     * subclass layout.
     */
    private void initViews() {
        ViewStub vs = findViewById(R.id.act_base_content_view_stub);

        placeholderView = findViewById(R.id.trtc_placeholder);

        // The layout must be set before inflate() is called. It comes from the subclass override
        // of getLayoutResId.
        vs.setLayoutResource(getLayoutResId());
        topLayout = findViewById(R.id.top_layout);
        bottomLayout = findViewById(R.id.layout_action);
        placeholderView.setVisibility(View.GONE);

        avatarView = findViewById(R.id.iv_show_head);

        nameView = findViewById(R.id.tv_user_name);
        ageView = findViewById(R.id.tv_user_age);
        goldView = findViewById(R.id.num_coin_trtc);

        TextView reportView = findViewById(R.id.report);//举报
        matchRuleView = findViewById(R.id.match_rule);//匹配规则

        ImageView accountView = findViewById(R.id.img_coin);// 账户
        reportView.setOnClickListener(this);
        matchRuleView.setOnClickListener(this);
        accountView.setOnClickListener(this);


        contentView = vs.inflate();

        imLeftTopIcon = findViewById(R.id.iv_left_top_active);
        bannerView = findViewById(R.id.trtc_banner);


        imLeftTopIcon.setOnClickListener(this);
        findViewById(R.id.iv_gift).setOnClickListener(this);
    }

    /**
     * Subclasses supply the call layout that initViews inflates into the content stub.
     */
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    /**
     * Removes the draw panel only while it is attached. The reference is kept, so a later
     * showDrawGift updates and re-shows the same instance.
     */
    private void closeDrawGiftFragment() {
        if (drawGiftFragment != null && drawGiftFragment.isAdded()) {
            FragmentNavigator.removeFragment(drawGiftFragment, this);
        }
    }

    /**
     * A CountHolder(0) is posted whenever the gift pager is closed, pairing with the
     * CountHolder(1) posted when it opens.
     */
    private void closeGiftVpFragment() {
        FragmentNavigator.removeFragment(giftVpFragment, this);
        EventBus.getDefault().post(new CountHolder(0));
    }

    /**
     * Each call builds a new gift fragment for the current target and replaces whatever is in the
     * gift container. It then asks the presenter for the activity list that fills the banner in
     * onActivityList.
     */
    private void showGiftFragment() {
        giftFragment = TRTCGiftFrg.newInstance(targetUserId);
        FragmentNavigator.replaceFragment(
                giftFragment,
                R.id.trtc_gift_container,
                this);
        if (trtcPresenter != null) {
            trtcPresenter.loadActivityList("0", targetUserId);
        }
    }

    private void initChatManager() {
        GroupChatManagerKit.getInstance();
    }

    private void createPresenter() {
        trtcPresenter = new TrtcPresenter(this);
    }

    /**
     * setContentView has to come first because initViews looks up views in activity_trtc. The
     * presenter is created last, so callbacks can only arrive once the views are bound.
     */
    private void initContent() {
        setContentView(R.layout.activity_trtc);
        initViews();

        initChatManager();
        createPresenter();
    }

    private void setTargetUser(String userId, boolean isHost) {
        targetUserId = userId;
        isInitiator = isHost;
    }

    /**
     * The gift pager is always removed first so the two panels do not share the action container.
     * The first call adds a new draw fragment. Later calls push the new gifts, flow and bizTag
     * into the existing one and show it with the bottom-in animation.
     */
    private void showDrawGift(List<GiftEntity> gifts, String flow) {
        FragmentNavigator.removeFragment(giftVpFragment, this);

        if (drawGiftFragment == null) {
            drawGiftFragment = TRTCDrawGiftFragment.newInstance(
                    gifts, flow, bizTag
            );
            drawGiftFragment.setDialogCallback(this);
            //通话中默认设置ID
            drawGiftFragment.setRoomId(targetUserId);
            FragmentNavigator.addFragment(
                    drawGiftFragment,
                    R.id.trtc_action_container,
                    this);
        } else {
            drawGiftFragment.updateGifts(flow, bizTag, gifts);
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.bottom_in, 0)
                    .show(drawGiftFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Queries the IM SDK only when the model has no age. On success it writes the nickname, avatar
     * and gender into the model in place; of the views, only the age text is set here. Errors are
     * ignored.
     */
    private void loadUserInfo(UserModel userModel) {
        if (userModel != null && TextUtils.isEmpty(userModel.age)) {
            List<String> userIDList = new ArrayList<>();
            userIDList.add(userModel.userId);
            V2TIMManager.getInstance().getUsersInfo(
                    userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                        @Override
                        public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                            if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) {
                                TUIKitLog.e(TAG, "getUserInfoByUserId failed, v2TIMUserFullInfos is empty");
                                return;
                            }

                            V2TIMUserFullInfo userFullInfo = v2TIMUserFullInfos.get(0);
                            userModel.userName = userFullInfo.getNickName();
                            userModel.userAvatar = userFullInfo.getFaceUrl();
                            // IM gender 2 becomes "1" and any other value becomes "0". For
                            // example, 1 maps to "0".
                            userModel.gender = userFullInfo.getGender() == 2 ? "1" : "0";

                            ExtendEntity extendEntity = TUIKitUtils.getCustomInfo(userFullInfo.getCustomInfo());
                            if (extendEntity != null) {
                                String age = extendEntity.getAge();
                                ageView.setText(age);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMessage) {

                        }
                    }
            );
        }
    }

    private void onRechargeTipClick(View view) {
        AccountDialogActivity.start(context);
    }

    private void onRechargeBannerClick(View view) {
        AccountDialogActivity.start(context);
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * The clicked entity comes from the view tag. A non-empty URL opens the web page. Otherwise, a
     * code containing XIN_CHUN opens the lucky-bag dialog, but only when a target user is set.
     */
    private void onActivityItemClick(View view) {
        ActivityListEntity entity = (ActivityListEntity) view.getTag();
        if (!TextUtils.isEmpty(entity.getUrl())) {
            WebActivity.startWithCloseOption(
                    context,
                    entity.getUrl(),
                    "",
                    "",
                    true,
                    true,
                    true
            );
        } else if (entity.getCode() != null && entity.getCode().contains("XIN_CHUN") && StringUtils.isNotBlank(targetUserId)) {
            SendLuckyBagDialog.newInstance(
                    getSupportFragmentManager(),
                    entity.getPrice(),
                    new SendLuckyBagDialog.OnLuckyBagActionListener() {
                        @Override
                        public void onRuleClick() {
                            WebActivity.start(context, "https://ops.example/static/newYear/rule", "新春活动", "", false, true);
                        }

                        @Override
                        public void onConfirm(int count) {
                            // The count chosen in the dialog is sent to the presenter as a dice
                            // game against the target. The result returns through
                            // onDiceGameResult.
                            if (trtcPresenter != null) {
                                trtcPresenter.playDiceGame(targetUserId, count);
                            }
                        }
                    }
            );
        }
    }

    private void onRechargeGiftConfirm(DialogInterface dialog, int which) {
        MobclickAgent.onEvent(getApplicationContext(), "live_room_recharge_by_gift");
        AccountActivity.launch(this);
    }

    private void onRechargeRecommendClick(View view) {
        AccountDialogActivity.start(context);
    }

    /**
     * Builds a C2C custom message to targetUserId whose payload is the gift serialized as JSON
     * under the given business type.
     */
    private void sendGiftMessage(GiftEntity entity, String businessType) {
        final ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(targetUserId);

        final MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(businessType, JSON.toJSON(entity));

        ChatManagerKit.sendMessage(
                messageInfo,
                chatInfo,
                new ISendChatMessageCallback() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // The view is only used as a main-thread handler. The wealth reload runs
                        // 80 ms after a successful send.
                        if (matchRuleView != null) {
                            matchRuleView.postDelayed(
                                    () ->
                                            refreshWealth(),
                                    80);
                        }
                        /*
                         * 发送礼物成功后发送'已发送'事件
                         */
                        EventIMGiftMsg msg = new EventIMGiftMsg();
                        // The sender's own avatar and nickname fill the same event that
                        // imEventListener builds for incoming gifts, so subscribers see sent and
                        // received gifts alike.
                        msg.setHead(UserSession.getInstance().getUserInfo().getFaceUrl());
                        msg.setFromId(messageInfo.getFromUser());
                        msg.setNickname(UserSession.getInstance().getUserInfo().getNickname());
                        msg.setPackageVersion(entity.getPackageVersion());
                        msg.setGiftJson(entity.getGiftDrawJson());
                        msg.setGoodsId(entity.getGoodsId());
                        msg.setGoodsCount(entity.getGoodsNum());
                        EventBus.getDefault().post(msg);
                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        // This one SDK error text is replaced by a localized message. Any other
                        // error text is shown as-is.
                        if ("packet in queue but no available channel to send".equals(errInfo)) {
                            ToastUtils.showFail(R.string.message_sent_failed);
                        } else {
                            ToastUtils.showFail(errInfo);
                        }
                    }

                    private void refreshWealth() {
                        trtcPresenter.loadImWealth();
                    }
                }
        );
    }

    /**
     * Stores the tag for the draw-gift panel and pushes it into the gift pager only if the pager
     * is on screen at that moment.
     */
    private void applyFlowNo(String tag) {
        bizTag = tag;

        if (giftVpFragment != null && giftVpFragment.isVisible()) {
            giftVpFragment.setCoinNum(tag);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContent();

        TUIKit.addIMEventListener(imEventListener);

        // Starts a gift sync only when the local gift list is empty, so an already filled list is
        // not fetched again on every call screen.
        GiftManager giftManager = GiftManager.getInstance(LiveApplication.getInstance()
                .getApplicationContext());
        if (giftManager.isGiftListEmpty()) {
            GiftService.startGiftSync(getApplicationContext(), new Intent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the addIMEventListener call in onCreate, so the listener does not outlive the
        // screen.
        TUIKit.removeIMEventListener(imEventListener);

        if (giftVpFragment != null) {
            giftVpFragment = null;
        }

        if (giftFragment != null) {
            giftFragment = null;
        }

        // Only a dialog still on screen is dismissed. An earlier one that was already closed is
        // left alone.
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
    }

    /**
     * Handles only custom-element messages from the current target. The element bytes are parsed
     * as a CustomAccostMessage, and its entity string is parsed again as a GiftEntity. Business id
     * "14" is reposted as an EventIMGiftMsg; any other id is only logged. Parse failures are
     * caught and logged, so bad JSON never reaches the UI.
     */
    private IMEventListener imEventListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            if (msg == null ||
                    !msg.getSender().equals(targetUserId)) {
                return;
            }

            V2TIMCustomElem customElem = msg.getCustomElem();
            if (customElem == null) {
                return;
            }

            try {
                CustomAccostMessage data = JSON.parseObject(
                        new String(customElem.getData()), CustomAccostMessage.class
                );
                if (data == null) {
                    return;
                }

                GiftEntity imGiftEntity = JSON.parseObject(
                        data.entity, GiftEntity.class
                );

                LogUtils.log("onNewMessage", "data: " + data);
                if ("14".equals(data.businessID)) {
                    EventIMGiftMsg imGiftMsg = new EventIMGiftMsg();
                    imGiftMsg.setHead(msg.getFaceUrl());
                    imGiftMsg.setFromId(msg.getSender());
                    imGiftMsg.setNickname(msg.getNickName());
                    imGiftMsg.setPackageVersion(imGiftEntity.getPackageVersion());
                    imGiftMsg.setGiftJson(imGiftEntity.getGiftDrawJson());
                    imGiftMsg.setGoodsId(imGiftEntity.getGoodsId());
                    imGiftMsg.setGoodsCount(imGiftEntity.getGoodsNum());
                    EventBus.getDefault().post(imGiftMsg);
                }
            } catch (Exception e) {
                LogUtils.log("onNewMessage", "invalid json: " + e.getMessage());
            }
        }
    };

    /**
     * Opens or closes the gift pager in non-diamond mode, while the gift icon click uses diamond
     * mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringHolder holder) {
        showGiftVp(false);
    }

    /**
     * No thread mode is set, so EventBus delivers this on the posting thread. A count of -1 marks
     * the gift as coming from the package, and any other count leaves the goods source empty.
     * Exactly one item is ordered from the target, using the flow number of the current call.
     */
    @Subscribe
    public void onMessageSendGitOnTRTCEvent(GiftItem entity) {
        String flowNo = TRTCAVCallImpl.sharedInstance(this).getFlowNo();
        String goodsSource = "";

        if (-1 == entity.getCount()) {
            goodsSource = "PACKAGE";
        }

        trtcPresenter.createSocialOrderWithGift(
                UserSession.getInstance().getUserInfo().getUserId(),
                targetUserId,
                entity.getText(),
                flowNo,
                goodsSource,
                entity.getGift(),
                1,
                true,
                false);
    }

    /**
     * Sends the held gift as a business "14" chat message, the same id that incoming gifts are
     * matched against.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageTRTCEvent(GiftHolder holder) {
        sendGiftMessage(holder.getGift(), "14");
    }

    /**
     * Any showing recharge dialog is replaced by a new one whose recharge button opens the account
     * dialog. Without the dismissal, stacked dialogs would pile up.
     */
    @Subscribe
    public void onRecommendEvent(EmptyModelK holder) {
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }

        rechargeDialog = new RechargeDialog(context).setOnRechargeClickListener(this::onRechargeRecommendClick);
        rechargeDialog.show();
    }


    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new EventLivePause(true));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both stop events are posted while still registered, just before unregistering.
        EventBus.getDefault().post(new EventReconnectSocketIM());
        EventBus.getDefault().post(new EventLivePause(false));
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the caller as the target and marks it as the initiating side. It then builds the gift
     * panel, shows the profile known so far, and fetches missing details from IM.
     */
    protected void setupCallerUser(UserModel caller) {
        setTargetUser(caller.userId, true);
        showGiftFragment();
        bindUserInfo(caller);
        loadUserInfo(caller);
    }

    protected void setupCalleeUser(UserModel callee) {
        setTargetUser(callee.userId, false);
        showGiftFragment();
        bindUserInfo(callee);
        loadUserInfo(callee);
    }

    /**
     * Gender is read as a string in the same "1"/"0" form that loadUserInfo writes.
     */
    protected void bindUserInfo(UserModel model) {
        avatarView.setQiniuImageUrl(model.userAvatar);
        nameView.setText(model.userName);
        ageView.setText(model.age);
        ageView.setSelected(UserSession.isFemaleGender(model.gender));
    }

    /**
     * Acts as a toggle. The first call adds the pager and posts CountHolder(1). After that, a
     * visible pager is closed (posting CountHolder(0)), and a hidden one gets the new mode and is
     * shown again with CountHolder(1).
     */
    public void showGiftVp(boolean isDiamond) {
        if (giftVpFragment == null) {
            giftVpFragment = TRTCGiftVpFrg.newInstance(targetUserId);
            giftVpFragment.setGiftPanelListener(this);
            giftVpFragment.setDiamondMode(isDiamond);

            FragmentNavigator.addFragment(
                    giftVpFragment,
                    R.id.trtc_action_container,
                    this);
            AnimationUtils.loadAnimation(
                    getApplicationContext(),
                    R.anim.bottom_in);
            EventBus.getDefault().post(new CountHolder(1));
        } else {
            if (giftVpFragment.isVisible()) {
                closeGiftVpFragment();

            } else {
                giftVpFragment.setDiamondMode(isDiamond);
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.bottom_in, 0)
                        .show(giftVpFragment)
                        .commitAllowingStateLoss();
                EventBus.getDefault().post(new CountHolder(1));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report:
                ReportDialog reportDialog = new ReportDialog(
                        this,
                        1
                );
                reportDialog.setTargetId(targetUserId);
                reportDialog.show();
                break;
            case R.id.match_rule:
                // The tip dialog is created once and reused. It is only shown when not already
                // visible, so repeated taps do not add it twice.
                if (matchRuleDialog == null) {
                    matchRuleDialog = new TipDialog();
                }
                if (!matchRuleDialog.isVisible()) {
                    matchRuleDialog.showInTransaction(getSupportFragmentManager(), "mMatchRuleDialog");
                }
                break;
            case R.id.iv_left_top_active:
                if (StringUtils.isNotBlank(imLeftTopUrl)) {
                    WebActivity.start(
                            context, imLeftTopUrl, "",
                            "", true, true
                    );
                }
                break;
            case R.id.iv_gift:
                showGiftVp(true);
                break;
            case R.id.img_coin:
                AccountActivity.launch(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSocialActive(SocialActiveEntity result) {
        TrtcViewActionsKt.showSocialActive(this, result);
    }

    /**
     * Rebuilds the banner list on each call. XIN_CHUN entries are always kept. The IM_LEFT_TOP
     * entry only drives the top-left icon and is kept only if it is also XIN_CHUN. Any other entry
     * needs both a URL and a picture. For example, [XIN_CHUN without a picture, IM_LEFT_TOP, plain
     * entry with URL and picture] gives two banner items plus the icon.
     */
    @Override
    public void onActivityList(List<ActivityListEntity> list) {
        activityList = new ArrayList<>();

        for (ActivityListEntity entity : list) {
            boolean isXinChun = entity.getCode() != null && entity.getCode().contains("XIN_CHUN");
            if (isXinChun) {
                activityList.add(entity);
            }

            if (TextUtils.equals("IM_LEFT_TOP", entity.getPosition())) {
                imLeftTopIcon.setVisibility(View.VISIBLE);
                imLeftTopUrl = entity.getUrl();
            } else if (!isXinChun && !TextUtils.isEmpty(entity.getUrl()) && !TextUtils.isEmpty(entity.getPic())) {
                activityList.add(entity);
            }
        }

        activityAdapter = new ActivityBannerAdapter(activityList);
        activityAdapter.setOnActivityClickListener(this::onActivityItemClick);

        // The banner is shown even when the rebuilt list is empty.
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setAutoScrollTime(3);
        bannerView.setAdapter(activityAdapter);
    }

    @Override
    public void onTrtcFee(TrtcFeeEntity fee) {
        TrtcViewActionsKt.showTrtcFee(this, fee);
    }

    /**
     * A non-draw result closes both gift panels, including the pager, which posts CountHolder(0).
     */
    @Override
    public void onGiftsLoaded(boolean isDraw, List<GiftEntity> gifts, String flowNo) {
        if (isDraw) {
            showDrawGift(gifts, flowNo);
        } else {
            closeDrawGiftFragment();
            closeGiftVpFragment();
        }
    }

    /**
     * Replaces any showing recharge dialog. Unlike the recommend dialog, cancelling this one
     * finishes the activity.
     */
    @Override
    public void onInsufficientWealth() {
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
        rechargeDialog = new RechargeDialog(context)
                .setOnRechargeClickListener(this::onRechargeBannerClick)
                .setOnCancelClickListener(this::onCancelClick);
        rechargeDialog.show();
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so the user must pick cancel or
     * recharge. Recharge logs an analytics event before opening the account screen.
     */
    @Override
    public void onSocialLimitReached() {
        if (insufficientBalanceDialog != null && insufficientBalanceDialog.isShowing()) {
            insufficientBalanceDialog.dismiss();
        }

        insufficientBalanceDialog = DialogUtils.showWithCancel(
                this,
                getString(R.string.balance_not_enough_message),
                "取消",
                "充值",
                this::onRechargeGiftConfirm);
        insufficientBalanceDialog.setCancelable(false);
    }


    @Override
    public void onSelfWealthChecked(boolean isAccost) {
        TrtcViewActionsKt.setSelfWealthChecked(this, isAccost);
    }

    @Override
    public void onOtherWealthChecked(boolean isAccost) {
        TrtcViewActionsKt.setOtherWealthChecked(this, isAccost);
    }

    @Override
    public void onSufficientWealth() {
        TrtcViewActionsKt.resetView(this);
    }

    /**
     * Cards are shown one dialog each, and only while the activity is not finishing or destroyed.
     * Each won item becomes a package-source social order to the target, for the item's own count,
     * under the current call's flow number.
     */
    @Override
    public void onDiceGameResult(DiceGameResultEntity entity) {
        if (entity == null) {
            return;
        }

        if (!DataUtils.isListEmpty(entity.getCardList()) && !isFinishing() && !isDestroyed()) {
            for (DiceGameResultEntity.ItemListBean itemListBean : entity.getCardList()) {
                GetLuckyBagCardDialog.showCard(this, itemListBean);
            }
        }

        if (!DataUtils.isListEmpty(entity.getItemList())) {

            // Returns before any order is placed when there is no presenter, though the card
            // dialogs above may already have been shown.
            if (trtcPresenter == null) {
                return;
            }

            String flowNo = TRTCAVCallImpl.sharedInstance(this).getFlowNo();

            for (DiceGameResultEntity.ItemListBean itemListBean : entity.getItemList()) {
                GiftEntity giftEntity = new GiftEntity();
                giftEntity.setPackageVersion(itemListBean.getPackageVersion());
                giftEntity.setGoodsId(itemListBean.getGoodsId());
                giftEntity.setImgUrl(itemListBean.getImgUrl());
                giftEntity.setGoodsName(itemListBean.getGoodsName());
                giftEntity.setName(itemListBean.getGoodsName());
                giftEntity.setGoodsNum(itemListBean.getGoodsCount());
                giftEntity.setGoodsSource("PACKAGE");

                trtcPresenter.createSocialOrder(UserSession.getInstance().getUserInfo().getUserId(),
                        targetUserId,
                        itemListBean.getGoodsId(),
                        flowNo,
                        "PACKAGE",
                        giftEntity,
                        itemListBean.getGoodsCount(),
                        true);
            }
        }
    }

    @Override
    public void onTrtcGenerated(GenerateTRTCEntity result) {
        // The flow number is stored even when the response reports an error. Only the LACK_BALANCE
        // error type brings up the recharge prompt.
        flowNo = result.getFlowNo();
        if (!TextUtils.isEmpty(result.getErrorType()) && result.getErrorType().equals("LACK_BALANCE")) {
            CommonDialog dialog = new CommonDialog(context);
            dialog.setTitleText("温馨提示")
                    .setContentText(getString(R.string.pay_banlance))
                    .setDefineTextWithListener("前往充值", this::onRechargeTipClick)
                    .setShowCancelButton(true).show();
        }
    }

    /**
     * The wrapped value goes to applyFlowNo, which stores it as bizTag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringWrapper event) {
        applyFlowNo(event.getValue());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventIMError event) {
        // IM error code 20020 brings up the same non-cancelable balance dialog as the presenter's
        // social-limit callback. Other codes are ignored here.
        if (event.getCode() == 20020) {
            onSocialLimitReached();
        }
    }
}
