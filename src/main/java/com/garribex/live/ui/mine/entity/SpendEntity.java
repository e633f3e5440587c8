/*
 * Serializable record of one spending entry, with six String fields and no logic. totalPrice and
 * createTime stay text, so sorting or summing must parse them first. head and goodsUrl are stored
 * strings only, and nothing here loads or checks them.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;

public class SpendEntity implements Serializable {
    private String nickname;
    private String goodsName;
    private String head;
    private String goodsUrl;
    private String createTime;
    /**
     * Kept as a String, so an unset value is null, not zero.
     */
    private String totalPrice;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
