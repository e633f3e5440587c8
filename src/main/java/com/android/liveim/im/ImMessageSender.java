package com.android.liveim.im;

import com.alibaba.fastjson.JSON;
import com.android.liveim.bean.AppMessage;
import com.android.liveim.handler.ImSessionManager;
import com.android.liveim.im.dispatch.MessageHandler;
import com.android.liveim.im.dispatch.HandlerRegistry;

/**
 * 发送消息到IM服务器，并把收到的消息交给对应类型的处理器
 */
public class ImMessageSender {
    private static final ImMessageSender instance = new ImMessageSender();

    public static ImMessageSender getInstance() {
        return instance;
    }

    /**
     * Sends a JSON message such as {"msgType":"JOIN_GROUP","data":{...}} as the body of an
     * AppMessage of the same type, with the session's token.
     */
    public void send(String json) {
        ImSessionManager sessions = ImSessionManager.getInstance();
        sessions.getSession().send(AppMessage.newBuilder().setMsgType(JSON.parseObject(json).getString("msgType"))
                .setToken(sessions.getToken()).setBody(json).build());
    }

    /**
     * Types without a handler are dropped.
     */
    public void dispatch(AppMessage message) {
        MessageHandler handler = HandlerRegistry.get(message.getMsgType());
        if (handler != null) {
            handler.handle(message);
        }
    }
}
