/*
 * Only writes the received status message to the debug log; unlike the other handlers, it forwards
 * nothing to EventDispatcher.
 */
package com.android.liveim.im.dispatch;

import android.util.Log;

import com.android.liveim.bean.AppMessage;

/**
 * @Description: 服务端通知 Client 消息发送状态
 **/
public class MessageStatusHandler extends AbstractMessageHandler {
    private static final String TAG = MessageStatusHandler.class.getSimpleName();
    @Override
    protected void doHandle(AppMessage message) {
        Log.d(TAG, "收到消息状态报告，message=" + message);
    }
}
