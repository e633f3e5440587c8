/*
 * Bundles f_uuid, a message, an int is_fee and a fee_count string. The strings start empty and
 * is_fee starts at 0.
 */
package com.android.liveim.event;

public class EventMsgChargePay {
    String f_uuid = "";
    String msg = "";
    int is_fee = 0;
    /**
     * Kept as text, so a caller that needs a number must parse it and handle an empty value.
     */
    String fee_count = "";

    public String getF_uuid() {
        return f_uuid;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIs_fee() {
        return is_fee;
    }

    public void setIs_fee(int is_fee) {
        this.is_fee = is_fee;
    }

    public String getFee_count() {
        return fee_count;
    }

    public void setFee_count(String fee_count) {
        this.fee_count = fee_count;
    }
}
