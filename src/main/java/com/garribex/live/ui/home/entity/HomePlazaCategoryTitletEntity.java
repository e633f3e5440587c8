package com.garribex.live.ui.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomePlazaCategoryTitletEntity implements MultiItemEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** 3 is the category title row of the plaza list. */
    @Override
    public int getItemType() {
        return 3;
    }
}
