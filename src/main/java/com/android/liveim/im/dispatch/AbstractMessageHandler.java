/*
 * Base handler: handle passes each message unchanged to the subclass's doHandle, with no added
 * work.
 */
package com.android.liveim.im.dispatch;

import com.android.liveim.bean.AppMessage;

public abstract class AbstractMessageHandler implements MessageHandler{
    @Override
    public void handle(AppMessage message) {
        doHandle(message);
    }
    
    protected abstract void doHandle(AppMessage message);
}
