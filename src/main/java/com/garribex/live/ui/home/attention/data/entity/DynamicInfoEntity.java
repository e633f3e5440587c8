/*
 * Holds the records list of the dynamics feed response; DynamicInfoModel reads it through
 * getRecords to build each page.
 */
package com.garribex.live.ui.home.attention.data.entity;

import com.garribex.live.ui.home.entity.HomeCommunityItemEntity;

import java.io.Serializable;
import java.util.List;

public class DynamicInfoEntity implements Serializable {
    private List<HomeCommunityItemEntity> records;

    public List<HomeCommunityItemEntity> getRecords() {
        return records;
    }

    public void setRecords(List<HomeCommunityItemEntity> records) {
        this.records = records;
    }
}
