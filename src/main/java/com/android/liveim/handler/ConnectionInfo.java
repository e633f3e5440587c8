package com.android.liveim.handler;

/**
 * 连接信息：服务器地址与连接状态
 */
public class ConnectionInfo {
    public final String host;
    public final int port;
    public final int state;

    public ConnectionInfo(String host, int port, int state) {
        this.host = host;
        this.port = port;
        this.state = state;
    }
}
