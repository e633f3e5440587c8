/*
 * Wraps a list of ShareRankItem records; getRecords returns null until setRecords is called.
 */
package com.garribex.live.ui.home.entity;

import com.garribex.live.ui.live.entity.ShareRankItem;

import java.util.List;

public class ShareRankEntity {

    private List<ShareRankItem> records;

    public List<ShareRankItem> getRecords() {
        return records;
    }

    public void setRecords(List<ShareRankItem> records) {
        this.records = records;
    }
}
