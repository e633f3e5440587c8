// Stand-in for the one-key phone sign-in SDK (not served; a sign-in service): the SDK's start.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
