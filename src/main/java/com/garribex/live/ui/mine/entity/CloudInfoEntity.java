/*
 * Holds appKey, appSecret, cloudWxAppId, enterpriseId, goodsType and memberId as Strings in a
 * Serializable bean with plain accessors. It is the type of AnchorShopEntity's cloudInfoVo.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;

public class CloudInfoEntity implements Serializable {

    private String appKey;
    private String appSecret;
    private String cloudWxAppId;
    private String enterpriseId;
    /**
     * goodsType starts as "30" rather than null. getGoodsType returns that until setGoodsType
     * replaces it, even with null.
     */
    private String goodsType = "30";
    private String memberId;

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getCloudWxAppId() {
        return cloudWxAppId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setCloudWxAppId(String cloudWxAppId) {
        this.cloudWxAppId = cloudWxAppId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
