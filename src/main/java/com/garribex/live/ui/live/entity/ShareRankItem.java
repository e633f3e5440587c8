/*
 * One row of a ranking list that is both Serializable and usable by a multi-type adapter. Unlike
 * rows whose type is derived from a position, the view type here is a stored field that callers
 * set explicitly through setItemType.
 */
package com.garribex.live.ui.live.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ShareRankItem implements Serializable, MultiItemEntity {
    public static final int ITEM_TYPE_FIRST = 0;
    public static final int ITEM_TYPE_NORMAL = 1;

    /**
     * Defaults to ITEM_TYPE_NORMAL, so a row uses the first-row type only after
     * setItemType(ITEM_TYPE_FIRST) is called.
     */
    private int itemType = ITEM_TYPE_NORMAL;


    private String anchorFlag;
    private String head;
    private String nickname;
    private int total;
    private int level;
    private int attention;
    private String userId;

    public String getAnchorFlag() {
        return anchorFlag;
    }

    /**
     * Returns a long although the field is an int, widening the value; the setter still takes an
     * int, so values beyond int range cannot be stored.
     */
    public long getAttention() {
        return attention;
    }

    public String getHead() {
        return head;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTotal() {
        return total;
    }

    public String getUserId() {
        return userId;
    }


    public void setAnchorFlag(String anchorFlag) {
        this.anchorFlag = anchorFlag;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
