/*
 * Wraps a single list of SearchUserEntity, anchorList, in a Serializable object.
 */
package com.garribex.live.ui.search.entity;

import java.io.Serializable;
import java.util.List;

public class SearchLiveEntity implements Serializable {

    /**
     * Starts null until setAnchorList is called.
     */
    private List<SearchUserEntity> anchorList;

    public List<SearchUserEntity> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<SearchUserEntity> anchorList) {
        this.anchorList = anchorList;
    }
}
