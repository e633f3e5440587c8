/*
 * Forwards each global message to EventDispatcher under the GLOBAL type string, passing 0, 0 and
 * the message itself.
 */
package com.android.liveim.im.dispatch;

import com.android.liveim.bean.AppMessage;
import com.android.liveim.dispatcher.EventDispatcher;
import com.android.liveim.im.MessageType;

public class GlobalHandler extends AbstractMessageHandler{
    @Override
    protected void doHandle(AppMessage message) {
        EventDispatcher.dispatch(MessageType.GLOBAL.getMsgType(), 0, 0, message);
    }
}
