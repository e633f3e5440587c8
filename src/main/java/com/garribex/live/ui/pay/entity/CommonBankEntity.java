/*
 * Serializable description of one bank as shown in a list: display strings for logo, colours and
 * names, a bankCode, and a localSelected flag. The colours are plain Strings, so whoever draws
 * them must parse them and handle text that is not a valid colour.
 */
package com.garribex.live.ui.pay.entity;

import java.io.Serializable;

public class CommonBankEntity implements Serializable {
    private String logo;
    private String startColor;
    private String endColor;
    private String bankShortName;
    private String backgroundIcon;
    private String bankCode;
    private String bankName;
    /**
     * Nothing in this class sets it, so it defaults to false and a new entry reads as unselected
     * until setLocalSelected(true) is called. Nothing here clears the flag on other entries.
     */
    private boolean localSelected;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStartColor() {
        return startColor;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }

    public String getEndColor() {
        return endColor;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public String getBankShortName() {
        return bankShortName;
    }

    public void setBankShortName(String bankShortName) {
        this.bankShortName = bankShortName;
    }

    public String getBackgroundIcon() {
        return backgroundIcon;
    }

    public void setBackgroundIcon(String backgroundIcon) {
        this.backgroundIcon = backgroundIcon;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public boolean isLocalSelected() {
        return localSelected;
    }

    public void setLocalSelected(boolean localSelected) {
        this.localSelected = localSelected;
    }
}
