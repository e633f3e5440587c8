// Stand-in for Xiaomi push's receiver base: a push arrives as a broadcast whose extra "type"
// (pass_through, arrived, clicked) names the callback and whose extra "content" is the message;
// "register" is the service's answer to registering this device, "content" its id.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(intent.getStringExtra("content"));
        String type = String.valueOf(intent.getStringExtra("type"));
        if (type.equals("pass_through")) onReceivePassThroughMessage(context, message);
        else if (type.equals("arrived")) onNotificationMessageArrived(context, message);
        else if (type.equals("clicked")) onNotificationMessageClicked(context, message);
        else if (type.equals("register")) {
            MiPushCommandMessage result = new MiPushCommandMessage("register", java.util.Collections.singletonList(message.getContent()), 0);
            onCommandResult(context, result);
            onReceiveRegisterResult(context, result);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
