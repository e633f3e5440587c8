/*
 * Holds an income summary and a list of shop orders. IncomeBean keeps a total and a usable amount
 * as doubles. Each order keeps its goods data, order number, price, a numeric status with a
 * separate status name, and a promotion award. No method derives one value from another, so usable
 * is never checked against total and statusName is never derived from orderStatus.
 */
package com.garribex.live.ui.mine.entity;

import java.util.List;

public class MyAnchorShopEntity {

    private IncomeBean income;
    private List<OrderListBean> orderList;

    public IncomeBean getIncome() {
        return income;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setIncome(IncomeBean income) {
        this.income = income;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public static class IncomeBean {

        /**
         * Doubles store binary fractions, so amounts such as 0.1 are not exact; for example 0.1 +
         * 0.2 prints as 0.30000000000000004 unless it is rounded for display.
         */
        private double total;
        private double usable;

        public double getTotal() {
            return total;
        }

        public double getUsable() {
            return usable;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setUsable(double usable) {
            this.usable = usable;
        }
    }

    public static class OrderListBean {

        private String createTime;
        private String goodsId;
        private String goodsImageUrl;
        private String goodsTitle;
        private String orderNo;
        /**
         * Price and award are doubles too, so adding many order prices can drift by small
         * fractions; round any sum before showing it.
         */
        private double orderPrice;
        /**
         * An int code with a text name stored beside it; both come from whatever fills this
         * object, so a mismatch between them is not detected here.
         */
        private int orderStatus;
        private double promotionAward;
        private String statusName;

        public String getCreateTime() {
            return createTime;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImageUrl() {
            return goodsImageUrl;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public double getPromotionAward() {
            return promotionAward;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImageUrl(String goodsImageUrl) {
            this.goodsImageUrl = goodsImageUrl;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPromotionAward(double promotionAward) {
            this.promotionAward = promotionAward;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
