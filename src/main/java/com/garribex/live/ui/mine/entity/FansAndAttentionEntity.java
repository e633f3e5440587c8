/*
 * Wraps a list of FansAndAttentionItemEntity records; getRecords returns null until setRecords is
 * called.
 */
package com.garribex.live.ui.mine.entity;

import java.util.List;

public class FansAndAttentionEntity {
    List<FansAndAttentionItemEntity> records;

    public List<FansAndAttentionItemEntity> getRecords() {
        return records;
    }

    public void setRecords(List<FansAndAttentionItemEntity> records) {
        this.records = records;
    }
}
