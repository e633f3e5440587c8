/*
 * Logs each join-room message at debug level, then forwards it to EventDispatcher under the
 * JOIN_GROUP type string, passing 0, 0 and the message.
 */
package com.android.liveim.im.dispatch;

import android.util.Log;

import com.android.liveim.bean.AppMessage;
import com.android.liveim.dispatcher.EventDispatcher;
import com.android.liveim.im.MessageType;

public class JoinGroupHandler extends AbstractMessageHandler{
    private static final String TAG = JoinGroupHandler.class.getSimpleName();
    @Override
    protected void doHandle(AppMessage message) {
        Log.d(TAG, "收到加入房间消息，message=" + message);
        EventDispatcher.dispatch(MessageType.JOIN_GROUP.getMsgType(), 0, 0, message);
    }
}
