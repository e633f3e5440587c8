// Stand-in for the TRTC calling module's call listener: what the other side of a call did.
package com.tencent.liteav.model;

public interface TRTCAVCallListener {
    default void onError(int code, String msg) {
    }

    /** The one called answered: both are in the call. */
    default void onUserEnter(String userId) {
    }

    default void onReject(String userId) {
    }

    /** The one called is already in a call. */
    default void onLineBusy(String userId) {
    }

    /** The caller gave up before the call was answered. */
    default void onCallingCancel() {
    }

    /** The other side hung up. */
    default void onCallEnd() {
    }
}
