/*
 * Serializable pair of socialUserInfoVO and pay_url strings, the same two fields OrderEntity
 * carries; pay_url is stored as given and is not checked as a URL.
 */
package com.garribex.live.ui.pay.entity;

import java.io.Serializable;

public class XiaoPayInfo implements Serializable {
    private String socialUserInfoVO;
    private String pay_url;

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
}
