// Stand-in for the TRTC calling module's call (real-time audio and video can't be had here): a
// call is only a flow number, cleared on hang-up.
package com.tencent.liteav.model;

import android.content.Context;

public class TRTCAVCallImpl implements ITRTCAVCall {
    private static TRTCAVCallImpl instance;
    private String flowNo;
    private int rooId;
    private String streamId;

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (instance == null) instance = new TRTCAVCallImpl();
        return instance;
    }

    @Override
    public String getFlowNo() {
        return flowNo;
    }

    @Override
    public int getRooId() {
        return rooId;
    }

    @Override
    public String getStreamId() {
        return streamId;
    }

    public void hangup() {
        flowNo = null;
    }
}
