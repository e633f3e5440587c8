// Stand-in for the TRTC calling module's call interface: what the app reads of a placed call.
package com.tencent.liteav.model;

public interface ITRTCAVCall {
    String getFlowNo();

    int getRooId();

    String getStreamId();
}
