/*
 * Holds recharge data: a total, the goods on offer, the pay channels, a start date and a forever
 * flag, plus string codes for each pay type. Each goods item is a GoodsListBean whose getItemType
 * lets a multi-item list adapter choose between two layouts based on its recharge mode. Both
 * classes are Serializable, so they can be put into a Bundle or Intent. Apart from getItemType and
 * isCustomPay, every method is a plain getter or setter.
 */
package com.garribex.live.ui.mine.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class AccountEntity implements Serializable {
    /**
     * The pay type codes are the strings "0" to "8", so they must be compared with equals or
     * TextUtils.equals, not with ==.
     */
    public static final String PAY_TYPE_ALI = "0";//支付宝
    public static final String PAY_TYPE_WECHAT = "1";//微信
    public static final String PAY_TYPE_WECHAT_QRCODE = "2";//微信扫码
    public static final String PAY_TYPE_ALI_QRCODE = "3";//支付宝扫码
    public static final String PAY_TYPE_ALI_WAP = "4";//支付宝wap
    public static final String PAY_TYPE_WEChAT_WAP = "5";//微信wap
    public static final String PAY_TYPE_WECHAT_XCX = "6";//微信小程序

    public static final String PAY_TYPE_CASHIER_WX_XCX = "7";//收银台微信小程序
    public static final String PAY_TYPE_CASHIER_ALIPAY="8";//收银台支付宝支付

    /**
     * total is an int, while the goods amounts below are Strings.
     */
    private int total;
    private List<GoodsListBean> goodsList;
    private List<PayTypeEntity> channelList;
    /**
     * startDate is a raw long; this class applies no unit or conversion to it.
     */
    private long startDate;
    private boolean isForever;

    public List<PayTypeEntity> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<PayTypeEntity> channelList) {
        this.channelList = channelList;
    }

    public boolean isForever() {
        return isForever;
    }

    public void setForever(boolean forever) {
        isForever = forever;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Implements MultiItemEntity so a BaseQuickAdapter multi-item list can ask each item which
     * layout to use through getItemType.
     */
    public static class GoodsListBean implements MultiItemEntity, Serializable {
        public static final String ITEM_CUSTOMER = "CUSTOMER";//自定义类型
        public static final String ITEM_SYSTEM = "SYSTEM";//系统类型

        /**
         * The int view types returned by getItemType. ITEM_CUSTOM goes with rechargeMode
         * ITEM_CUSTOMER, and ITEM_NORMAL with any other mode.
         */
        public static final int ITEM_NORMAL = 1;
        public static final int ITEM_CUSTOM = 2;

        private int delFlag;
        private String firstDes;
        private String firstMarkDes;
        private int firstPresent;
        private String id;
        private String introduce;
        private int isFirstRechange;
        private String normalDes;
        private int normalPresent;
        /**
         * The amount is kept as a String, so callers must parse it before doing arithmetic.
         */
        private String payGoodsAmont;
        private String payGoodsName;
        private String payGoodsType;
        private String payGoodsValue;
        private String platform;
        private String remark;
        /**
         * sort is typed Object, so its runtime type depends on whatever sets it; callers must
         * check the type before casting.
         */
        private Object sort;
        private boolean firstFlag;
        private boolean markFlag;
        private boolean firstMarkFlag;
        private String markDes;
        private String rechargeMode;//充值模式 SYSTEM：系统  CUSTOMER：自定义

        public int getDelFlag() {
            return delFlag;
        }

        public String getFirstDes() {
            return firstDes;
        }

        public String getFirstMarkDes() {
            return firstMarkDes;
        }

        public int getFirstPresent() {
            return firstPresent;
        }

        public String getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        /**
         * Returns the int flag exactly as stored; unlike firstFlag, it is not turned into a
         * boolean here.
         */
        public int getIsFirstRechange() {
            return isFirstRechange;
        }

        /**
         * For rechargeMode "CUSTOMER" this returns 2 (ITEM_CUSTOM). For "SYSTEM", null or any
         * other text it returns 1 (ITEM_NORMAL).
         */
        @Override public int getItemType() {
            if (isCustomPay()) {
                return ITEM_CUSTOM;
            } else {
                return ITEM_NORMAL;
            }
        }

        public String getMarkDes() {
            return markDes;
        }

        public String getNormalDes() {
            return normalDes;
        }

        public int getNormalPresent() {
            return normalPresent;
        }

        public String getPayGoodsAmont() {
            return payGoodsAmont;
        }

        public String getPayGoodsName() {
            return payGoodsName;
        }

        public String getPayGoodsType() {
            return payGoodsType;
        }

        public String getPayGoodsValue() {
            return payGoodsValue;
        }

        public String getPlatform() {
            return platform;
        }

        public String getRemark() {
            return remark;
        }

        public Object getSort() {
            return sort;
        }

        public boolean isFirstFlag() {
            return firstFlag;
        }

        public boolean isMarkFlag() {
            return markFlag;
        }

        public boolean isFirstMarkFlag() {
            return firstMarkFlag;
        }

        public String getRechargeMode() {
            return rechargeMode;
        }

        public void setRechargeMode(String rechargeMode) {
            this.rechargeMode = rechargeMode;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public void setFirstDes(String firstDes) {
            this.firstDes = firstDes;
        }

        public void setFirstMarkDes(String firstMarkDes) {
            this.firstMarkDes = firstMarkDes;
        }

        public void setFirstPresent(int firstPresent) {
            this.firstPresent = firstPresent;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setIsFirstRechange(int isFirstRechange) {
            this.isFirstRechange = isFirstRechange;
        }

        public void setMarkDes(String markDes) {
            this.markDes = markDes;
        }

        public void setNormalDes(String normalDes) {
            this.normalDes = normalDes;
        }

        public void setNormalPresent(int normalPresent) {
            this.normalPresent = normalPresent;
        }

        public void setPayGoodsAmont(String payGoodsAmont) {
            this.payGoodsAmont = payGoodsAmont;
        }

        public void setPayGoodsName(String payGoodsName) {
            this.payGoodsName = payGoodsName;
        }

        public void setPayGoodsType(String payGoodsType) {
            this.payGoodsType = payGoodsType;
        }

        public void setPayGoodsValue(String payGoodsValue) {
            this.payGoodsValue = payGoodsValue;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public void setFirstFlag(boolean firstFlag) {
            this.firstFlag = firstFlag;
        }

        public void setMarkFlag(boolean markFlag) {
            this.markFlag = markFlag;
        }

        public void setFirstMarkFlag(boolean firstMarkFlag) {
            this.firstMarkFlag = firstMarkFlag;
        }

        /**
         * TextUtils.equals treats null against text as unequal, so a null rechargeMode gives false
         * instead of throwing. The match is case-sensitive, so "customer" also gives false.
         */
        public boolean isCustomPay() {
            return TextUtils.equals(ITEM_CUSTOMER, rechargeMode);
        }
    }
}
