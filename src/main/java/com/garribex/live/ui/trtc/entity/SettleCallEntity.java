/*
 * Holds one call's order values as strings: flow number, goods id and picture, price, stream id
 * and a time count. The room id is the one int. Being Serializable, an instance can be written
 * with Java serialization.
 */
package com.garribex.live.ui.trtc.entity;

import java.io.Serializable;

public class SettleCallEntity implements Serializable {

    private String flowNo;
    private String goodsId;
    private String goodsPic;
    /**
     * price and goodsId are strings here, so numeric use needs parsing.
     */
    private String price;
    private int rooId;
    private String streamId;
    /**
     * The accessors for mTimeCount keep the field's prefix, as getmTimeCount and setmTimeCount, so
     * callers must use those exact names.
     */
    private String mTimeCount;

    public String getFlowNo() {
        return flowNo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getPrice() {
        return price;
    }

    public int getRooId() {
        return rooId;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getmTimeCount() {
        return mTimeCount;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRooId(int rooId) {
        this.rooId = rooId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setmTimeCount(String mTimeCount) {
        this.mTimeCount = mTimeCount;
    }
}
