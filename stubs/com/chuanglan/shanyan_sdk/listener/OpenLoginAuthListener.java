// Stand-in for the one-key phone sign-in SDK (not served; a sign-in service): whether the sign-in page opened.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
