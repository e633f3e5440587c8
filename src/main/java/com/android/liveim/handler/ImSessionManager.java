/*
 * Holds, in one process-wide instance, the long-connection session and the user's token and user
 * id. The session object is created once with the manager and never replaced, so every caller of
 * getSession gets the same connection. The token and user id stay null until their setters run.
 */
package com.android.liveim.handler;

import android.app.Application;

import com.android.liveim.listener.ImConnection;

/**
 * IM会话管理：持有当前长连接会话与用户凭证
 */
public class ImSessionManager {
    /** Set by ImConnectionManager.init; NettyTcpClient reads the network state through it. */
    public static Application application;
    private static final ImSessionManager instance = new ImSessionManager();
    private final ImConnection session = new ImSession();
    private String token;
    private String userId;

    public static ImSessionManager getInstance() {
        return instance;
    }

    public ImConnection getSession() {
        return session;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Closes the long connection; no reconnect follows.
     */
    public void close() {
        session.close();
    }
}
