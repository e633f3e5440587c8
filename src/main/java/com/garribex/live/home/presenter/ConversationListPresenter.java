/*
 * Splits the chat conversations into two groups, friends and everyone else, and hands both groups
 * to the view. loadMiYouList fetches the friend ids from the server and stores them in both the
 * TUIKit general config and PrefsCache, then calls loadConversations. Loaded conversations and
 * later change notifications from ConversationManagerKit both go through dispatchConversations,
 * which reads the cached ids again on every call. The unread watcher is registered with the kit
 * only when a load finishes, so setUnreadWatcher has to be called before loading. Both watchers
 * are removed in onDisconnected.
 */
package com.garribex.live.home.presenter;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.PrefsCache;
import com.garribex.live.utils.ResModelCallback2;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ConversationListPresenter extends BasePresenter<ConversationListPresenter.ConversationListView> {

    private ConversationManagerKit.MessageChangedWatcher changedWatcher = new ConversationManagerKit.MessageChangedWatcher() {

        @Override
        public void updateMessageChanged(List<ConversationInfo> conversations) {
            dispatchConversations(conversations);
        }
    };

    private void dispatchConversations(List<ConversationInfo> conversations) {
        // The map works as a set: each id is stored under itself, so containsKey is the membership
        // test and duplicate ids collapse into one entry.
        Map<String, String> miYouIdMap = new HashMap<>();
        List<String> miYouList = PrefsCache.getInstance().getFriendIds();
        // A null cache means no friends are known, so every conversation lands in the non-friend
        // group.
        if (miYouList != null) {
            for (String id : miYouList) {
                miYouIdMap.put(id, id);
            }
        }
        List<ConversationInfo> other = new ArrayList<>();
        List<ConversationInfo> miyouList = new ArrayList<>();
        // Order is kept within each group. For example, with ids [a, b] and conversations [x, a],
        // the other list becomes [x] and the friend list becomes [a].
        for (ConversationInfo conversation : conversations) {
            if (!miYouIdMap.containsKey(conversation.getId())) {
                other.add(conversation);
            } else {
                miyouList.add(conversation);
            }
        }
        // Position matters: index 0 always holds the non-friend conversations and index 1 the
        // friends, and showConversations receives exactly this two-element list.
        List<List<ConversationInfo>> ss = new ArrayList<>();
        ss.add(other);
        ss.add(miyouList);
        if (view != null) {
            view.showConversations(ss);
        }
    }

    public ConversationListPresenter(ConversationListView view) {
        super(view);
        // Registered on the shared ConversationManagerKit singleton, so updates arrive until
        // onDisconnected removes it.
        ConversationManagerKit.getInstance().addMessageChangedWatcher(changedWatcher);

    }

    /** The screen is gone: the singleton stops holding this presenter and the screen's unread watcher. */
    @Override
    public void onDisconnected() {
        // Removing both watchers from the singleton before the base disconnect stops it from
        // calling back into a presenter whose view is gone.
        ConversationManagerKit.getInstance().removeMessageChangedWatcher(changedWatcher);
        ConversationManagerKit.getInstance().removeMiYouUnreadWatcher(unreadWatcher);
        super.onDisconnected();
    }

    /**
     * Set from outside through setUnreadWatcher and registered with the kit only inside
     * loadConversations' callbacks.
     */
    private ConversationManagerKit.MessageUnreadWatcher unreadWatcher;

    public void setUnreadWatcher(ConversationManagerKit.MessageUnreadWatcher unreadWatcher) {
        this.unreadWatcher = unreadWatcher;
    }

    public void loadMiYouList() {
        Call<ResModel<List<String>>> call = ApiManager.getInstance().getRootApi().getCloseFriendIds();
        call.enqueue(new ResModelCallback2<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                // A null or empty response clears both stores to null, so the next grouping treats
                // every conversation as a non-friend.
                if (data != null && data.size() >= 1) {
                    TUIKitConfigs.getConfigs().getGeneralConfig().setMiYouList(data);
                    PrefsCache.getInstance().setFriendIds(data);
                } else {
                    TUIKitConfigs.getConfigs().getGeneralConfig().setMiYouList(null);
                    PrefsCache.getInstance().setFriendIds(null);
                }
                // Conversations load only after the new ids are stored, so the first grouping uses
                // the fresh list; on a network error this load is skipped.
                loadConversations();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (null != view) {
                    view.showError(e.getMessage());
                }
            }
        });
        addCall(call);
    }

    public void loadConversations() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The unread watcher is registered even when loading fails, so unread updates
                // still reach it.
                ConversationManagerKit.getInstance().addMiYouUnreadWatcher(unreadWatcher);
                if (view != null) {
                    view.showError(errMsg);
                }
            }

            @Override
            public void onSuccess(Object data) {
                ConversationManagerKit.getInstance().addMiYouUnreadWatcher(unreadWatcher);
                // Unchecked cast: the kit's callback result is assumed to be the conversation
                // list.
                List<ConversationInfo> conversations = (List<ConversationInfo>) data;
                dispatchConversations(conversations);
            }
        });
    }

    public interface ConversationListView extends BaseView {
        void showError(String message);

        void showConversations(List<List<ConversationInfo>> conversations);
    }
}
