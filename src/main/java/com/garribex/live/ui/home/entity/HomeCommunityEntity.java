/*
 * Groups several lists: goldRooster entries, hot live items, hot anchors, banner items, and two
 * lists of HomeCommunityItemEntity named records and d. Each part is a plain list with a getter
 * and setter, and each stays null until its setter runs.
 */
package com.garribex.live.ui.home.entity;

import com.garribex.live.ui.community.entity.GoldRooster;

import java.util.List;

public class HomeCommunityEntity {
    public List<GoldRooster> getGoldRooster() {
        return goldRooster;
    }

    public void setGoldRooster(List<GoldRooster> goldRooster) {
        this.goldRooster = goldRooster;
    }

    public List<HomeCommunityLiveEntity> getHot_live() {
        return hot_live;
    }

    public void setHot_live(List<HomeCommunityLiveEntity> hot_live) {
        this.hot_live = hot_live;
    }

    public List<HomeCommunityHostEntity> getHot_anchor() {
        return hot_anchor;
    }

    public void setHot_anchor(List<HomeCommunityHostEntity> hot_anchor) {
        this.hot_anchor = hot_anchor;
    }

    List<GoldRooster> goldRooster;
    List<HomeCommunityLiveEntity> hot_live;
    List<HomeCommunityHostEntity>hot_anchor;
    public List<HomeCommunityItemEntity> getRecords() {
        return records;
    }

    public void setRecords(List<HomeCommunityItemEntity> records) {
        this.records = records;
    }

    /**
     * records and d share the element type HomeCommunityItemEntity but are separate lists, each
     * with its own accessors.
     */
    List<HomeCommunityItemEntity>records;
    List<BannerInfo>bannerList;
    List<HomeCommunityItemEntity>d;

    public List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public List<HomeCommunityItemEntity> getD() {
        return d;
    }

    public void setD(List<HomeCommunityItemEntity> d) {
        this.d = d;
    }
}
