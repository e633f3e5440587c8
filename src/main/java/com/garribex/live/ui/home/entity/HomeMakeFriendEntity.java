/*
 * Pairs a list of SocialUserEntity records with a total held as a string; both stay null until
 * set, so callers check records before iterating.
 */
package com.garribex.live.ui.home.entity;

import java.util.List;

public class HomeMakeFriendEntity {
    private List<SocialUserEntity> records;
    private String total;

    public List<SocialUserEntity> getRecords() {
        return records;
    }

    public String getTotal() {
        return total;
    }

    public void setRecords(List<SocialUserEntity> records) {
        this.records = records;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
