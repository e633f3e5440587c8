/*
 * Holds a guard count string and a list of RankEntity rows.
 */
package com.garribex.live.ui.mine.entity;

import com.garribex.live.ui.home.entity.RankEntity;

import java.util.List;

public class MyGuardContainer {

    /**
     * Starts as an empty string rather than null, so getGuardCount returns "" until it is set;
     * both fields are also package-private.
     */
    String guardCount = "";
    List<RankEntity> anchor_guard;

    public List<RankEntity> getAnchor_guard() {
        return anchor_guard;
    }

    public String getGuardCount() {
        return guardCount;
    }

    public void setAnchor_guard(List<RankEntity> anchor_guard) {
        this.anchor_guard = anchor_guard;
    }

    public void setGuardCount(String guardCount) {
        this.guardCount = guardCount;
    }
}
