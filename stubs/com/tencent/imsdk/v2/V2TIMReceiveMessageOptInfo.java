// Stand-in for Tencent IM SDK's receive option of one user's messages.
package com.tencent.imsdk.v2;

public class V2TIMReceiveMessageOptInfo {
    private String userID;
    private int c2CReceiveMessageOpt;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getC2CReceiveMessageOpt() {
        return c2CReceiveMessageOpt;
    }

    public void setC2CReceiveMessageOpt(int opt) {
        this.c2CReceiveMessageOpt = opt;
    }
}
