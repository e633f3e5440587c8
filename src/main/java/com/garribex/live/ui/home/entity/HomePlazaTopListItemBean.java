/*
 * Holds one top-list entry: a list of head strings, a title and an int type. Lists and title stay
 * null and type stays 0 until set.
 */
package com.garribex.live.ui.home.entity;

import java.util.List;

public class HomePlazaTopListItemBean {
    /**
     * Stored and returned by reference; no copy is made in either direction.
     */
    private List<String> headList;
    private String title;
    /**
     * A plain int with no range check; any value the setter receives is kept.
     */
    private int type;

    public List<String> getHeadList() {
        return headList;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setHeadList(List<String> headList) {
        this.headList = headList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
