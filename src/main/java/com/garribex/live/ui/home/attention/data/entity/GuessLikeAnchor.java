/*
 * Holds a list of anchor records under the field anchorListByStarlight, with a plain getter and
 * setter. It uses the same record type as the attention list.
 */
package com.garribex.live.ui.home.attention.data.entity;

import com.garribex.live.ui.mine.entity.MyAttentionEntity;

import java.io.Serializable;
import java.util.List;

public class GuessLikeAnchor implements Serializable {

    private List<MyAttentionEntity.RecordsBean> anchorListByStarlight;



    public List<MyAttentionEntity.RecordsBean> getAnchorListByStarlight() {
        return anchorListByStarlight;
    }

    public void setAnchorListByStarlight(List<MyAttentionEntity.RecordsBean> anchorListByStarlight) {
        this.anchorListByStarlight = anchorListByStarlight;
    }
}
