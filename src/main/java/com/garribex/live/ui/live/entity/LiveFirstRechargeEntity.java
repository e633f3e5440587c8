/*
 * Holds a data set made of two strings named one and two, a sent goods id and name, a description,
 * and a list of goods entries. Both classes are Serializable so they can go through Java
 * serialization, for example as a Serializable extra, and the nested bean list is serialized with
 * the outer object. All fields start as null and only change through setters.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首次充值信息返回
 */

public class LiveFirstRechargeEntity implements Serializable {

    private String one;
    private String two;
    private String sendGoodsId;
    private String sendGoodsName;
    private String describe;
    /**
     * Null until set; each element must also be Serializable, which DetailVoListBean is.
     */
    private List<DetailVoListBean> detailVoList;

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getSendGoodsId() {
        return sendGoodsId;
    }

    public void setSendGoodsId(String sendGoodsId) {
        this.sendGoodsId = sendGoodsId;
    }

    public String getSendGoodsName() {
        return sendGoodsName;
    }

    public void setSendGoodsName(String sendGoodsName) {
        this.sendGoodsName = sendGoodsName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<DetailVoListBean> getDetailVoList() {
        return detailVoList;
    }

    public void setDetailVoList(List<DetailVoListBean> detailVoList) {
        this.detailVoList = detailVoList;
    }

    /**
     * One goods entry in detailVoList; it is static so it can be serialized without a reference to
     * an outer instance.
     */
    public static class DetailVoListBean implements Serializable {

        private String goodsId;
        private String goodsPic;
        private String goodsName;
        private String goodsDescribe;
        /**
         * Kept as a String, so any arithmetic on the count needs the caller to parse it first.
         */
        private String goodsCount;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsDescribe() {
            return goodsDescribe;
        }

        public void setGoodsDescribe(String goodsDescribe) {
            this.goodsDescribe = goodsDescribe;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }
    }
}
