/*
 * Holds an activity code and an icon as two strings behind plain accessors. Both are null until
 * their setters run.
 */
package com.garribex.live.ui.live.entity;

public class ActivityCodeEntity {

    private String activity_code;
    private String activity_icon;

    public String getActivity_code() {
        return activity_code;
    }

    public String getActivity_icon() {
        return activity_icon;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    public void setActivity_icon(String activity_icon) {
        this.activity_icon = activity_icon;
    }
}
