/*
 * Serializable holder of one goodsId String, null until set.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;

public class LiveChatItemEntity implements Serializable {
    private String goodsId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
