/*
 * Holds the result of a purchase as two parts: an order record in the nested OrdOrderBean and a
 * separate wealth string beside it. Both are plain fields filled only through the setters, and
 * nothing here checks or links them. Every order field is kept as a String, so quantities, prices
 * and times must be parsed by whoever reads them.
 */
package com.garribex.live.ui.live.entity;

public class ProtectBuyResultEntity {

    /**
     * Null until setOrdOrder is called, so callers should check it before reading any order field.
     */
    private OrdOrderBean ordOrder;
    /**
     * Kept as text with no default, so getWealth returns null when it was never set.
     */
    private String wealth;

    public OrdOrderBean getOrdOrder() {
        return ordOrder;
    }

    public void setOrdOrder(OrdOrderBean ordOrder) {
        this.ordOrder = ordOrder;
    }

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    /**
     * Static nested, so it can be created without an outer instance; all eleven fields are Strings
     * with no defaults, and each getter returns null until its setter runs.
     */
    public static class OrdOrderBean {

        private String goodsId;
        private String createTime;
        private String extention;
        private String goodsNum;
        private String goodsPrice;
        private String receiveUserId;
        private String orderId;
        private String flowNo;
        private String userId;
        private String totalPrice;
        private String goodsType;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExtention() {
            return extention;
        }

        public void setExtention(String extention) {
            this.extention = extention;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getReceiveUserId() {
            return receiveUserId;
        }

        public void setReceiveUserId(String receiveUserId) {
            this.receiveUserId = receiveUserId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getFlowNo() {
            return flowNo;
        }

        public void setFlowNo(String flowNo) {
            this.flowNo = flowNo;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Stored as its own value and not computed here from goodsNum and goodsPrice, so the three
         * can disagree if they are set inconsistently.
         */
        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }
    }
}
