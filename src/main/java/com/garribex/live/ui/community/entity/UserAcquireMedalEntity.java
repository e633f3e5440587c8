/*
 * Serializable bean with two Strings, getPic and name; both are null until set and stored as
 * given.
 */
package com.garribex.live.ui.community.entity;

import java.io.Serializable;

public class UserAcquireMedalEntity implements Serializable {
    private String getPic;
    private String name;

    /**
     * The field is itself named getPic, so its getter reads getGetPic.
     */
    public String getGetPic() {
        return getPic;
    }

    public void setGetPic(String getPic) {
        this.getPic = getPic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
