/*
 * Serializable holder for one payment type entry, with id, type and img all kept as Strings; none
 * is validated, and each reads null until its setter runs.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;

public class PayTypeEntity implements Serializable {
    private String id;
    private String type;
    private String img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
