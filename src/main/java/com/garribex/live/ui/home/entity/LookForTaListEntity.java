/*
 * Wraps a list of LookForTaEntity records; it is null until setRecords runs, and both accessors
 * pass the same reference through.
 */
package com.garribex.live.ui.home.entity;

import java.util.List;

public class LookForTaListEntity {
    private List<LookForTaEntity> records;

    public List<LookForTaEntity> getRecords() {
        return records;
    }

    public void setRecords(List<LookForTaEntity> records) {
        this.records = records;
    }
}
