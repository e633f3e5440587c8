// Stand-in for Tencent XG push's manager (the push service can't be had): registers this device
// with a token of its own, kept with the app's data, and keeps the accounts bound to it. Its
// vendor channel on this phone is Mi push, whose register result (the same id) goes to the app's
// Mi receiver.
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class XGPushManager {
    private static final List<String> accounts = new ArrayList<>();

    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences kept = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
        String token = kept.getString("token", null);
        if (token == null) kept.edit().putString("token", token = UUID.randomUUID().toString().replace("-", "")).apply();
        context.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName()).putExtra("type", "register").putExtra("content", token));
        callback.onSuccess(token, 0);
    }

    public static void unregisterPush(Context context) {
        context.getSharedPreferences("xg_push", Context.MODE_PRIVATE).edit().remove("token").apply();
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
