/*
 * Event that tells whether any network is connected and whether it is a mobile one.
 * NetworkConnectionReceiver builds it and posts it on EventBus.
 */
package com.garribex.live.receiver;

/**
 * 网络变化
 */
public class NetChangeInfo {

    /**
     * Has no getter, so it can be read only through toString.
     */
    private boolean mobile;
    private boolean networkConnected;

    public boolean isNetworkConnected() {
        return networkConnected;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public void setNetworkConnected(boolean networkConnected) {
        this.networkConnected = networkConnected;
    }

    @Override
    public String toString() {
        return "EventNetChangeInfo{" +
                "isMobile=" + mobile +
                ", isNetworkConnected=" + networkConnected +
                '}';
    }

}
