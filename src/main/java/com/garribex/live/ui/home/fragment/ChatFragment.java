package com.garribex.live.ui.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.liveim.event.EventMarkRead;
import com.android.liveim.utils.ImUserUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.config.ClickThrottle;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.lib.utils.StringUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.banner.BannerView;
import com.garribex.live.LiveApplication;
import com.garribex.live.config.AppConfig;
import com.garribex.live.adapter3.ActivityBannerAdapter;
import com.garribex.live.dicegame.event.EmptyModelK;
import com.garribex.live.chat.holder.CustomMessageHolder;
import com.garribex.live.chat.holder.EmptyTextHolder;
import com.garribex.live.chat.holder.RealAuthHolder;
import com.garribex.live.task.presenter.TaskFinishPresenter;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.session.UserSession;
import com.garribex.live.service.ConfigService;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.dicegame.dialog.DiceGameDialog;
import com.garribex.live.ui.dicegame.entity.DiceGameResultEntity;
import com.garribex.live.ui.home.activity.AccountDialogActivity;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.garribex.live.ui.home.dialog.ChatUserInfoDialog;
import com.garribex.live.ui.home.helper.ChatLayoutHelper;
import com.garribex.live.ui.luckybag.dialog.SendLuckyBagDialog;
import com.garribex.live.ui.trtc.event.GiftBoxEvent;
import com.garribex.live.ui.trtc.event.PlaceholderModel;
import com.garribex.live.ui.trtc.event.StringHolder;
import com.garribex.live.ui.trtc.message.GiftMessageBinder;
import com.garribex.live.ui.trtc.message.SocialCallMessageBinder;
import com.garribex.live.ui.trtc.presenter.InvitePresenter;
import com.garribex.live.ui.trtc.entity.IMWealthEntity;
import com.garribex.live.ui.user.entity.ActivityListEntity;
import com.garribex.live.ui.user.entity.SocialUserInfoEntity;
import com.garribex.live.ui.web.WebActivity;
import com.garribex.live.utils.CallStarter;
import com.garribex.live.utils.ChatHelper;
import com.garribex.live.utils.DataUtils;
import com.garribex.live.utils.RealAuthChecker;
import com.garribex.live.utils.ResModelCallback2;
import com.garribex.live.widget.dialog.ChatRealAuthDialog;
import com.garribex.live.widget.dialog.CommonDialog;
import com.garribex.live.widget.dialog.RechargeDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.entity.SocialListEntity;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMessageNoDataCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.event.EventChangeChatAssistant;
import com.tencent.qcloud.tim.uikit.helper.CustomAccostMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.WebEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IChatMessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts one conversation's ChatLayout. It registers with EventBus in onViewReady and unregisters
 * in onDestroy. It is also the view for InvitePresenter and the click callback for RealAuthHolder
 * rows.
 */
public class ChatFragment extends BaseFragment implements BaseView, InvitePresenter.InviteView, RealAuthHolder.ClickCallback {

    private static final String TAG = ChatFragment.class.getSimpleName();
    /**
     * Binds custom-element messages by the businessID in their JSON payload. Non-custom messages
     * are left as the layout drew them. A payload that fails to parse, or carries an unlisted id,
     * is only logged, so one bad message never stops the list from drawing.
     */
    public class CustomMessageDrawListener implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo msgInfo) {
            if (msgInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem v2TIMCustomElem = msgInfo.getTimMessage().getCustomElem();
            CustomAccostMessage customAccostMessage = null;
            // The parse failure is caught here and leaves customAccostMessage null, so it ends in
            // the error log below instead of throwing out of onDraw.
            try {
                customAccostMessage = JSON.parseObject(new String(v2TIMCustomElem.getData()), CustomAccostMessage.class);
            } catch (Exception e) {
                Log.w(TAG, "invalid json: " + new String(v2TIMCustomElem.getData()) + " " + e.getMessage());
            }
            if (customAccostMessage == null) {
                Log.e(TAG, "No Custom Data: " + new String(v2TIMCustomElem.getData()));
            } else {
                if (customAccostMessage.businessID.equals("10") ||customAccostMessage.businessID.equals("14") || customAccostMessage.businessID.equals("14")) {
                    GiftMessageBinder.bindGiftMessage(parent, customAccostMessage, msgInfo, ChatFragment.this.getActivity());
                } else if (customAccostMessage.businessID.equals("12") || customAccostMessage.businessID.equals("13")) {
                    SocialCallMessageBinder.bindCallMessage(parent, customAccostMessage, msgInfo, ChatFragment.this.getActivity(), mChatLayout, callStarter);
                } else {
                    Log.w(TAG, "unsupported version: " + customAccostMessage);
                }
            }
        }
    }

    RechargeDialog rechargeDialog;
    @BindView(R.id.chat_layout)
    public ChatLayout mChatLayout;
    @BindView(R.id.history_unread_view)
    public View mHistoryUnreadView;
    @BindView(R.id.latest_unread_view)
    public View mLatestUnreadView;
    @BindView(R.id.my_blessing_value_view)
    public ImageView mMyBlessingValueView;
    private InvitePresenter chatPresenter;
    private FragmentManager fragmentManager;
    private CallStarter callStarter;
    private DiceGameDialog diceGameDialog;
    private List<ActivityListEntity> activityList;
    private ActivityBannerAdapter activityAdapter;
    private ChatHelper assistantHelper;
    private CommonDialog permissionDialog;
    private CommonDialog settingsDialog;
    private String blessingValueUrl;
    /**
     * This handler is shared by the input layout and the greet and assistant panels, so every send
     * path gets the same burst-tap guard and wealth check. Female senders and customer-service
     * conversations, on either side, send at once. Everyone else goes through loadWealth, and only
     * showWealth actually sends.
     */
    private InputLayout.MessageHandler messageHandler = new InputLayout.MessageHandler() {
        @Override
        public void sendMessage(MessageInfo msg) {
            if (ClickThrottle.isBurstTap()) {
                ToastUtils.showFail2(R.string.chat_repeat_five_click);
                return;
            }
            if (UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender()) ||
                    TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(chatInfo.getId()) ||
                    TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(UserSession.getInstance().getUserInfo().getUserId())) {
                sendChatMessage(msg);
            } else {
                // 查询聊天卡
                chatPresenter.loadWealth(msg);
            }
        }
    };
    private ChatGreetFragment greetFragment;
    private TextView greetView;
    private TextView assistantView;
    private ChatAssistantFragment assistantFragment;
    private ViewStub activeViewStub;
    private boolean activeViewInflated;
    private ChatInfo chatInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    public ChatLayout getChatLayout() {
        return mChatLayout;
    }

    @Override
    public void showUserInfo(SocialUserInfoEntity entity) {
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || entity == null || !hasProfileInfo(entity)) {
            return;
        }
        ChatUserInfoDialog.showDialog(getActivity(), entity);
    }

    private void scrollToEnd() {
        mChatLayout.scrollToEnd();
    }

    private void requestCall(List<UserModel> users, boolean isVoice) {
        // When a female user calls a non-female peer, the social list is fetched for the session's
        // getUserId2() instead of the callee. In every other case users must hold at least one
        // entry, or get(0) throws.
        String toUserId = UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender()) && !UserSession.isFemaleGender(chatInfo.getGender()) ? UserSession.getInstance().getUserId2() : users.get(0).userId;
        ConfigService.fetchSocialList(toUserId, new ResModelCallback2<List<SocialListEntity>>() {
            @Override
            public void onSuccess(List<SocialListEntity> data) {
                if (rechargeDialog == null) {
                    //金币不足弹窗
                    rechargeDialog = new RechargeDialog(mContext);
                }
                // Recorded before dialing so that a later EmptyModelK event opens the recharge
                // page on the audio or video tab. onRecommendEvent resets it to the default after
                // one use.
                accountDialogType = isVoice ? AccountDialogActivity.companion.getTypeAudio() : AccountDialogActivity.companion.getTypeVideo();
                // The entity is read from PrefsCache, not from data, so the fetch only serves as
                // the trigger here.
                SocialListEntity entity = isVoice ? PrefsCache.getInstance().findTrtaEntity() : PrefsCache.getInstance().findTrtvEntity();
                if (TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(chatInfo.getId()) || TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(UserSession.getInstance().getUserInfo().getUserId())) {
                    // 客服会话
                    callStarter.startCallWithPermission(users, entity, isVoice, CallStarter.TYPE_ORDINARY, null);
                } else {
                    // A female user calling a non-female peer does not dial directly. A call card
                    // is posted (12 voice, 13 video) and ConfigService is started with action 6
                    // for that callee.
                    if (UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender()) && !UserSession.isFemaleGender(chatInfo.getGender())) {
                        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(isVoice ? "12" : "13", JSON.toJSON(entity));
                        mChatLayout.sendMessage(messageInfo, false);
                        Intent intent = new Intent(mContext, ConfigService.class);
                        intent.putExtra("action", 6);
                        intent.putExtra("USER_ID", users.get(0).userId);
                        intent.putExtra("TYPE", isVoice ? "VOICE" : "VIDEO");
                        ConfigService.startConfigSync(LiveApplication.getInstance(), intent);
                    } else {
                        String holder = getString(isVoice ? R.string.im_cost_audio_gold : R.string.im_cost_video_gold, entity.getPrice());
                        callStarter.dial(users, entity, isVoice, CallStarter.TYPE_ORDINARY);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showFail2(e.getMessage());
            }
        });
    }

    //配置自定义消息显示View
    private void initCustomMessageDraw() {
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDrawListener());
    }

    // 单聊且非客服会话时，检查前两条消息中是否已有实名提示
    private boolean shouldSendAccost() {
        // Conversations with id "1", group chats and customer-service chats never get the card.
        if (chatInfo.getType() != V2TIMConversation.V2TIM_C2C || "1".equals(chatInfo.getId())
                || TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(chatInfo.getId())) {
            return false;
        }
        // With no provider or data source yet, the card is requested, so the first load can still
        // insert it.
        if (C2CChatManagerKit.getInstance().getChatProvider() == null) {
            return true;
        }
        List<MessageInfo> messages = C2CChatManagerKit.getInstance().getChatProvider().getDataSource();
        if (messages == null) {
            return true;
        }
        // showMessagesWithUser inserts the -98 card at index 0, so finding it in either of the
        // first two positions stops a second insert. Examples: [-98, text] gives false, [text]
        // gives true, [text, -98] gives false.
        if (messages.size() >= 1 && messages.get(0).getMsgType() == -98) return false;
        return messages.size() < 2 || messages.get(1).getMsgType() != -98;
    }

    //需要认证的用户且不是客服会话
    private boolean needsRealAuthCheck() {
        return !TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(UserSession.getInstance().getUserId2())
                && !TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(chatInfo.getId())
                && UserSession.needsRealAuth(UserSession.getInstance().getUserInfo());
    }

    /**
     * The result is true when any listed profile field is filled in. Because && binds tighter than
     * ||, the location-permission check applies only to the originDistance term. The first term
     * checks figure for female users and annualIncome for everyone else.
     */
    private boolean hasProfileInfo(SocialUserInfoEntity entity) {
        boolean hasFigureOrIncome = UserSession.isFemaleGender(entity.getGender()) ? StringUtils.isNotBlank(entity.getFigure()) : StringUtils.isNotBlank(entity.getAnnualIncome());
        return hasFigureOrIncome || StringUtils.isNotBlank(entity.getOccupation())
                || StringUtils.isNotBlank(entity.getOtherAttribute())
                || !DataUtils.isListEmpty(entity.getNewDynamics())
                || StringUtils.isNotBlank(entity.getSignature())
                || StringUtils.isNotBlank(entity.getOriginDistance())
                && XXPermissions.isGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Both toggles replace the same container_more slot, so only one panel is shown at a time. A
     * second tap on the selected toggle closes the panel and brings back the soft keyboard. The
     * greet fragment is created once and reused, and it sends through the shared messageHandler.
     */
    private void toggleGreetView(View v) {
        if (greetView.isSelected()) {
            greetView.setSelected(false);
            mChatLayout.getInputLayout().hideSoftInputWithoutChatTool();
            mChatLayout.getInputLayout().showSoftInput();
        } else {
            greetView.setSelected(true);
            assistantView.setSelected(false);
            if (fragmentManager == null) {
                // The panel lives in the activity's fragment manager, not in this fragment's child
                // manager.
                fragmentManager = getActivity().getSupportFragmentManager();
            }
            if (greetFragment == null) {
                greetFragment = new ChatGreetFragment();
                greetFragment.setMessageHandler(messageHandler);
            }
            mChatLayout.getInputLayout().hideSoftInputWithoutChatTool();
            mChatLayout.getInputLayout().setInputMoreViewVisibility(true);
            fragmentManager.beginTransaction().replace(R.id.container_more, greetFragment).commit();
        }
    }

    /**
     * This mirrors toggleGreetView with the roles swapped. Opening the assistant panel deselects
     * the greet toggle.
     */
    private void toggleAssistantView(View v) {
        if (assistantView.isSelected()) {
            assistantView.setSelected(false);
            mChatLayout.getInputLayout().hideSoftInputWithoutChatTool();
            mChatLayout.getInputLayout().showSoftInput();
        } else {
            greetView.setSelected(false);
            assistantView.setSelected(true);
            if (fragmentManager == null) {
                fragmentManager = getActivity().getSupportFragmentManager();
            }
            if (assistantFragment == null) {
                assistantFragment = new ChatAssistantFragment();
                assistantFragment.setMessageHandler(messageHandler);
            }
            mChatLayout.getInputLayout().hideSoftInputWithoutChatTool();
            mChatLayout.getInputLayout().setInputMoreViewVisibility(true);
            fragmentManager.beginTransaction().replace(R.id.container_more, assistantFragment).commit();
        }
    }

    private void loadMoreMessages() {
        mChatLayout.loadMessages(messageLoadCallback);
    }

    /**
     * Negative view types are rows built locally in this fragment. -98 is the profile card added
     * by showMessagesWithUser. Every other type goes to the uikit's default factory.
     */
    private IChatMessageLayout messageViewHolderFactory = (parent, adapter, viewType) -> createMessageViewHolder(parent, adapter, viewType);

    private RecyclerView.ViewHolder createMessageViewHolder(ViewGroup parent, RecyclerView.Adapter adapter, int viewType) {
        if (viewType == -98) {
            View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.chat_real_auth_adapter, parent, false);
            return new RealAuthHolder(view, mContext, this);
        } else if (viewType == -97) {
            View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.chat_message_adapter_content_text, parent, false);
            EmptyTextHolder emptyTextHolder = new EmptyTextHolder(view);
            emptyTextHolder.setAdapter(adapter);
            return emptyTextHolder;
        } else if (viewType == -96) {
            View view = LayoutInflater.from(TUIKit.getAppContext()).inflate(R.layout.chat_message_adapter_content_text, parent, false);
            CustomMessageHolder customMessageHolder = new CustomMessageHolder(view);
            customMessageHolder.setAdapter(adapter);
            return customMessageHolder;
        } else {
            return MessageBaseHolder.Factory.getInstance(parent, adapter, viewType);
        }
    }

    private Runnable refreshUnreadRunnable = new Runnable() {
        @Override
        public void run() {
            refreshUnreadViews();
        }
    };

    private void refreshUnreadViews() {
        updateUnreadViews();
    }

    private Runnable scrollToUnreadRunnable = new Runnable() {
        @Override
        public void run() {
            // The unread count is used directly as the adapter position to scroll to.
            int position = ConversationManagerKit.getInstance().getCurrentConversationUnread();
            mChatLayout.scrollToPosition(position);
        }
    };

    /**
     * The scroll listener is installed only after the first load succeeds. Reaching the end hides
     * the latest badge and recounts the history badge. Any other scroll hides the history badge.
     */
    private IUIKitCallBack firstLoadCallback = new IUIKitCallBack() {
        @Override
        public void onSuccess(Object data) {
            // The refresh is posted with a delay so that updateUnreadViews counts visible rows
            // after the first page has been handed to the list.
            mHistoryUnreadView.postDelayed(refreshUnreadRunnable, 300);
            mChatLayout.getMessageLayout().setOnScrolledListener(new MessageLayout.onScrolledListener() {
                @Override
                public void onScrollToEnd() {
                    mLatestUnreadView.setVisibility(View.GONE);
                    updateUnreadViews();
                }

                @Override
                public void onScrolled() {
                    mHistoryUnreadView.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onError(String module, int errCode, String errMsg) {
        }
    };

    private IMessageNoDataCallBack messageLoadCallback = (callBack, msgs) -> loadMessageList(callBack, msgs);

    /**
     * When a card is due, the presenter fetches the peer and answers through showMessagesWithUser.
     * If the presenter does not exist yet, nothing is added and createCallBack is not invoked.
     */
    private void loadMessageList(IUIKitCallBack createCallBack, List<MessageInfo> msgs) {
        if (!shouldSendAccost()) {
            C2CChatManagerKit.getInstance().addMessageList(createCallBack, msgs);
            return;
        }
        if (chatPresenter == null) return;
        chatPresenter.loadSocialUser(createCallBack, msgs, chatInfo.getId());
    }

    /**
     * One-shot listener. A ViewStub can be inflated only once, since a second inflate throws
     * IllegalStateException, so this flag keeps initView and showActivities from trying again.
     */
    private ViewStub.OnInflateListener activeViewInflateListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            activeViewStub.setOnInflateListener(null);
            activeViewInflated = true;
        }
    };

    @Override
    protected void onViewReady(View v) {
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // Without a chatInfo argument nothing below is set up. Later callbacks read chatInfo
        // without a null check.
        chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (chatInfo == null) {
            return;
        }
        chatPresenter = new InvitePresenter(this);
        // Conversation id "1" skips loading activities, and together with customer-service ids it
        // skips loading the peer's profile.
        if (!"1".equals(chatInfo.getId()) && !activeViewInflated) {
            chatPresenter.loadActivities("0", chatInfo.getId());
        }
        if (!"1".equals(chatInfo.getId()) && !TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(chatInfo.getId())) {
            chatPresenter.loadUserInfo(chatInfo.getId());
        }
        callStarter = new CallStarter(getActivity());
        ConfigService.fetchSocialList(chatInfo.getId(), null);
        mChatLayout.getTitleBar().setVisibility(View.GONE);
        greetView = mChatLayout.getGreet();
        assistantView = mChatLayout.getAssistant();
        activeViewStub = mChatLayout.getActiveViewStub();

        greetView.setOnClickListener(this::toggleGreetView);
        assistantView.setOnClickListener(this::toggleAssistantView);

        mChatLayout.initDefault(messageViewHolderFactory);
        mChatLayout.getMessageLayout().setLoadMoreMessageHandler(() -> loadMoreMessages());
        mChatLayout.getInputLayout().setMessageHandler(messageHandler);
        mChatLayout.getInputLayout().setInputClickListener(inputClickListener);

        mChatLayout.setFirstLoadChatMessage(firstLoadCallback);
        mChatLayout.setChatInfo(chatInfo, messageLoadCallback);

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
                //消息长按点击事件
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) return;
                // Avatar taps on messages from id "1" or from customer-service senders do nothing.
                if ("1".equals(messageInfo.getFromUser())) return;
                if (TUIKitConfigs.getConfigs().getGeneralConfig().isCustomService(messageInfo.getFromUser()))
                    return;
                HomepageActivity.start(mContext, messageInfo.getFromUser());
            }
        });

        mChatLayout.getInputLayout().setStartActivityListener(new InputLayout.onStartActivityListener() {
            @Override
            public boolean handleStartGroupLiveActivity() {
                return true;
            }

            @Override
            public void onStartGroupMemberSelectActivity() {
                Intent intent = new Intent(getActivity(), StartGroupMemberSelectActivity.class);
                GroupInfo info = new GroupInfo();
                info.setId(chatInfo.getId());
                info.setChatName(chatInfo.getChatName());
                intent.putExtra("groupInfo", info);
                startActivityForResult(intent, 1);
            }
        });
        initCustomMessageDraw();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches startActivityForResult in onStartGroupMemberSelectActivity.
        // Result code 3 is the one that carries the selected member, and data is read without a
        // null check.
        if (requestCode == 1 && resultCode == 3) {
            String userId = data.getStringExtra("user_id_select");
            String nameCard = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(nameCard, userId);
        }
    }

    @OnClick(R.id.history_unread_view)
    public void onClickHistoryUnreadView() {
        // More than 20 unread loads messages up to the unread count and then scrolls 200 ms later.
        // Otherwise the fragment scrolls straight away. With 35 unread it loads and then scrolls
        // to position 35. With 12 unread it scrolls to 12 at once.
        int unread = ConversationManagerKit.getInstance().getCurrentConversationUnread();
        if (unread - 20 > 0) {
            //加载
            mChatLayout.loadChatMessages(ConversationManagerKit.getInstance().getCurrentConversationUnread(), messageLoadCallback, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    //滚动
                    mHistoryUnreadView.postDelayed(scrollToUnreadRunnable, 200);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
        } else {
            int position = ConversationManagerKit.getInstance().getCurrentConversationUnread();
            mChatLayout.scrollToPosition(position);
        }
        mHistoryUnreadView.setVisibility(View.GONE);
    }

    @OnClick(R.id.latest_unread_view)
    public void onClickLatestUnreadView() {
        BackgroundTasks.getInstance().runOnUiThread(() -> scrollToEnd());
        mLatestUnreadView.setVisibility(View.GONE);
    }

    @OnClick(R.id.my_blessing_value_view)
    public void onClickMyBlessingValueView() {
        if (StringUtils.isNotBlank(blessingValueUrl)) {
            WebActivity.start(mContext, blessingValueUrl, "", "", true, true);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending badge refresh so it does not run against views after destroy.
        mHistoryUnreadView.removeCallbacks(refreshUnreadRunnable);
        // Open dialogs are dismissed here so their windows do not outlive the activity.
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        if (chatPresenter != null)
            chatPresenter.onDisconnected();
        if (callStarter != null) {
            callStarter.release();
        }
        EventBus.getDefault().unregister(this);
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
        if (diceGameDialog != null && diceGameDialog.getDialog() != null && diceGameDialog.getDialog().isShowing()) {
            diceGameDialog.dismiss();
        }
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
        // Cleared so that requestCall creates a fresh dialog instead of reusing this one.
        rechargeDialog = null;
        if (assistantHelper != null) {
            assistantHelper.release();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebEvent event) {
        //单聊C2C规范详情
        WebActivity.start(mContext, AppConfig.getC2cSpecificationUrl(), getString(R.string.C2C_specification), "", false, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops voice-message playback whenever the fragment leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mChatLayout != null) {
            // A new helper is built on every resume to reapply the layout configuration.
            ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
            helper.configureLayout(mChatLayout);
        }
    }

    /**
     * Copies the luck value from the dialog back into the banner entity so the banner shows the
     * updated number.
     */
    private void onDiceDialogDismissed(ActivityListEntity entity, DialogInterface anInterface) {
        //骰子弹窗消失
        entity.setLucky(diceGameDialog.getLuckValue());
        activityAdapter.notifyDataSetChanged();
    }

    private void onDiceGameResult(ActivityListEntity entity, DiceGameResultEntity data, int points) {
        entity.setLucky(data.getLucky());
        activityAdapter.notifyDataSetChanged();
    }

    /**
     * An item with a URL only opens the page. Otherwise the BOBING and XIN_CHUN checks are
     * independent, so a code containing both opens both dialogs.
     */
    private void onActivityItemClick(View v) {
        ActivityListEntity entity = (ActivityListEntity) v.getTag();
        if (!TextUtils.isEmpty(entity.getUrl())) {
            WebActivity.startWithCloseOption(mContext, entity.getUrl(), "", "", true, true, true);
            return;
        }
        if (entity.getCode() != null && entity.getCode().contains("BOBING")) {
            // Any dice dialog still showing is dismissed before a new one is created for this
            // entity.
            if (diceGameDialog != null && diceGameDialog.getDialog() != null && diceGameDialog.getDialog().isShowing()) {
                diceGameDialog.dismiss();
            }
            //骰子弹窗初始化
            diceGameDialog = new DiceGameDialog();
            diceGameDialog.setUserId(entity.getCode());
            diceGameDialog.setLuckValue(entity.getLucky());
            diceGameDialog.setActivityGifts(entity.getItemList());
            diceGameDialog.setPlayers(entity.getPlayers());
            diceGameDialog.setUnitPrice(entity.getPrice());
            diceGameDialog.setResultListener((data, id) -> {
                onDiceGameResult(entity, data, id);
            });
            diceGameDialog.setDismissListener(anInterface -> {
                onDiceDialogDismissed(entity, anInterface);
            });
            diceGameDialog.show(getChildFragmentManager(), diceGameDialog.getClass().getSimpleName());
        }
        if (entity.getCode() != null && entity.getCode().contains("XIN_CHUN")) {
            // The lucky bag needs a conversation id, and rapid repeat taps are ignored.
            if (chatInfo == null || !StringUtils.isNotBlank(chatInfo.getId())) return;

            if (ClickThrottle.isRapidTap()) return;
            SendLuckyBagDialog.newInstance(getChildFragmentManager(), entity.getPrice(), new SendLuckyBagDialog.OnLuckyBagActionListener() {
                @Override
                public void onRuleClick() {
                    WebActivity.start(mContext, "https://ops.app.example/static/newYear/rule", "新春活动", "", false, true);
                }

                @Override
                public void onConfirm(int count) {
                    //发送到会话
                    if (getActivity() instanceof ChatActivity) {
                        ChatActivity chatActivity = (ChatActivity) getActivity();
                        if (chatActivity.trtcPresenter != null) {
                            chatActivity.trtcPresenter.playDiceGame(chatInfo.getId(), count);
                        }
                    }
                }
            });
        }
    }

    private void openRechargePage(int type, View v) {
        AccountDialogActivity.startWithType(mContext, type);
    }

    /**
     * Stays at the default tab until requestCall picks audio or video.
     */
    int accountDialogType = AccountDialogActivity.companion.getTypeDefault();

    @Subscribe
    public void OnEventMarkRead(EventMarkRead event) {
        if (activityAdapter == null) {
            return;
        }
        if (activityList == null || activityList.size() == 0) {
            return;
        }
        // Every "sign" entry is marked signed, case-insensitively, and the banner is refreshed
        // after each match.
        for (ActivityListEntity entity : activityList) {
            if ("sign".equalsIgnoreCase(entity.getCode())) {
                entity.setSign(true);
                activityAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Posted by sendChatMessage on error 120001. Any recharge dialog already showing is replaced.
     */
    @Subscribe
    public void onRecommendEvent(EmptyModelK model) {
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.dismiss();
        }
        // The type is captured before the reset below, so the confirm button still opens the tab
        // chosen by the last call attempt.
        int type = accountDialogType;
        rechargeDialog = new RechargeDialog(mContext)
                .setOnRechargeClickListener(v -> openRechargePage(type, v));
        rechargeDialog.show();
        accountDialogType = AccountDialogActivity.companion.getTypeDefault();
    }

    @Subscribe
    public void onMessageEvent(PlaceholderModel model) {
        if (!shouldSendAccost()) return;
        if (chatPresenter == null) return;
        // Passes an empty list with no callback, so only the card row itself gets added.
        chatPresenter.loadSocialUser(null, new ArrayList<>(), chatInfo.getId());
    }

    @Override
    public void showMessagesWithUser(IUIKitCallBack createCallBack, List<MessageInfo> msgs, SocialUserInfoEntity entity) {
        // With a null entity the messages are added without a card. The card goes at index 0 with
        // the peer as sender, where shouldSendAccost looks for it, so msgs must be a mutable list.
        if (entity != null) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setFromUser(chatInfo.getId());
            messageInfo.setMsgType(-98);
            messageInfo.setExtra(entity);
            msgs.add(0, messageInfo);
        }
        C2CChatManagerKit.getInstance().addMessageList(createCallBack, msgs);
    }
  @Override
    public void showActivities(List<ActivityListEntity> list) {
        // Runs only once per view, matching the one-time ViewStub inflate.
        if (activeViewInflated) {
            return;
        }
        activeViewStub.setLayoutResource(R.layout.active_view);
        activeViewStub.setOnInflateListener(activeViewInflateListener);
        View v = activeViewStub.inflate();

        activityList = new ArrayList<>();
        for (ActivityListEntity item : list) {
            // BOBING and XIN_CHUN entries are always kept. An IM_LEFT_TOP entry drives the
            // blessing icon and stops there. Any other entry needs both a URL and a picture.
            if (item.getCode() != null && (item.getCode().contains("BOBING") || item.getCode().contains("XIN_CHUN"))) {
                activityList.add(item);
            }
            if (TextUtils.equals("IM_LEFT_TOP", item.getPosition())) {
                mMyBlessingValueView.setVisibility(View.VISIBLE);
                blessingValueUrl = item.getUrl();
                continue;
            }
            if (!activityList.contains(item) && !TextUtils.isEmpty(item.getUrl()) && !TextUtils.isEmpty(item.getPic())) {
                activityList.add(item);
            }
        }
        activityAdapter = new ActivityBannerAdapter(activityList);
        activityAdapter.setOnActivityClickListener(this::onActivityItemClick);
        BannerView bannerView = v.findViewById(R.id.banner_view);
        bannerView.setAutoScrollTime(3);
        // The page indicator is drawn only when there is more than one banner.
        if (activityList.size() > 1) {
            bannerView.setIndicatorResId(R.drawable.shape_banner_indicator);
        } else {
            bannerView.setIndicatorResId(R.color.translucent);
        }

        bannerView.setAdapter(activityAdapter);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventChangeChatAssistant event) {
        // The greeting is sent only for a say-hello event that carries a random id, and only to a
        // peer with a non-blank user id.
        if (event != null && chatInfo != null && event.isSayHelloMsg() && StringUtils.isNotBlank(event.getRandomId())) {
            if (assistantHelper == null) {
                assistantHelper = new ChatHelper(getActivity());
            }
            if (chatInfo != null && StringUtils.isNotBlank(chatInfo.getUserId())) {
                assistantHelper.sendGreeting(String.valueOf(event.getRandomId()), chatInfo.getUserId());
            }
        }
        // performClick on a selected toggle takes its closing branch, so any open panel is closed
        // and the keyboard comes back.
        if (assistantView.isSelected() || greetView.isSelected()) {
            if (assistantView.isSelected()) {
                assistantView.performClick();
            }
            if (greetView.isSelected()) {
                greetView.performClick();
            }
        }
    }

    private InputLayout.onInputClickListener inputClickListener = new InputLayout.onInputClickListener() {

        @Override
        public void onRequestRecordPermission() {
            showPermissionRationale(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, "语音功能需要麦克风权限");
        }

        @Override
        public void onShowSoftInput(boolean show) {
            // Showing or hiding the keyboard clears both toggles, since their panel shares the
            // same space.
            mChatLayout.getGreet().setSelected(false);
            mChatLayout.getAssistant().setSelected(false);
            mChatLayout.setChatToolVisibility(show ? View.VISIBLE : View.GONE);
        }


        @Override
        public void onGift() {
            if (mChatLayout.getInputLayout() == null) return;
            EventBus.getDefault().post(new StringHolder(chatInfo.getId()));
        }


        @Override
        public void onCall(List<UserModel> users, boolean openPush) {
            if (mChatLayout.getInputLayout() == null) return;
            //开启实名认证并且不是客服
            if (needsRealAuthCheck()) {
                RealAuthChecker.check(chatInfo.getId(), new RealAuthChecker.Callback() {
                    @Override
                    public boolean onResult(boolean hasAuth) {
                        if (!hasAuth) {
                            showRealAuthDialog();
                            return true;
                        } else {
                            requestCall(users, openPush);
                        }
                        return false;
                    }
                });
            } else {
                requestCall(users, openPush);
            }
        }

        @Override
        public void onRequestSendPhotoPermission(boolean openCamera) {
            if (openCamera) {
                showPermissionRationale(getActivity(), new String[]{Manifest.permission.CAMERA}, "拍照功能需要相机权限");
            } else {
                showPermissionRationale(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "发图功能需要存储权限");
            }
        }
    };

    private void showRealAuthDialog() {
        if (mContext instanceof Activity) {
            Activity act = (Activity) mContext;
            if (!act.isFinishing()) {
                new ChatRealAuthDialog(act).show();
            }
        }
    }

    /**
     * The settings dialog appears only when the callback's all flag is true. Its button passes the
     * same permissions on again.
     */
    private void requestPermissionsWithSettings(Context context, String[] permissions, String tips, View view) {
        XXPermissions.with(context).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    if (settingsDialog != null && permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }
                    settingsDialog = new CommonDialog(context);
                    settingsDialog.setTitleText(tips).setShowCancelButton(true)
                            .setCancelOnContentClick(false).setCancelable(false);
                    settingsDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
                    settingsDialog.setDefineTextWithListener("去设置", v -> {
                        XXPermissions.startPermissionActivity(context, permissions);
                    });
                    settingsDialog.show();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {

            }
        });

    }

    /**
     * Any rationale dialog already showing is replaced. The new one is not cancelable and consumes
     * the back key, so only its buttons can close it.
     */
    private void showPermissionRationale(Context context, String[] permission, String tips) {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = new CommonDialog(context);
        permissionDialog.setTitleText(tips).setShowCancelButton(true).setCancelOnContentClick(false).setCancelable(false);
        permissionDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        permissionDialog.setDefineTextWithListener("去设置", v -> {
            requestPermissionsWithSettings(context, permission, tips, v);
        });
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    @Override
    public void onTipClick() {
        // An invite is sent only when chatInfo holds a user id that ImUserUtils accepts.
        if (chatPresenter == null || chatInfo == null || !ImUserUtils.isValidUserId(chatInfo.getUserId())) {
            return;
        }
        chatPresenter.sendInvite(chatInfo.getUserId());
    }

    @Override
    public void showWealth(MessageInfo messageInfo, IMWealthEntity entity) {
        // A null entity means the message is not sent at all.
        if (entity == null) {
            return;
        }
        // A positive chat-card count posts a GiftBoxEvent first. The message is sent whatever the
        // count.
        if (entity.getChatCardCount() > 0) {
            EventBus.getDefault().post(new GiftBoxEvent("5014", 1));
        }
        sendChatMessage(messageInfo);
    }

    /**
     * Non-female senders complete the "COMPOSE" task on success. Error 120008 shows the real-auth
     * dialog. Error 120001 posts EmptyModelK, which onRecommendEvent turns into a recharge dialog.
     */
    private void sendChatMessage(MessageInfo msg) {
        mChatLayout.sendMessage(msg, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                //非女用户发送成功后完成任务
                if (!UserSession.isFemaleGender(UserSession.getInstance().getUserInfo().getGender())) {
                    new TaskFinishPresenter(ChatFragment.this).finishTask("COMPOSE");
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (errCode == 120008) {
                    showRealAuthDialog();
                } else if (errCode == 120001) {
                    EventBus.getDefault().post(new EmptyModelK());
                }
            }
        });
    }
    private void updateUnreadViews() {
        if (mChatLayout.getMessageLayout() == null || mChatLayout.getMessageLayout().getAdapter() == null) {
            return;
        }
        // One item or fewer is treated as an empty conversation, and the stored unread count is
        // reset to 0.
        if (mChatLayout.getMessageLayout().getAdapter().getItemCount() <= 1) {
            // 该会话还没有数据，肯定没有未读
            ConversationManagerKit.getInstance().setCurrentConversationUnread(0);
            mHistoryUnreadView.setVisibility(View.GONE);
            return;
        }
        int unread = ConversationManagerKit.getInstance().getCurrentConversationUnread();
        int visible = mChatLayout.getMessageLayout().getCurrentVisibleViewCount();
        // Unread rows beyond those on screen count as history. With 15 unread and 8 visible, 7
        // remain and the badge shows. With 5 unread and 8 visible, the badge is hidden.
        int historyUnreadCount = unread - visible;
        if (historyUnreadCount > 0) {
            mHistoryUnreadView.setVisibility(View.VISIBLE);

        } else {
            mHistoryUnreadView.setVisibility(View.GONE);
        }
    }
}
