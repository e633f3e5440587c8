/*
 * Plain holder of four String values, an anchor's f_uuid, head and nickname plus a reward_count,
 * each read and written through its own getter and setter.
 */
package com.garribex.live.ui.home.entity;

import java.io.Serializable;

/**
 * Serializable, so an instance can be passed whole through Java serialization; reward_count is
 * kept as a String, so any arithmetic on it needs parsing first.
 */
public class ReceiveDiamondEntity implements Serializable {
    private String anchor_f_uuid;
    private String anchor_head;
    private String anchor_nickname;
    private String reward_count;

    public String getAnchor_f_uuid() {
        return anchor_f_uuid;
    }

    public String getAnchor_head() {
        return anchor_head;
    }

    public String getAnchor_nickname() {
        return anchor_nickname;
    }

    public String getReward_count() {
        return reward_count;
    }

    public void setAnchor_f_uuid(String anchor_f_uuid) {
        this.anchor_f_uuid = anchor_f_uuid;
    }

    public void setAnchor_head(String anchor_head) {
        this.anchor_head = anchor_head;
    }

    public void setAnchor_nickname(String anchor_nickname) {
        this.anchor_nickname = anchor_nickname;
    }

    public void setReward_count(String reward_count) {
        this.reward_count = reward_count;
    }
}
