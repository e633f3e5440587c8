package com.android.liveim.callback;

/**
 * TCP连接状态监听
 */
public interface TcpConnListener {
    void onConnecting();

    void onConnected();

    /**
     * 连接失败或断开
     */
    void onSocketError();
}
