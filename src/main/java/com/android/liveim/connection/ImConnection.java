package com.android.liveim.connection;

import com.android.liveim.bean.AppMessage;

/**
 * 连接事件：连接参数、网络状态与收到消息的分发
 */
public interface ImConnection {
    int getHeartbeatInterval();

    void dispatchMessage(AppMessage message);

    int getConnectTimeout();

    boolean isNetworkAvailable();

    int getResendCount();

    String getClientReceivedReportMsgType();

    int getReconnectInterval();
}
