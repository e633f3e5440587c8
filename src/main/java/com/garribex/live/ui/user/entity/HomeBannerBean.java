package com.garribex.live.ui.user.entity;

/**
 * One banner item of a user's home page: a photo or video url and its type, "TYPE_PHOTO" or
 * "TYPE_VIDEO".
 */
public class HomeBannerBean {

    private String url;
    private String type;

    public HomeBannerBean(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPhoto() {
        return "TYPE_PHOTO".equals(type);
    }

    public boolean isVideo() {
        return "TYPE_VIDEO".equals(type);
    }
}
