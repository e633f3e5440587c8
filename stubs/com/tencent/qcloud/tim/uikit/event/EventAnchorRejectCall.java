// Stand-in for Tencent IM UI kit's event of an anchor refusing a call: who and which kind (2 video).
package com.tencent.qcloud.tim.uikit.event;

public class EventAnchorRejectCall {
    private final String id;
    private final int callType;

    public EventAnchorRejectCall(String id, int callType) {
        this.id = id;
        this.callType = callType;
    }

    public String getId() {
        return id;
    }

    public int getCallType() {
        return callType;
    }
}
