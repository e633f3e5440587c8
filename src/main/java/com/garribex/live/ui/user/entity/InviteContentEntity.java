/*
 * Holds the text and links for an invitation: title, content, invite code, registration url and
 * background url, each with a plain getter and setter.
 */
package com.garribex.live.ui.user.entity;

public class InviteContentEntity {
    /**
     * Fields start as empty strings, so getters return "" until set, though the setters still
     * accept null; being package-private, the fields can also be read or written directly from the
     * same package.
     */
    String title = "";
    String inviteRegisterUrl = "";
    String inviteCode = "";
    String backgroundUrl = "";
    String content = "";

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getContent() {
        return content;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteRegisterUrl() {
        return inviteRegisterUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteRegisterUrl(String inviteRegisterUrl) {
        this.inviteRegisterUrl = inviteRegisterUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
