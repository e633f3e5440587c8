/*
 * Wraps a list of HomePlazaFindMoreItemBean as one row of a multi-type list. getItemType always
 * returns 2, which differs from the codes 1, 4 and 5 used by the top-list, rank and rank-banner
 * entities.
 */
package com.garribex.live.ui.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomePlazaFindMoreEntity implements MultiItemEntity {
    private List<HomePlazaFindMoreItemBean> findMoreList;

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show in
     * this row.
     */
    public HomePlazaFindMoreEntity(List<HomePlazaFindMoreItemBean> findMoreList) {
        this.findMoreList = findMoreList;
    }

    public List<HomePlazaFindMoreItemBean> getFindMoreList() {
        return findMoreList;
    }

    public void setFindMoreList(List<HomePlazaFindMoreItemBean> findMoreList) {
        this.findMoreList = findMoreList;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
