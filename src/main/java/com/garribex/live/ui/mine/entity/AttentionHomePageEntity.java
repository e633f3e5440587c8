/*
 * Pairs an f_uuid string with an isFollow flag, both set by the constructor and publicly writable.
 */
package com.garribex.live.ui.mine.entity;

public class AttentionHomePageEntity {
    public boolean isFollow;

    public String f_uuid;

    public AttentionHomePageEntity(String f_uuid, boolean isFollow){
        this.f_uuid = f_uuid;
        this.isFollow = isFollow;
    }
}
