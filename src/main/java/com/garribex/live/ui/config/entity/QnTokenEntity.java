/*
 * Stores a token string with a long date value, with no checks or derived data; date reads 0 and
 * token null until set.
 */
package com.garribex.live.ui.config.entity;

/**
 * 七牛token
 */
public class QnTokenEntity {

    private long date;
    private String token;

    public long getDate() {
        return date;
    }

    public String getToken() {
        return token;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
