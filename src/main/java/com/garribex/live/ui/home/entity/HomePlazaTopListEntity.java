/*
 * Wraps a list of HomePlazaTopListItemBean as one row of a multi-type list. getItemType always
 * returns 1, which differs from the other plaza row codes 2, 4 and 5.
 */
package com.garribex.live.ui.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomePlazaTopListEntity implements MultiItemEntity {
    private List<HomePlazaTopListItemBean> topList;

    /**
     * Stores the caller's list by reference, so edits made to it afterward appear in this row.
     */
    public HomePlazaTopListEntity(List<HomePlazaTopListItemBean> topList) {
        this.topList = topList;
    }

    public List<HomePlazaTopListItemBean> getTopList() {
        return topList;
    }

    public void setTopList(List<HomePlazaTopListItemBean> topList) {
        this.topList = topList;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
