package com.android.liveim.callback;

/**
 * 数据接收监听器，收到的每条消息经 onRawMessage 与 onMessage 回调
 */
public interface MessageListener extends com.android.liveim.im.ImCallback {
}
