/*
 * Pairs two lists of AnchorRecommendEntity, likeList and hotList, in one Serializable object.
 */
package com.garribex.live.ui.search.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchContainerEntity implements Serializable {

    /**
     * Both lists start empty rather than null, so a getter returns an empty list until a setter
     * replaces it. Passing null to a setter makes its getter return null.
     */
    private List<AnchorRecommendEntity> likeList = new ArrayList<>();
    private List<AnchorRecommendEntity> hotList = new ArrayList<>();

    public List<AnchorRecommendEntity> getHotList() {
        return hotList;
    }

    public List<AnchorRecommendEntity> getLikeList() {
        return likeList;
    }

    public void setHotList(List<AnchorRecommendEntity> hotList) {
        this.hotList = hotList;
    }

    public void setLikeList(List<AnchorRecommendEntity> likeList) {
        this.likeList = likeList;
    }
}
