/*
 * The switch check and the settings jump only read or open system state, while showNotification
 * builds a separate broadcast PendingIntent for each push and posts the push on the app's channel.
 */
package com.garribex.live.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garribex.live.receiver.PushEntry;

/**
 * The app's notification switch, and the notification of a push, whose click reaches
 * NotificationClickReceiver with the entry under "realIntent".
 */
public class NotificationSwitchHelper {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Needed because context may not be an Activity, and starting an activity from a
        // non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showNotification(Context context, PushEntry entry)
            throws ClassNotFoundException, PackageManager.NameNotFoundException {
        PushChannelUtils.createNotificationChannel(context);
        // The low 32 bits of the time serve as both the request code and the notification id, so
        // each push gets its own PendingIntent and its own notification instead of replacing the
        // last one.
        int id = (int) System.currentTimeMillis();
        Intent click = new Intent(context, Class.forName("com.garribex.live.receiver.NotificationClickReceiver"));
        click.putExtra("realIntent", entry);
        // FLAG_IMMUTABLE states the intent's mutability, which apps targeting Android 12 or later
        // must do.
        PendingIntent pending = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The app's own icon comes from its ApplicationInfo; this lookup throws
        // NameNotFoundException, which the method passes on.
        int icon = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).icon;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, new NotificationCompat.Builder(context, "xg-channle-id")
                .setSmallIcon(icon)
                .setContentTitle(entry.getTitle())
                .setContentText(entry.getP_content())
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }
}
