/*
 * Pairs an access token with an open_id string, each with a plain getter and setter named in the
 * same underscore form.
 */
package com.garribex.live.ui.user.entity;

public class LoginDouYinTokenEntity {

    private String access_token;
    private String open_id;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }
}
