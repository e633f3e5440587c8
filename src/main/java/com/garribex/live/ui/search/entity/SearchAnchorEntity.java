package com.garribex.live.ui.search.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps one list of anchors found; getAnchorList returns null until a list is set.
 */
public class SearchAnchorEntity implements Serializable {
    private List<SearchUserEntity> anchorList;

    public List<SearchUserEntity> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<SearchUserEntity> anchorList) {
        this.anchorList = anchorList;
    }
}
