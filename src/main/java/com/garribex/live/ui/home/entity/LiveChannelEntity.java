/*
 * Mutable bean of one int type and four Strings: name, title and two images, pic and picSelect.
 */
package com.garribex.live.ui.home.entity;

public class LiveChannelEntity {
    /**
     * Defaults to 0 until setType is called.
     */
    private int type;
    private String name;
    private String title;
    private String pic;
    /**
     * Kept apart from pic; each setter changes only its own field.
     */
    private String picSelect;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicSelect() {
        return picSelect;
    }

    public void setPicSelect(String picSelect) {
        this.picSelect = picSelect;
    }
}
