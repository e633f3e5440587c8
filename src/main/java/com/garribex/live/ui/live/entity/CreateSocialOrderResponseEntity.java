/*
 * Models the reply after a social gift order is created: the order record and the sender's balance
 * as an int. Unlike the gift-order response, most numeric fields of the order are ints, so an
 * unset one reads 0 instead of null. Callers read getOrdOrder for what was sent and getWealth for
 * the balance left.
 */
package com.garribex.live.ui.live.entity;

/**
 * 创建社交礼物订单的返回
 */
public class CreateSocialOrderResponseEntity {

    private OrdOrderBean ordOrder;
    /**
     * An int, so a missing value reads 0 and cannot be told apart from an empty balance.
     */
    private int wealth;//用户的余额

    public OrdOrderBean getOrdOrder() {
        return ordOrder;
    }

    public int getWealth() {
        return wealth;
    }

    public void setOrdOrder(OrdOrderBean ordOrder) {
        this.ordOrder = ordOrder;
    }

    public void setWealth(int wealth) {
        this.wealth = wealth;
    }

    /**
     * Static nested holder for the order fields; ids, counts and prices are ints while the time,
     * flow number, source and type stay strings.
     */
    public static class OrdOrderBean {

        private String createTime;
        /**
         * Stored and returned as given; the class gives it no meaning.
         */
        private int deptId;
        /**
         * Free-form string kept as received; its spelling must match the field name it is read
         * from.
         */
        private String extention;
        private String flowNo;
        private int goodsId;//礼物id
        private int goodsNum;//礼物的数量
        private int goodsPrice;//礼物的单价
        /**
         * A string code, so it is compared as text, for example "1" for a robot-sent gift.
         */
        private String goodsSource;//礼物的来源 1：机器人发出的礼物
        private String goodsType;//礼物的类型
        private int orderId;//订单id
        private int receiveUserId;//礼物的接收者的用户id
        /**
         * Given by the server rather than computed here; this class never multiplies goodsPrice by
         * goodsNum.
         */
        private int totalPrice;//本次赠送的所有的金额
        private int userId;//赠送礼物的用户id

        public String getCreateTime() {
            return createTime;
        }

        public int getDeptId() {
            return deptId;
        }

        public String getExtention() {
            return extention;
        }

        public String getFlowNo() {
            return flowNo;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoodsSource() {
            return goodsSource;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getReceiveUserId() {
            return receiveUserId;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public void setExtention(String extention) {
            this.extention = extention;
        }

        public void setFlowNo(String flowNo) {
            this.flowNo = flowNo;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsPrice(int goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsSource(String goodsSource) {
            this.goodsSource = goodsSource;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setReceiveUserId(int receiveUserId) {
            this.receiveUserId = receiveUserId;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
