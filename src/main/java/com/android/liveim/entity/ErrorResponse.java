/*
 * Message body for warnings and errors that adds an anchor UUID and a virtual balance, both
 * starting as empty strings, to BaseMessage.
 */
package com.android.liveim.entity;

import com.android.liveim.bean.BaseMessage;

//警告、错误消息体
public class ErrorResponse extends BaseMessage {

    public ErrorResponse(){

    }

    String anchor_uuid = "";//主播UUID
    String balanceVirtual = "";

    public String getBalanceVirtual() {
        return balanceVirtual;
    }

    public void setBalanceVirtual(String balanceVirtual) {
        this.balanceVirtual = balanceVirtual;
    }
}
