/*
 * Wraps a ranking list of ProtectRankingEntity rows together with a count string.
 */
package com.garribex.live.ui.live.entity;

import java.util.List;

public class ProtectRankingContainer {

    /**
     * Starts as null and stays null until setAnchor_guard is called, so readers must handle a
     * missing list.
     */
    List<ProtectRankingEntity> anchor_guard;
    /**
     * Defaults to an empty string, so getGuardCount returns null only if null is passed to the
     * setter.
     */
    String guardCount = "";

    public List<ProtectRankingEntity> getAnchor_guard() {
        return anchor_guard;
    }

    public String getGuardCount() {
        return guardCount;
    }

    public void setAnchor_guard(List<ProtectRankingEntity> anchor_guard) {
        this.anchor_guard = anchor_guard;
    }

    public void setGuardCount(String guardCount) {
        this.guardCount = guardCount;
    }
}
