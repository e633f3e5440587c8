/*
 * Holds the icon, id and title Strings for one tab.
 */
package com.garribex.live.ui.home.entity;

public class TabLayoutEntity {
    private String icon;
    private String id;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns this so calls can be chained, as in new
     * TabLayoutEntity().setId(id).setTitle(title).setIcon(icon).
     */
    public TabLayoutEntity setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public TabLayoutEntity setId(String id) {
        this.id = id;
        return this;
    }

    public TabLayoutEntity setTitle(String title) {
        this.title = title;
        return this;
    }
}
