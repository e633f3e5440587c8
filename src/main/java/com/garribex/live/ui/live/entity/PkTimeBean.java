/*
 * Holds an id, a recommend value, a time and a title, all as strings with no parsing, defaults or
 * checks, so unset fields read as null.
 */
package com.garribex.live.ui.live.entity;

public class PkTimeBean {
    private String id;
    private String recommend;
    private String time;
    private String title;

    public String getId() {
        return id;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
