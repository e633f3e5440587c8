/*
 * Plain pair of a flow number and a message string, both null until their setters run.
 */
package com.garribex.live.ui.live.entity;

public class SyncCloudGoodEntity {

    private String flowNo;
    private String msg;

    public String getFlowNo() {
        return flowNo;
    }

    public String getMsg() {
        return msg;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
