/*
 * Mutable description of one share, filled through setters and read back through getters.
 * targetUrl starts as an empty string rather than null, while the other strings start as null and
 * icon starts at 0. shareImageBitmap has a getter but no setter, and nothing in the class assigns
 * it, so getShareImageBitmap always returns null here.
 */
package com.brivirix.model;

import android.graphics.Bitmap;

/**
 * What a share sends: a web page (target URL, title, text) with its picture, taken from
 * imageUrl, else the bitmap, else the icon resource.
 */
public class ShareContent {
    /**
     * Values for the from field, marking where the share started: the live room or a user's home
     * page.
     */
    public static final String FROM_LIVE_ROOM = "live_room";
    public static final String FROM_USER_HOME_PAGE = "user_home_page";

    private String title;
    private String content;
    /**
     * Empty default, so a share without a link returns "" rather than null from getTargetUrl.
     */
    private String targetUrl = "";
    private String imageUrl;
    private Bitmap shareImageBitmap;
    /**
     * A drawable resource id. The default of 0 means no icon was set.
     */
    private int icon;
    private String from;
    private String umengEvent;
    private String imgBase64;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getShareImageBitmap() {
        return shareImageBitmap;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getUmengEvent() {
        return umengEvent;
    }

    public void setUmengEvent(String umengEvent) {
        this.umengEvent = umengEvent;
    }

    public String getImgBase64() {
        return imgBase64;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }
}
