// Stand-in for Tencent IM UI kit's conversation manager: the logged-in user's conversations from the IM stand-in, their unread total and the watchers told of their changes.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();
    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();
    private final List<MessageUnreadWatcher> miYouUnreadWatchers = new ArrayList<>();
    private final List<MessageChangedWatcher> changedWatchers = new ArrayList<>();
    private int unreadTotal;
    private int currentUnread;

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) unreadWatchers.add(watcher);
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    public void addMiYouUnreadWatcher(MessageUnreadWatcher watcher) {
        if (watcher != null && !miYouUnreadWatchers.contains(watcher)) miYouUnreadWatchers.add(watcher);
    }

    public void removeMiYouUnreadWatcher(MessageUnreadWatcher watcher) {
        miYouUnreadWatchers.remove(watcher);
    }

    public void addMessageChangedWatcher(MessageChangedWatcher watcher) {
        if (!changedWatchers.contains(watcher)) changedWatchers.add(watcher);
    }

    public void removeMessageChangedWatcher(MessageChangedWatcher watcher) {
        changedWatchers.remove(watcher);
    }

    public int getUnreadTotal() {
        return unreadTotal;
    }

    /** Loads the conversations, pinned ones first, and tells the watchers; callBack may be null. */
    public void loadConversation(IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                List<ConversationInfo> infos = new ArrayList<>();
                int total = 0;
                int miYou = 0;
                List<String> miYouList = TUIKitConfigs.getConfigs().getGeneralConfig().getMiYouList();
                for (V2TIMConversation c : list) {
                    ConversationInfo info = TIMConversation2ConversationInfo(c);
                    infos.add(info);
                    total += info.getUnRead();
                    if (miYouList.contains(info.getId())) miYou += info.getUnRead();
                }
                infos.sort((a, b) -> Boolean.compare(b.isTop(), a.isTop()));
                unreadTotal = total;
                for (MessageUnreadWatcher w : new ArrayList<>(unreadWatchers)) w.updateUnread(total);
                for (MessageUnreadWatcher w : new ArrayList<>(miYouUnreadWatchers)) w.updateUnread(miYou);
                for (MessageChangedWatcher w : new ArrayList<>(changedWatchers)) w.updateMessageChanged(infos);
                if (callBack != null) callBack.onSuccess(infos);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError("ConversationManagerKit", code, desc);
            }
        });
    }

    public ConversationInfo TIMConversation2ConversationInfo(V2TIMConversation conversation) {
        if (conversation == null) return null;
        ConversationInfo info = new ConversationInfo();
        info.setId(conversation.getUserID());
        info.setTitle(conversation.getShowName() == null ? conversation.getUserID() : conversation.getShowName());
        // the peer's face, or an empty address for a peer without one: the app reads the first entry of every peer
        info.getIconUrlList().add(conversation.getFaceUrl() == null ? "" : conversation.getFaceUrl());
        info.setUnRead(conversation.getUnreadCount());
        info.setTop(conversation.isPinned());
        if (conversation.getLastMessage() != null) info.setLastMessage(MessageInfoUtil.TIMMessage2MessageInfo(conversation.getLastMessage()));
        return info;
    }

    /** Pins the conversation when it is not pinned, else unpins it, and reloads. */
    public void setConversationTop(int index, ConversationInfo info) {
        if (info == null) return;
        V2TIMManager.getConversationManager().pinConversation("c2c_" + info.getId(), !info.isTop(), reload());
    }

    public void deleteConversationByUserID(String userId) {
        V2TIMManager.getConversationManager().deleteConversation("c2c_" + userId, reload());
    }

    private V2TIMCallback reload() {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loadConversation(null);
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
    }

    public void setCurrentUnreadConversationInfo(ConversationInfo info) {
        currentUnread = info == null ? 0 : info.getUnRead();
    }

    public int getCurrentConversationUnread() {
        return currentUnread;
    }

    public void setCurrentConversationUnread(int unread) {
        currentUnread = unread;
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    public interface MessageChangedWatcher {
        void updateMessageChanged(List<ConversationInfo> conversations);
    }
}
