/*
 * Gathers several lists, one Yearendceremony object and need_invite_code into one container, plus
 * a nested SquarePage that wraps AnchorInfo records. Its getters and setters only store and return
 * references.
 */
package com.garribex.live.ui.home.entity;

import java.util.List;

public class SquareEntity {

    /**
     * Starts at -1 rather than 0, so it stays -1 unless setNeed_invite_code is called, which lets
     * callers tell an unset value from an explicit 0.
     */
    private int need_invite_code = -1;

    private List<HomePlazaTopListItemBean> topList;
    private List<HomePlazaFindMoreItemBean> findMoreList;
    private SquarePage squarePage;
    private List<BannerInfo> bannerList;
    private List<TopInfo> top;
    private Yearendceremony yearendceremony;//年终典礼信息

    public List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public List<HomePlazaFindMoreItemBean> getFindMoreList() {
        return findMoreList;
    }

    public int getNeed_invite_code() {
        return need_invite_code;
    }

    public SquarePage getSquarePage() {
        return squarePage;
    }

    public List<TopInfo> getTop() {
        return top;
    }

    public List<HomePlazaTopListItemBean> getTopList() {
        return topList;
    }

    public Yearendceremony getYearendceremony() {
        return yearendceremony;
    }

    public void setBannerList(List<BannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setFindMoreList(List<HomePlazaFindMoreItemBean> findMoreList) {
        this.findMoreList = findMoreList;
    }

    public void setNeed_invite_code(int need_invite_code) {
        this.need_invite_code = need_invite_code;
    }

    public void setSquarePage(SquarePage squarePage) {
        this.squarePage = squarePage;
    }

    public void setTop(List<TopInfo> top) {
        this.top = top;
    }

    public void setTopList(List<HomePlazaTopListItemBean> topList) {
        this.topList = topList;
    }

    public void setYearendceremony(Yearendceremony yearendceremony) {
        this.yearendceremony = yearendceremony;
    }

    /**
     * Inner, non-static class, so each SquarePage is tied to an enclosing SquareEntity instance
     * and cannot be created without one; records is null until set.
     */
    public class SquarePage {
        private List<AnchorInfo> records;

        public List<AnchorInfo> getRecords() {
            return records;
        }

        public void setRecords(List<AnchorInfo> records) {
            this.records = records;
        }
    }
}
