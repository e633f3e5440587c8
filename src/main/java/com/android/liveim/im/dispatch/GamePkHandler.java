/*
 * Forwards each game PK message to EventDispatcher under the GAME_PK type string, passing 0, 0 and
 * the message itself.
 */
package com.android.liveim.im.dispatch;

import com.android.liveim.bean.AppMessage;
import com.android.liveim.dispatcher.EventDispatcher;
import com.android.liveim.im.MessageType;

public class GamePkHandler extends AbstractMessageHandler {
    @Override
    protected void doHandle(AppMessage message) {
        EventDispatcher.dispatch(MessageType.GAME_PK.getMsgType(), 0, 0, message);
    }
}
