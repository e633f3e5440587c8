// Stand-in for the one-key phone sign-in SDK and its carrier service (not served; a sign-in
// service): opens no page, and answers each sign-in with a new token for this device's number.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import java.util.UUID;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager instance = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OneKeyLoginListener loginListener;

    public static OneKeyLoginManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId, InitListener listener) {
        main.post(() -> listener.getInitStatus(1022, "{\"appId\":\"" + appId + "\"}"));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean finish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        this.loginListener = loginListener;
        main.post(() -> {
            openListener.getOpenLoginAuthStatus(1000, "{}");
            if (this.loginListener == loginListener) {
                loginListener.getOneKeyLoginStatus(1000, "{\"token\":\"" + UUID.randomUUID() + "\"}");
            }
        });
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
        loginListener = null;
    }
}
