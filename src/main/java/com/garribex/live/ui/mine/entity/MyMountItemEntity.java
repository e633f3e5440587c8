/*
 * Serializable item that also implements MultiItemEntity, so a multi-type list adapter can pick
 * its row layout from getItemType. Goods fields are Strings, belt is a boolean and itemType an
 * int.
 */
package com.garribex.live.ui.mine.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MyMountItemEntity implements Serializable, MultiItemEntity {
    private String id;
    /**
     * False until setBelt(true).
     */
    private boolean belt;
    private String goodsType;
    /**
     * Defaults to 0, so an item whose setItemType was never called is treated as type 0.
     */
    private int itemType;
    private String goodsName;
    /**
     * Stored as a String with no date parsing.
     */
    private String deadTime;
    private String goodsPic;
    /**
     * A String, so it is not parsed or counted here.
     */
    private String goodsCount;
    private String goodsId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isBelt() {
        return belt;
    }

    public void setBelt(boolean belt) {
        this.belt = belt;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Returns whatever setItemType stored last, not a fixed constant.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public void setDeadTime(String deadTime) {
        this.deadTime = deadTime;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
