/*
 * Holds one goods item (its id, title, image, sell price and anchor user id) through plain getters
 * and setters. It is Serializable, so it can go through standard Java serialization. Its strings
 * start null and the price starts at 0.0 until they are set.
 */
package com.garribex.live.ui.community.entity;

import java.io.Serializable;

public class DynamicGoodsEntity implements Serializable {
    private String goodsId;
    private String goodsTitle;
    private String goodsImage;
    /**
     * CommunityDetailEntity also holds the same four goods fields, flattened onto the post.
     */
    private double goodsSellPrice;
    private String anchorUserId;


    public String getAnchorUserId() {
        return anchorUserId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public double getGoodsSellPrice() {
        return goodsSellPrice;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsSellPrice(double goodsSellPrice) {
        this.goodsSellPrice = goodsSellPrice;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }
}
