// Stand-in for Tencent IM UI kit's chat screen: title, greeting and assistant toggles, the message list of the open one-to-one chat and the input bar.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IMessageNoDataCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IChatMessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayout extends LinearLayout {
    private static final int PAGE = 20;
    private final TextView titleBar;
    private final LinearLayout chatTool;
    private final TextView greet;
    private final TextView assistant;
    private final ViewStub activeViewStub;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private IChatMessageLayout holderFactory;
    private IUIKitCallBack firstLoadCallback;
    private ChatInfo chatInfo;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        titleBar.setId(R.id.chat_title_bar);
        addView(titleBar);
        chatTool = new LinearLayout(context);
        chatTool.setId(R.id.chat_ll_tool);
        greet = new TextView(context);
        greet.setId(R.id.chat_tv_greet);
        greet.setText("打招呼");
        chatTool.addView(greet);
        assistant = new TextView(context);
        assistant.setId(R.id.chat_tv_assistant);
        assistant.setText("聊天助手");
        chatTool.addView(assistant);
        addView(chatTool);
        activeViewStub = new ViewStub(context);
        activeViewStub.setId(R.id.chat_active_view_stub);
        addView(activeViewStub);
        messageLayout = new MessageLayout(context);
        messageLayout.setId(R.id.chat_message_layout);
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout);
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    public TextView getGreet() {
        return greet;
    }

    public TextView getAssistant() {
        return assistant;
    }

    public ViewStub getActiveViewStub() {
        return activeViewStub;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatToolVisibility(int visibility) {
        chatTool.setVisibility(visibility);
    }

    /** The chat's own rows come from factory; the kit's text, voice and custom rows from its own. */
    public void initDefault(IChatMessageLayout factory) {
        holderFactory = factory;
    }

    public void setFirstLoadChatMessage(IUIKitCallBack callBack) {
        firstLoadCallback = callBack;
    }

    /** Opens the chat with that peer and loads its latest page through noData. */
    public void setChatInfo(ChatInfo info, IMessageNoDataCallBack noData) {
        chatInfo = info;
        titleBar.setText(info.getChatName());
        C2CChatManagerKit.getInstance().setCurrentChatInfo(info);
        ChatProvider provider = C2CChatManagerKit.getInstance().getChatProvider();
        MessageAdapter adapter = new MessageAdapter(provider);
        provider.setChangeListener(() -> {
            adapter.notifyDataSetChanged();
            scrollToEnd();
        });
        messageLayout.setAdapter(adapter);
        loadChatMessages(PAGE, noData, firstLoadCallback);
    }

    public void loadMessages(IMessageNoDataCallBack noData) {
        loadChatMessages(PAGE, noData, null);
    }

    public void loadChatMessages(int count, IMessageNoDataCallBack noData, IUIKitCallBack callBack) {
        C2CChatManagerKit.getInstance().loadChatMessages(count, noData, callBack);
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        sendMessage(msg, retry, null);
    }

    public void sendMessage(MessageInfo msg, boolean retry, IUIKitCallBack callBack) {
        // The retry flag is ignored here, so a retried message is added as a new row. In the kit,
        // a retry resends the existing row instead.
        C2CChatManagerKit.getInstance().sendMessage(msg, callBack);
    }

    public void scrollToEnd() {
        messageLayout.scrollToEnd();
    }

    public void scrollToPosition(int position) {
        messageLayout.scrollToPosition(position);
    }

    /** Empties the list on screen; the kept history stays. */
    public void clearChatHistoryMsg() {
        ChatProvider provider = C2CChatManagerKit.getInstance().getChatProvider();
        if (provider == null) return;
        provider.getDataSource().clear();
        provider.changed();
    }

    public void exitChat() {
        if (chatInfo != null && chatInfo == C2CChatManagerKit.getInstance().getCurrentChatInfo()) {
            C2CChatManagerKit.getInstance().setCurrentChatInfo(null);
        }
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ChatProvider provider;

        MessageAdapter(ChatProvider provider) {
            this.provider = provider;
        }

        @Override
        public int getItemCount() {
            return provider.getDataSource().size();
        }

        @Override
        public int getItemViewType(int position) {
            return provider.getDataSource().get(position).getMsgType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (holderFactory != null) return holderFactory.onCreateViewHolder(parent, this, viewType);
            return MessageBaseHolder.Factory.getInstance(parent, this, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MessageBaseHolder) {
                ((MessageBaseHolder) holder).layoutViews(provider.getDataSource().get(position), position);
            }
        }
    }
}
