/*
 * Serializable record of one bank card entry, holding id, name, card number, bank code, logo and
 * city strings plus a check flag. Every string is stored as given, so openCardNo is kept in full,
 * with no masking or format check here.
 */
package com.garribex.live.ui.pay.entity;

import java.io.Serializable;

public class RequestCashBankEntity implements Serializable {
    private String bankName;
    private String openCardNo;
    private String logo;
    private String bankCode;
    /**
     * Defaults to false. The setter does not touch other entries, so keeping a single checked
     * entry in a list is up to the caller.
     */
    private boolean check;
    private String id;
    private String openName;
    private String city;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getOpenCardNo() {
        return openCardNo;
    }

    public void setOpenCardNo(String openCardNo) {
        this.openCardNo = openCardNo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
