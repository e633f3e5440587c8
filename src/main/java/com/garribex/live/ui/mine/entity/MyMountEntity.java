/*
 * Wraps a list of MyMountItemEntity records; the list is null until setRecords runs.
 */
package com.garribex.live.ui.mine.entity;

import java.util.List;

public class MyMountEntity {

    List<MyMountItemEntity> records;

    public List<MyMountItemEntity> getRecords() {
        return records;
    }

    public void setRecords(List<MyMountItemEntity> records) {
        this.records = records;
    }
}
