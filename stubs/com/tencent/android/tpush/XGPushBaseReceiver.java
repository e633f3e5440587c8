// Stand-in for Tencent XG push's receiver base: a push arrives as a broadcast whose extra "type"
// (text, showed, clicked, register) names the callback; the other extras are the message.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = String.valueOf(intent.getStringExtra("type"));
        // Only the text, shown, clicked and register callbacks are ever called from here, and the
        // register error code is 0 when the extra is missing. The unregister, tag, account,
        // attribute and tag-query results declared below are never delivered by this stub, unlike
        // the XG SDK, which reports those operations to the receiver.
        switch (type) {
            case "text":
                onTextMessage(context, new XGPushTextMessage(intent));
                break;
            case "showed":
                onNotificationShowedResult(context, new XGPushShowedResult(intent));
                break;
            case "clicked":
                onNotificationClickedResult(context, new XGPushClickedResult(intent));
                break;
            case "register":
                onRegisterResult(context, intent.getIntExtra("error_code", 0), new XGPushRegisterResult(intent.getStringExtra("token")));
                break;
            default:
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attribute);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);
}
