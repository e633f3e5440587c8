// Stand-in for Tencent XG push's manager (the push service can't be had): registers this device
// with a token of its own and keeps the accounts bound to it.
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class XGPushManager {
    private static String token;
    private static final List<String> accounts = new ArrayList<>();

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        callback.onSuccess(token, 0);
    }

    public static void unregisterPush(Context context) {
        token = null;
        accounts.clear();
    }

    public static void clearAndAppendAccount(Context context, String account) {
        clearAndAppendAccount(context, account, null);
    }

    public static void clearAndAppendAccount(Context context, String account, XGIOperateCallback callback) {
        accounts.clear();
        accounts.add(account);
        if (callback != null) callback.onSuccess(account, 0);
    }

    public static void delAccount(Context context, String account) {
        accounts.remove(account);
    }

    public static void cancelAllNotifaction(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
