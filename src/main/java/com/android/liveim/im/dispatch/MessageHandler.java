/*
 * Single-method contract that each registered message type's handler implements.
 */
package com.android.liveim.im.dispatch;

import com.android.liveim.bean.AppMessage;

public interface MessageHandler {

    void handle(AppMessage message);
}
