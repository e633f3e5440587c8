package com.android.liveim.event;

/**
 * 抢到红包通知
 */
public class EventMsgRedPackage {
    private String anchorf_uuid = "";
    private String userf_uuid = "";
    private String msg = "";
    private String user_balance_virtual = "";

    public String getAnchorf_uuid() {
        return anchorf_uuid;
    }

    public void setAnchorf_uuid(String anchorf_uuid) {
        this.anchorf_uuid = anchorf_uuid;
    }

    public String getUserf_uuid() {
        return userf_uuid;
    }

    public void setUserf_uuid(String userf_uuid) {
        this.userf_uuid = userf_uuid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUser_balance_virtual() {
        return user_balance_virtual;
    }

    public void setUser_balance_virtual(String user_balance_virtual) {
        this.user_balance_virtual = user_balance_virtual;
    }
}
