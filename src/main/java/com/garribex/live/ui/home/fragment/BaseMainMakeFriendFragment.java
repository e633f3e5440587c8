/*
 * Shows a pull-to-refresh list of social users and lets the signed-in user greet them, send them
 * gifts or open their profile. initView runs initViews first. initViews registers for events,
 * builds the adapter over the shared users list and creates the presenter. setupLoader then wires
 * a BListLoader over a MakeFriendModel and starts the first load. The presenter reports back
 * through the SocialGiftView callbacks, and each one builds a ChatInfo from the user and hands it
 * to a ChatHelper created on first use. onDestroy undoes the event registration and releases the
 * helper and the presenter.
 */
package com.garribex.live.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.base.loader.BListLoader;
import com.garribex.lib.base.loader.helper.LoadStateHelper;
import com.garribex.lib.base.loader.helper.RecyclerViewHelper;
import com.garribex.lib.base.loader.helper.RefreshViewHelper;
import com.garribex.lib.base.widget.ptr.FMPtrFrameLayout;
import com.garribex.lib.base.widget.ptr.ViewPtrHandler;
import com.garribex.live.adapter3.SocialUserAdapter;
import com.garribex.live.module.home.event.MakeFriendRefreshEvent;
import com.garribex.live.home.presenter.SocialGiftPresenter;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.home.entity.HomeMakeFriendEntity;
import com.garribex.live.ui.home.entity.SocialUserEntity;
import com.garribex.live.ui.home.model.MakeFriendModel;
import com.garribex.live.ui.live.entity.GiftEntity;
import com.garribex.live.utils.ChatHelper;
import com.garribex.live.utils.DateUtils;
import com.garribex.live.utils.ResourceRequest;
import com.garribex.live.widget.dialog.ChatRealAuthDialog;
import com.garribex.live.widget.dialog.SocialAccostDialog;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMainMakeFriendFragment extends BaseFragment implements SocialGiftPresenter.SocialGiftView {
    /**
     * Bundle key for the fragment type; both initViews and setupLoader read it and fall back to 1
     * when the fragment has no arguments.
     */
    public static String typeKey = "type";
    public BaseQuickAdapter adapter;
    @BindView(R.id.common_ptr)
    public FMPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.common_rv)
    public RecyclerView mRecyclerView;
    /**
     * The same list object is handed to both the adapter and the model, so the rows shown and the
     * users loaded are one list.
     */
    protected List<SocialUserEntity> users = new ArrayList<>();
    protected BListLoader<HomeMakeFriendEntity, SocialUserEntity> loader;
    protected MakeFriendModel model;
    /**
     * Passed by value to the MakeFriendModel constructor in setupLoader.
     */
    protected boolean isRequesting = false;
    /**
     * Set in initViews; only type 1 asks the presenter for more users when load-more fires.
     */
    protected int fragmentType;
    private SocialGiftPresenter presenter;
    private ChatHelper chatHelper;

    /**
     * Cleared the first time the batch accost dialog is shown, so the dialog appears at most once
     * per fragment instance.
     */
    private boolean shouldShowHint = true;

    /**
     * 以打招呼类型发起聊天
     */
    private void sayHelloChat(SocialUserEntity socialUser, boolean joinQueue) {
        // Records the user's VIP flag in the chat UI config before the chat opens; sendGiftMessage
        // and startChat do the same.
        TUIKitConfigs.getConfigs().getGeneralConfig().setVIP(
                socialUser.getUserId(), socialUser.isVip());
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setUserId(socialUser.getUserId());
        chatInfo.setGender(socialUser.getGender());
        chatInfo.setId(socialUser.getUserId());
        chatInfo.setType(1);
        chatInfo.setFaceUrl(socialUser.getFaceUrl());
        chatInfo.setAge(socialUser.getAge());
        chatInfo.setChatName(socialUser.getNickname());
        chatInfo.setChatType(ChatInfo.CHAT_TYPE_SAY_HELLO);
        // Whichever of the three chat paths runs first creates the helper; onDestroy releases it.
        if (chatHelper == null) {
            chatHelper = new ChatHelper(getActivity());
        }
        chatHelper.sayHello(chatInfo, joinQueue);
        // Marking the user as talked makes the next ivStatus click open a private chat instead of
        // sending a gift.
        socialUser.setHaveTalked(1);
    }

    private void onLoadMoreRequest() {
        if (fragmentType == 1) {
            presenter.loadSocialUsers();
            ResourceRequest.requestResource("DEFAULT_RECOMMEND_PAGE");
        }

        // Finishing is posted to the list's message queue; finishLoadMore then turns load-more
        // off, so after the first trigger the adapter requests no further pages.
        mRecyclerView.post(this::finishLoadMore);
    }

    private void finishLoadMore() {
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    private void batchAccost(List users) {
        presenter.sendGiftToUsers(users);
        ResourceRequest.requestResource("BATCH_ACCOST");
    }

    /**
     * Must run after initViews, because it uses the adapter created there and the bound views.
     */
    protected void setupLoader() {
        //设置数据加载器
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 for a missing key, so a bundle without the type gives 0, while
        // no bundle at all gives 1.
        int type = arguments != null ? arguments.getInt(typeKey) : 1;

        model = new MakeFriendModel(type, isRequesting, users);
        loader = new BListLoader<>(this, model);
        //错误页
        loader.setLoadStateHelper(new LoadStateHelper(mRecyclerView, R.string.empty_base_main_make_friend, R.drawable.ic_base_no_record));
        //设置下拉刷新回调
        loader.setRefreshViewHelper(new RefreshViewHelper(mPtrFrameLayout, new ViewPtrHandler(mRecyclerView)));
        //设置列表帮助类
        loader.setListViewHelper(new RecyclerViewHelper(mRecyclerView));

        //监听加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreRequest);

        // Subclass hook that runs after the helpers are wired and before the first load, so
        // overrides can adjust the model or the loader first.
        onInitData();

        loader.load();
    }

    protected void onInitData() {
    }

    @Override
    public void showGiftSentToUsers(List<SocialUserEntity> users, GiftEntity gift) {
        int size = users.size();
        for (int i = 0; i < size; ++i) {
            // Batch results send each gift message without opening the chat pages.
            sendGiftMessage(users.get(i), gift, true, false);
        }
    }

    @Override
    public void showSocialUsers(List<? extends SocialUserEntity> users) {
        // The dialog needs at least four users and a stored last-accost value that differs from
        // the current user id joined with today's date; with three users, or once the flag is
        // cleared, nothing is shown.
        if (shouldShowHint &&
                users.size() >= 4 &&
                !UserSession.getInstance().getLastAccostDate()
                        .equals(UserSession.getInstance().getUserId2() + DateUtils.getToday())) {
            /**
             * 批量搭讪
             */
            new SocialAccostDialog(mContext, users)
                    .setOnAccostListener(this::batchAccost)
                    .show();

            shouldShowHint = false;
        }
    }

    @Override
    public void showGiftSentToUser(SocialUserEntity user, GiftEntity gift) {
        sendGiftMessage(user, gift, true, true);
        ResourceRequest.requestResource("FAST_ACCOST");
    }

    /**
     * Replaces the model's filter and flags the refresh as manual; model and loader stay null
     * until setupLoader has run.
     */
    public void applyFilter(int gender, int ageType) {
        model.setGender(gender);
        model.setAgeType(ageType);
        model.setManualRefresh(true);
        loader.onRefresh();
    }

    @Override
    public void showSelectedUser(SocialUserEntity user) {
        startChat(user, ChatInfo.CHAT_TYPE_SAY_HELLO);
        ResourceRequest.requestResource("FAST_ACCOST");
    }

    @Override
    public void showWealthGiftToUsers(List<SocialUserEntity> users, GiftEntity gift) {
        int size = users.size();
        for (int i = 0; i < size; ++i) {
            sendGiftMessage(users.get(i), gift, false, false);
        }
    }

    @Override
    public void showWealthGiftToUser(SocialUserEntity user, GiftEntity gift) {
        sendGiftMessage(user, gift, false, true);
        ResourceRequest.requestResource("FAST_ACCOST");
    }

    @Override
    public void addUser(SocialUserEntity user) {
        // Greets the user without joining the queue.
        sayHelloChat(user, false);

    }

    private void sendGiftMessage(SocialUserEntity user, GiftEntity gift,
                                 boolean batchAccosted, boolean openChatPage) {
        TUIKitConfigs.getConfigs().getGeneralConfig().setVIP(
                user.getUserId(), user.isVip());

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setUserId(user.getUserId());
        chatInfo.setGender(user.getGender());
        chatInfo.setId(user.getUserId());
        chatInfo.setType(1);
        chatInfo.setFaceUrl(user.getFaceUrl());
        chatInfo.setAge(user.getAge());
        chatInfo.setChatName(user.getNickname());
        chatInfo.setChatType(ChatInfo.CHAT_TYPE_CHAT_UP);
        if (chatHelper == null) {
            chatHelper = new ChatHelper(getActivity());
        }
        // Wraps the gift as JSON in a custom message; the chat page opens only when openChatPage
        // is true, which only the single-user callbacks pass.
        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage("10", JSON.toJSON(gift));
        chatHelper.sendCustomMessage(messageInfo, chatInfo, openChatPage);
        user.setHaveTalked(1);
        // A full refresh redraws the row whose talked flag was just set.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_main_make_friend;
    }

    protected void initViews() {
        // Registration happens before setupLoader creates the loader, which is why onMessageEvent
        // checks loader for null; onDestroy unregisters.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        fragmentType = arguments != null ? arguments.getInt(typeKey) : 1;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SocialUserAdapter(users, fragmentType);
        // Makes item change animations instant, so rows refreshed by notifyItemChanged redraw
        // without a cross-fade.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((clickedAdapter, view, position) -> {
                // users is indexed by the raw position. The refresh below adds the header count to it.
                SocialUserEntity socialUserEntity = users.get(position);

                int id = view.getId();
                // A user already talked to gets a private chat. Otherwise, if the current user
                // still needs real authentication, the auth dialog shows and the row is left
                // unrefreshed. In the remaining case a gift is sent through the presenter.
                if (id == R.id.ivStatus) {
                    if (socialUserEntity.getHaveTalked() == 1) {
                        startChat(socialUserEntity, ChatInfo.CHAT_TYPE_PRIVATE_CHAT);
                    } else if (UserSession.needsRealAuth(UserSession.getInstance().getUserInfo())) {
                        new ChatRealAuthDialog(BaseMainMakeFriendFragment.this.mContext).show();
                        return;
                    } else {
                        presenter.sendGiftToUser(socialUserEntity);
                    }

                    BaseQuickAdapter listAdapter = BaseMainMakeFriendFragment.this.adapter;
                    listAdapter.notifyItemChanged(position + listAdapter.getHeaderLayoutCount());
                } else if (id == R.id.img_user || id == R.id.ivUserCamera) {
                    HomepageActivity.start(getActivity(), socialUserEntity.getUserId());

                }
        });

        // The presenter's results come back to this fragment through the show* and addUser
        // callbacks.
        presenter = new SocialGiftPresenter(this);
    }

    /**
     * 以指定聊天类型打开会话
     */
    private void startChat(SocialUserEntity socialUser, int chatType) {
        TUIKitConfigs.getConfigs().getGeneralConfig().setVIP(
                socialUser.getUserId(), socialUser.isVip());

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setUserId(socialUser.getUserId());
        chatInfo.setGender(socialUser.getGender());
        chatInfo.setId(socialUser.getUserId());
        chatInfo.setType(1);
        chatInfo.setFaceUrl(socialUser.getFaceUrl());
        chatInfo.setAge(socialUser.getAge());
        chatInfo.setChatName(socialUser.getNickname());
        // Callers choose the chat type: say-hello from the selected-user callback, private chat
        // from a repeat status click.
        chatInfo.setChatType(chatType);
        if (chatHelper == null) {
            chatHelper = new ChatHelper(getActivity());
        }
        chatHelper.startChat(chatInfo);
        socialUser.setHaveTalked(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (chatHelper != null) {
            chatHelper.release();
        }

        // Nulling the presenter after disconnecting makes the null check skip it on any later
        // call.
        if (presenter != null) {
            presenter.onDisconnected();
            presenter = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MakeFriendRefreshEvent event) {
        // Re-runs the loader on the main thread; events that arrive before setupLoader has created
        // the loader are ignored.
        if (loader != null) {
            loader.load();
        }
    }

    @Override
    protected void initView(View view) {
        // initViews must come first, since setupLoader sets the load-more listener on the adapter
        // it builds.
        initViews();

        setupLoader();
    }
}
