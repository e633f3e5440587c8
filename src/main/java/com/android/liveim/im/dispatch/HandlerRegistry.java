/*
 * Keeps a fixed table from message type strings to handler instances, filled once when the class
 * loads and only read after that. Six types are registered, and every lookup returns the same
 * handler object for its type. get returns null for a type with no entry, so a caller must check
 * the result before calling handle.
 */
package com.android.liveim.im.dispatch;

import com.android.liveim.im.MessageType;

import java.util.HashMap;
import java.util.Map;

public class HandlerRegistry {
    private static final Map<String, MessageHandler> handlers = new HashMap<>();
    
    static {
        //加入房间
        handlers.put(MessageType.JOIN_GROUP.getMsgType(), new JoinGroupHandler());
        //直播间消息
        handlers.put(MessageType.LIVE_ROOM.getMsgType(), new LiveRoomHandler());
        //PK
        handlers.put(MessageType.GAME_PK.getMsgType(), new GamePkHandler());
        //系统提示
        handlers.put(MessageType.SYSTEM.getMsgType(), new SystemHandler());
        //通用消息
        handlers.put(MessageType.GLOBAL.getMsgType(), new GlobalHandler());
        //消息状态上报
        handlers.put(MessageType.SERVER_MSG_SENT_STATUS_REPORT.getMsgType(), new MessageStatusHandler());
    }
    
    public static MessageHandler get(String msgType) {
        return handlers.get(msgType);
    }
    
}
