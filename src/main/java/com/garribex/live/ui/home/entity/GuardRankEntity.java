/*
 * Wraps a list of RankEntity records with a plain getter and setter; records is null until it is
 * set.
 */
package com.garribex.live.ui.home.entity;

import java.util.List;

public class GuardRankEntity {

    private List<RankEntity> records;


    public List<RankEntity> getRecords() {
        return records;
    }

    public void setRecords(List<RankEntity> records) {
        this.records = records;
    }
}
