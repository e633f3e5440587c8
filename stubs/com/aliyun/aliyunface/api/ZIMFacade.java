// Stand-in for Aliyun face check (ZIMFacade), a camera device: no face is seen here, so it answers the code
// set on it (setting zim.code, 1000 = passed by default) for the certify id it is given.
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class ZIMFacade {
    public static int code = Integer.getInteger("zim.code", 1000);
    public static String reason = System.getProperty("zim.reason", "");
    public static String lastCertifyId;
    private static boolean installed;

    ZIMFacade(Context context) {
    }

    public static void install(Context context) {
        installed = true;
    }

    public static String getMetaInfos(Context context) {
        return "{\"deviceType\":\"android\",\"deviceModel\":\"" + Build.MODEL + "\",\"osVersion\":\"" + Build.VERSION.RELEASE + "\"}";
    }

    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        if (!installed) {
            throw new IllegalStateException("ZIMFacade.install was not called");
        }
        lastCertifyId = certifyId;
        ZIMResponse response = new ZIMResponse();
        response.code = code;
        response.reason = reason;
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
