// Stand-in for Tencent IM UI kit's custom message payload: the business id and its entity as JSON.
package com.tencent.qcloud.tim.uikit.helper;

public class CustomAccostMessage {
    public String businessID;
    public String entity;

    @Override
    public String toString() {
        return "CustomAccostMessage{businessID=" + businessID + ", entity=" + entity + "}";
    }
}
