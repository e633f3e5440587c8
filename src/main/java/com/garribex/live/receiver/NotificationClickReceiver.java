package com.garribex.live.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.msg.activity.MsgActivity;
import com.garribex.live.utils.route.Router;

/**
 * Opens the app from a notification click. MainActivity always starts, and a target screen is
 * added when the entry has both a p_id and a url2.
 */
public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent receivedIntent) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = receivedIntent.getExtras();
        // The click intent must carry a PushEntry as a Serializable extra under "realIntent".
        PushEntry pushEntry = (PushEntry) bundle.getSerializable("realIntent");

        if (TextUtils.isEmpty(pushEntry.getP_id()) || TextUtils.isEmpty(pushEntry.getUrl2())) {
            context.startActivity(intent);
        } else {
            Intent targetIntent;
            // An isblank value of "0" opens MsgActivity. Any other value routes through url2 and
            // href, where style2 is read as an int (an absent one as 0), and MsgActivity is the
            // fallback when routing gives no intent.
            if (pushEntry.getIsblank().equals("0")) {
                targetIntent = new Intent(context, MsgActivity.class);
            } else {
                targetIntent = Router.createIntent(context, pushEntry.getUrl2(),
                        pushEntry.getHref(), TextUtils.isEmpty(pushEntry.getStyle2()) ? 0 : Integer.parseInt(pushEntry.getStyle2()));
                if (targetIntent == null) {
                    targetIntent = new Intent(context, MsgActivity.class);
                }
            }
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // MainActivity sits beneath the target, so Back from the target lands on MainActivity.
            context.startActivities(new Intent[]{intent, targetIntent});
        }
    }

}
