// Stand-in for the one-key phone sign-in SDK (not served; a sign-in service): the sign-in's token.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
