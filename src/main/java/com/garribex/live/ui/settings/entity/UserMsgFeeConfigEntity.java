/*
 * Carries a fee amount and its description for private messages, voice calls and video, one pair
 * per kind. These are the message, call and video kinds that ChatPriceSettingDialog numbers 1, 2
 * and 3. Amounts are kept as strings, so no numeric parsing or range check happens here.
 */
package com.garribex.live.ui.settings.entity;

public class UserMsgFeeConfigEntity {

    private String imFee;        // 私信消息费用
    private String imFeeDesc;    // 私信消息费用描述
    private String callFee;      // 通话消息费用
    private String callFeeDesc;  // 通话消息费用描述
    private String videoFee;     // 视频消息费用
    private String videoFeeDesc; // 视频消息费用描述

    public String getImFee() {
        return imFee;
    }

    public void setImFee(String imFee) {
        this.imFee = imFee;
    }

    public String getImFeeDesc() {
        return imFeeDesc;
    }

    public void setImFeeDesc(String imFeeDesc) {
        this.imFeeDesc = imFeeDesc;
    }

    public String getCallFee() {
        return callFee;
    }

    public void setCallFee(String callFee) {
        this.callFee = callFee;
    }

    public String getCallFeeDesc() {
        return callFeeDesc;
    }

    public void setCallFeeDesc(String callFeeDesc) {
        this.callFeeDesc = callFeeDesc;
    }

    public String getVideoFee() {
        return videoFee;
    }

    public void setVideoFee(String videoFee) {
        this.videoFee = videoFee;
    }

    public String getVideoFeeDesc() {
        return videoFeeDesc;
    }

    public void setVideoFeeDesc(String videoFeeDesc) {
        this.videoFeeDesc = videoFeeDesc;
    }
}
