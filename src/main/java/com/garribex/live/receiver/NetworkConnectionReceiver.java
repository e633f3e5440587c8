/*
 * On a connectivity-change broadcast, checks the active network on a new thread and posts a
 * NetChangeInfo describing it on the default EventBus. It also starts gift syncing through
 * GiftService when the network is mobile or Wi-Fi.
 */
package com.garribex.live.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garribex.live.service.GiftService;

import org.greenrobot.eventbus.EventBus;

public class NetworkConnectionReceiver extends BroadcastReceiver {

    private String connectivityAction = "android.net.conn.CONNECTIVITY_CHANGE";

    private void reportNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        NetChangeInfo netchangeInfo = new NetChangeInfo();
        // With no active network, it posts a disconnected event and starts no sync. A network of
        // another type posts the default values, false and false, and also starts no sync.
        if (info != null) {
            int type = info.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                netchangeInfo.setMobile(true);
                netchangeInfo.setNetworkConnected(true);
                GiftService.startGiftSync(context, new Intent());
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                netchangeInfo.setMobile(false);
                netchangeInfo.setNetworkConnected(true);
                GiftService.startGiftSync(context, new Intent());
            }
        } else {
            netchangeInfo.setMobile(false);
            netchangeInfo.setNetworkConnected(false);
        }
        // The post happens on the worker thread, so subscribers get the event on that thread
        // unless their thread mode says otherwise.
        EventBus.getDefault().post(netchangeInfo);
    }

    private void handleConnectivityChange(Context context) {
        reportNetworkState(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context outlives this call, so the worker thread uses it rather than the
        // receiver's own context.
        final Context appContext = context.getApplicationContext();
        if (connectivityAction.equals(intent.getAction())) {
            new Thread(
                    () -> handleConnectivityChange(appContext))
                    .start();
        }
    }
}
