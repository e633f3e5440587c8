/*
 * Holds two description Strings, inComeDesc and priceDesc, each null until its setter is called;
 * no parsing or formatting is done here.
 */
package com.garribex.live.ui.home.entity;

public class TrtcFeeEntity {

    private String inComeDesc;
    private String priceDesc;

    public String getInComeDesc() {
        return inComeDesc;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setInComeDesc(String inComeDesc) {
        this.inComeDesc = inComeDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }
}
