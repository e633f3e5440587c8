/*
 * Serializable holder for the fields of an order answer, all nine stored as Strings with no
 * parsing or checks, so amounts and counts stay text and an unset field reads as null. Its channel
 * and params pair matches OrderPayEntity, and socialUserInfoVO with pay_url matches XiaoPayInfo,
 * but nothing here copies values between them.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;

public class OrderEntity implements Serializable {
    /**
     * Underscored field names carry into accessor names such as getO_id and getPay_url, so
     * renaming a field also changes those accessors for every caller.
     */
    private String o_id;
    private String socialUserInfoVO;
    private String pay_url;
    private String change_rmb;
    private String pay_type;
    private String virtual_count;
    private String shopName;
    private String channel;
    /**
     * Opaque text that this class neither parses nor splits.
     */
    private String params;

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public String getSocialUserInfoVO() {
        return socialUserInfoVO;
    }

    public void setSocialUserInfoVO(String socialUserInfoVO) {
        this.socialUserInfoVO = socialUserInfoVO;
    }

    public String getPay_url() {
        return pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    public String getChange_rmb() {
        return change_rmb;
    }

    public void setChange_rmb(String change_rmb) {
        this.change_rmb = change_rmb;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getVirtual_count() {
        return virtual_count;
    }

    public void setVirtual_count(String virtual_count) {
        this.virtual_count = virtual_count;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
