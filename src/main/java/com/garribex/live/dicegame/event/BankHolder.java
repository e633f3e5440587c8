/*
 * Mutable box for one CommonBankEntity, which stays null until setBank is called.
 */
package com.garribex.live.dicegame.event;

import com.garribex.live.ui.pay.entity.CommonBankEntity;

public class BankHolder {

    private CommonBankEntity bank;

    public CommonBankEntity getBank() {
        return bank;
    }

    public void setBank(CommonBankEntity bank) {
        this.bank = bank;
    }
}
