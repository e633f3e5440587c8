/*
 * Wraps a list of InterActItemEntity records; the package-private field stays null until
 * setRecords runs.
 */
package com.garribex.live.ui.mine.entity;

import com.garribex.live.ui.user.entity.InterActItemEntity;

import java.util.List;

public class MyInterActEntity {

    List<InterActItemEntity> records;

    public List<InterActItemEntity> getRecords() {
        return records;
    }

    public void setRecords(List<InterActItemEntity> records) {
        this.records = records;
    }
}
