/*
 * Three boolean flags, each false until its setter runs, record whether the account still holds
 * beans, money or VIP status; the accessors only read or write them.
 */
package com.garribex.live.ui.settings.entity;

//申请注销账号的数据类

public class AccountCancellationEntity {
    private boolean hasBean;
    private boolean hasMoney;
    private boolean hasVip;
    public boolean isHasBean() {
        return hasBean;
    }

    public boolean isHasMoney() {
        return hasMoney;
    }

    public boolean isHasVip() {
        return hasVip;
    }

    public void setHasBean(boolean hasBean) {
        this.hasBean = hasBean;
    }

    public void setHasMoney(boolean hasMoney) {
        this.hasMoney = hasMoney;
    }

    public void setHasVip(boolean hasVip) {
        this.hasVip = hasVip;
    }
}
