// Stand-in for Tencent IM UI kit's entry: logs the user in to the IM stand-in and, while logged in, polls the backend stand-in for new messages and hands them to the listeners, the open chat and the conversation list.
package com.tencent.qcloud.tim.uikit;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMBackend;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String imgURL;
    private static Thread poller;

    public static Context getAppContext() {
        try {
            // The context comes from the running application here, whereas TUIKit returns the
            // context it was given at init.
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setImgURL(String url) {
        imgURL = url;
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserSig(userSig);
                startPolling(userId);
                callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError("TUIKit", code, desc);
            }
        });
    }

    public static void logout(IUIKitCallBack callBack) {
        // The callback is told of success at once here without waiting for the IM logout, whereas
        // TUIKit answers it from the logout result.
        V2TIMManager.getInstance().logout(null);
        poller = null;
        if (callBack != null) callBack.onSuccess(null);
    }

    /** Asks the backend stand-in each second for the messages sent to the user since the last ask. */
    private static synchronized void startPolling(String userId) {
        Thread thread = new Thread(() -> {
            long seq = -1;
            while (poller == Thread.currentThread() && userId.equals(V2TIMManager.getInstance().getLoginUser())) {
                try {
                    JSONObject data = JSON.parseObject(V2TIMBackend.post("/im/poll", "user", userId, "after", seq)).getJSONObject("data");
                    if (seq >= 0) {
                        for (Object o : data.getJSONArray("messages")) {
                            V2TIMMessage msg = V2TIMMessage.fromJson((JSONObject) o);
                            main.post(() -> deliver(msg));
                        }
                    }
                    seq = data.getLongValue("seq");
                    Thread.sleep(1000);
                } catch (Exception e) {
                    return;
                }
            }
        }, "im-poll");
        thread.setDaemon(true);
        poller = thread;
        thread.start();
    }

    private static void deliver(V2TIMMessage msg) {
        for (IMEventListener listener : listeners) listener.onNewMessage(msg);
        C2CChatManagerKit.getInstance().onReceiveMessage(msg);
        ConversationManagerKit.getInstance().loadConversation(null);
    }
}
