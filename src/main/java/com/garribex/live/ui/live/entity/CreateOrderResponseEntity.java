/*
 * Models the reply to a gift order: the created order and the user's balance afterwards. Every
 * order field, and wealth, is kept as a string even though the sample shows numbers and nulls, so
 * numeric JSON values are stored as their text. Callers read getOrdOrder for the order details and
 * getWealth for the remaining balance.
 */
package com.garribex.live.ui.live.entity;

public class CreateOrderResponseEntity {
    /**
     * ordOrder : {"flowNo":null,"giftCount":null,"goodsId":"201","goodsNum":1,"goodsPrice":500,"goodsType":"6","orderId":"290","receiveUserId":"10032","userId":"10242"}
     * wealth : 134957
     */

    private OrdOrder ordOrder;
    /**
     * Balance after the order, kept as a string; the social-order response stores the same value
     * as an int.
     */
    private String wealth;

    public OrdOrder getOrdOrder() {
        return ordOrder;
    }

    public String getWealth() {
        return wealth;
    }

    public void setOrdOrder(OrdOrder ordOrder) {
        this.ordOrder = ordOrder;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class OrdOrder {
        /**
         * flowNo : null
         * giftCount : null
         * goodsId : 201
         * goodsNum : 1
         * goodsPrice : 500
         * goodsType : 6
         * orderId : 290
         * receiveUserId : 10032
         * userId : 10242
         */

        private String flowNo;
        /**
         * Null when the gift is not part of a combo, as the sample shows giftCount : null.
         */
        private String giftCount;//连击礼物标识,不是连击默认的空
        private String goodsId;//礼物id
        /**
         * Stored as text, so computing a total means parsing both goodsNum and goodsPrice first;
         * this class does no arithmetic.
         */
        private String goodsNum;//礼物的数量
        private String goodsPrice;//礼物的单价
        private String goodsType;//礼物的类型6：逗彩礼物
        private String orderId;//订单id
        private String receiveUserId;//礼物的接收用户id
        private String userId;//赠送礼物的人

        public String getFlowNo() {
            return flowNo;
        }

        public String getGiftCount() {
            return giftCount;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getReceiveUserId() {
            return receiveUserId;
        }

        public String getUserId() {
            return userId;
        }

        public void setFlowNo(String flowNo) {
            this.flowNo = flowNo;
        }

        public void setGiftCount(String giftCount) {
            this.giftCount = giftCount;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setReceiveUserId(String receiveUserId) {
            this.receiveUserId = receiveUserId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
