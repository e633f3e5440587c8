/*
 * Carries the access and refresh token strings with plain getters and setters; the accessor names
 * keep the fields' underscore form.
 */
package com.garribex.live.ui.user;

public class LoginTokenEntity {

    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
