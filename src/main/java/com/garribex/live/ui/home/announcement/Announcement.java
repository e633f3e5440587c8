/*
 * Serializable holder for one announcement's title, HTML body, jump URL and jump type, where the
 * jump type is a string that can be read as an int code.
 */
package com.garribex.live.ui.home.announcement;

import android.text.TextUtils;

import java.io.Serializable;

public class Announcement implements Serializable {
    private String content;
    private String skipType;
    private String skipUrl;
    private String title;

    public String getContent() {
        return content;
    }

    public String getSkipType() {
        return skipType;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    /**
     * Parses skipType only when it is non-empty and all digits. For example, "3" gives 3, while
     * null, "" or "a1" fall back to 0.
     */
    public int getStyle2WithInt() {
        if (!TextUtils.isEmpty(skipType) && TextUtils.isDigitsOnly(skipType)) {
            return Integer.valueOf(skipType);
        }
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
