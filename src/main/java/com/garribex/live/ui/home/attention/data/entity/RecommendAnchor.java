/*
 * Holds the records list of a recommended-anchor response; RecommendAnchorModel returns it from
 * map as the items of a page.
 */
package com.garribex.live.ui.home.attention.data.entity;

import com.garribex.live.ui.search.entity.SearchUserEntity;

import java.io.Serializable;
import java.util.List;

public class RecommendAnchor implements Serializable {

    private List<SearchUserEntity> records;




    public List<SearchUserEntity> getRecords() {
        return records;
    }

    public void setRecords(List<SearchUserEntity> records) {
        this.records = records;
    }
}
