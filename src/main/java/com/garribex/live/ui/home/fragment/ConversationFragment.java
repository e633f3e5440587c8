/*
 * Shows an IM conversation list and routes taps on it. initView registers with EventBus, builds
 * the adapter and wires the clicks. A tap opens the chat through openChat, and a long press opens
 * an action dialog through showLongPressMenu; both first record the row in selectedPosition and
 * selectedInfo. Outside callers feed rows in through updateConversations and pick the empty-state
 * look through showEmptyState, and both do nothing until initView has built the adapter. A
 * ConversationDeleteEvent removes the last touched row, and an EventLocationNewMessage scrolls to
 * the first unread row.
 */
package com.garribex.live.ui.home.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garribex.lib.base.BaseFragment;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.adapter3.ConversationAdapter;
import com.garribex.live.module.home.event.ConversationDeleteEvent;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.garribex.live.widget.bottomdialog.ConversationLongPressPopDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.event.EventLocationNewMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ExtendEntity;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationFragment extends BaseFragment {
    /**
     * Built in initView and null before it, which is what the public methods check before
     * returning early.
     */
    private ConversationAdapter adapter;
    /**
     * Inflated on the first showEmptyState call and reused afterwards, so each later call only
     * changes the text and visibility of the same views.
     */
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    /**
     * Takes no arguments; all state comes from initView and later calls.
     */
    public static ConversationFragment newInstance() {
        return new ConversationFragment();
    }

    /**
     * Set by ConversationFragment_ViewBinding and cleared again when that binding unbinds.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroy; the two subscriber methods receive events only
        // between these two calls.
        EventBus.getDefault().register(this);
        // Starts empty; rows arrive only through updateConversations.
        adapter = new ConversationAdapter(new ArrayList<>());

        LinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // Stores the row before the menu opens, so a later ConversationDeleteEvent knows which row
        // to drop.
        adapter.setOnItemLongClickListener((a, v, position) -> {
            selectedPosition = position;
            selectedInfo = adapter.getItem(position);
            showLongPressMenu(position, adapter.getItem(position));
            return true;
        });
        // Also records the row, so a ConversationDeleteEvent that arrives after the chat opens
        // removes this conversation.
        adapter.setOnItemClickListener((a, v, position) -> {
            selectedPosition = position;
            selectedInfo = adapter.getItem(position);
            openChat(adapter.getItem(position));
        });
    }

    private void openChat(ConversationInfo info) {

        // Hands the tapped conversation to ConversationManagerKit before ChatActivity starts.
        ConversationManagerKit.getInstance().setCurrentUnreadConversationInfo(info);

        ChatInfo chatInfo = new ChatInfo();
        // 2 = group chat, 1 = one-to-one chat
        chatInfo.setType(info.isGroup() ? 2 : 1);
        // The conversation id fills both the chat id and the user id, for group and one-to-one
        // chats alike.
        chatInfo.setId(info.getId());
        chatInfo.setUserId(info.getId());
        chatInfo.setChatName(info.getTitle());
        chatInfo.setMsgStatus(info.getMsgStatus());
        chatInfo.setC2CTopChat(info.isTop());

        // Only the first icon URL becomes the face; with a null or empty list the face stays
        // unset.
        if (info.getIconUrlList() != null
                && info.getIconUrlList().size() > 0) {
            chatInfo.setFaceUrl(info.getIconUrlList().get(0).toString());
        }
        // Age is taken from the conversation first and overwritten below whenever the custom info
        // parses to an ExtendEntity.
        chatInfo.setAge(info.getAge());
        // Gender is turned into its string form by concatenation.
        chatInfo.setGender(info.getGender() + "");

        ExtendEntity extEntity = TUIKitUtils.getCustomInfo(info.getCustomInfo());
        if (extEntity != null) {
            chatInfo.setAge(extEntity.getAge());
        }
        ChatActivity.start(getActivity(), chatInfo);
    }

    private void showLongPressMenu(int position, ConversationInfo info) {
        ConversationLongPressPopDialog popDialog = new ConversationLongPressPopDialog(getContext(), position, info);
        popDialog.setListener(new ConversationLongPressPopDialog.OnConversationActionListener() {
            @Override
            public void onDeleteConversation(int position, ConversationInfo info) {
                // This callback marks the conversation's messages as read, choosing the group or
                // one-to-one call by isGroup; it leaves the row in the list and reports the result
                // as a toast.
                if (info.isGroup()) {
                    V2TIMManager.getMessageManager().markGroupMessageAsRead(info.getId(), new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.showSuccess(R.string.toast_ok_conversation);
                        }
                        @Override
                        public void onError(int code, String desc) {
                            ToastUtils.showFail(desc);
                        }
                    });
                } else {
                    V2TIMManager.getMessageManager().markC2CMessageAsRead(info.getId(), new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.showSuccess(R.string.toast_ok_conversation);
                        }
                        @Override
                        public void onError(int code, String desc) {
                            ToastUtils.showFail(desc);
                        }
                    });
                }
            }

            @Override
            public void onToggleTop(int position, ConversationInfo info) {
                // Passes the fixed value 1 with the conversation, whatever isTop currently is.
                ConversationManagerKit.getInstance().setConversationTop(1, info);
            }

            @Override
            public void onClearHistory(int position, ConversationInfo info) {
                // Deletes the conversation by its id, then drops the row at the position captured
                // when the dialog opened, without waiting for any result.
                ConversationManagerKit.getInstance().deleteConversationByUserID(info.getId());
                adapter.removeAt(position);
            }
        });
        popDialog.show();
        // setActionsHidden gets true only when the id is "1".
        popDialog.setActionsHidden("1".equals(info.getId()));
        // Passes the current top state so the dialog can show it.
        popDialog.updateTopButton(info.isTop());
    }

    /**
     * Scrolls to the first row whose unread count is above zero and stops there; with no unread
     * row nothing moves. For unread counts 0, 0, 3, 1 it targets index 2.
     */
    public void scrollToUnread() {
        if (adapter == null) return;
        List<ConversationInfo> conversationList = adapter.getData();
        for (int i = 0, size = conversationList.size(); i < size; i++) {
            ConversationInfo info = conversationList.get(i);
            if (info.getUnRead() > 0) {
                // A new scroller is made on each call, and it carries the one target position.
                UnreadSmoothScroller scroller = new UnreadSmoothScroller(getContext());
                scroller.setTargetPosition(i);
                mRecyclerView.getLayoutManager().startSmoothScroll(scroller);
                return;
            }
        }
    }

    // Snaps the target item to the start of the list.
    public class UnreadSmoothScroller extends LinearSmoothScroller {

        UnreadSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Chooses one of three looks for the adapter's empty view. 0 hides the image and text and
     * shows view_conversation_fragment; 1 shows the no_date text with the image; 2 shows no_result
     * with the broken-network image. Any other value leaves the views as the last call set them
     * but still reattaches the empty view.
     */
    public void showEmptyState(int showLoadingOrNoMore) {
        if (adapter == null) {
            return;
        }
        if (emptyView == null) {
            // Inflated without a parent because the adapter attaches it through setEmptyView.
            emptyView = getLayoutInflater().inflate(R.layout.fragment_conversation_empty, null);
        }

        ImageView ivNoResult = emptyView.findViewById(R.id.iv_message_empty);
        TextView tvNoResult = emptyView.findViewById(R.id.tvNoResult);

        switch (showLoadingOrNoMore) {
            case 0:
                tvNoResult.setText(null);
                ivNoResult.setVisibility(View.GONE);
                emptyView.findViewById(R.id.view_conversation_fragment).setVisibility(View.VISIBLE);
                break;
            case 1:
                tvNoResult.setText(getString(R.string.no_date));
                ivNoResult.setVisibility(View.VISIBLE);
                emptyView.findViewById(R.id.view_conversation_fragment).setVisibility(View.GONE);
                break;
            case 2:
                tvNoResult.setText(getString(R.string.no_result));
                ivNoResult.setImageResource(R.drawable.ic_base_net_broken);
                ivNoResult.setVisibility(View.VISIBLE);
                emptyView.findViewById(R.id.view_conversation_fragment).setVisibility(View.GONE);
                break;
        }

        // Set and refreshed on every call, which redraws the list with the chosen look.
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    /**
     * When replace is true, the whole list is swapped; otherwise infoList is appended. This is a
     * no-op before initView.
     */
    public void updateConversations(boolean replace, List<ConversationInfo> infoList) {
        if (adapter == null) return;
        if (replace) {
            adapter.setList(infoList);
        } else {
            adapter.addData(infoList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Last row that was tapped or long-pressed; null until the first touch.
     */
    private ConversationInfo selectedInfo;
    /**
     * Captured together with selectedInfo and not updated when the list changes afterwards.
     */
    private int selectedPosition;

    /**
     * Delivered on the main thread. It deletes the conversation held in selectedInfo and removes
     * its row, and does nothing when no row was selected. The selection is not cleared, so a
     * second event repeats the delete for the same position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConversationDeleteEvent event) {
        if (selectedInfo != null) {
            ConversationManagerKit.getInstance().deleteConversationByUserID(selectedInfo.getId());
            adapter.removeAt(selectedPosition);
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(EventLocationNewMessage eventLocationNewMessage) {
        scrollToUnread();
    }
}
