package com.garribex.live.utils;

import android.app.Activity;
import android.content.Intent;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.live.api.ApiManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.ISendChatMessageCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import retrofit2.Call;

/**
 * Starts private chats for the lists and pages that show users: opens the chat page with a user,
 * sends a gift or invite message to the user first, and sends the greeting picked on the chat page.
 */
public class ChatHelper {

    private Activity activity;
    private Call<ResModel> greetingCall;

    public ChatHelper(Activity activity) {
        this.activity = activity;
    }

    /** Opens the chat page with the chat's user; its chat type tells the page why it was opened. */
    public void startChat(ChatInfo chatInfo) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent().setClassName(activity, "com.garribex.live.ui.home.activity.ChatActivity");
        intent.putExtra("chatInfo", chatInfo);
        activity.startActivity(intent);
    }

    /**
     * Opens a say-hello chat. The chat page offers the greetings; the one picked comes back through
     * sendGreeting, so the flag of the lists (send at once or queue) changes nothing here.
     */
    public void sayHello(ChatInfo chatInfo, boolean autoSend) {
        startChat(chatInfo);
    }

    /** Sends the message to the chat's user, then opens the chat page when openChatPage is set. */
    public void sendCustomMessage(MessageInfo messageInfo, ChatInfo chatInfo, boolean openChatPage) {
        ChatManagerKit.sendMessage(messageInfo, chatInfo, new ISendChatMessageCallback() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                if (openChatPage) {
                    startChat(chatInfo);
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showFail2(desc);
            }
        });
    }

    /** Asks the server to send the greeting with that id to the user. */
    public void sendGreeting(String randomId, String userId) {
        greetingCall = ApiManager.getInstance().getOrderApi().sendMsgRandom(randomId, userId);
        greetingCall.enqueue(new ResModelCallback() {
            @Override
            public void onSuccess(Object data, String msg) {
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showFail2(throwable.getMessage());
            }
        });
    }

    /** Cancels a greeting still on its way and lets the page go. */
    public void release() {
        if (greetingCall != null && !greetingCall.isCanceled()) {
            greetingCall.cancel();
        }
        greetingCall = null;
        activity = null;
    }
}
