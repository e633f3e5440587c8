/*
 * Supplies the push id that the IM offline push config needs for the device's ROM, and creates the
 * notification channel that pushed messages use. getPushId checks the RomUtils vendor tests in a
 * fixed order. For each vendor it returns one of two ids, chosen by isPushEnabled, and it returns
 * 0 for any other ROM. createNotificationChannel can be called repeatedly: on Android 8.0 and
 * later it creates the channel only if no channel with that id exists, and on earlier versions it
 * does nothing.
 */
package com.garribex.live.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class PushChannelUtils {

    private static final Long HUAWEI_FALLBACK_PUSH_ID = 18840L;
    private static final Long XIAOMI_FALLBACK_PUSH_ID = 18750L;
    private static final Long OPPO_FALLBACK_PUSH_ID = 18357L;
    private static final Long VIVO_FALLBACK_PUSH_ID = 18751L;

    private static final Long HUAWEI_PUSH_ID = 18363L;
    private static final Long XIAOMI_PUSH_ID = 18364L;
    private static final Long OPPO_PUSH_ID = 18362L;
    private static final Long VIVO_PUSH_ID = 18361L;

    /**
     * Because isPushEnabled returns true, a device where RomUtils.isHuawei() holds gets
     * HUAWEI_PUSH_ID. The _FALLBACK_ ids are chosen only when isPushEnabled returns false.
     */
    public static Long getPushId() {
        if (RomUtils.isHuawei()) {
            return isPushEnabled() ? HUAWEI_PUSH_ID : HUAWEI_FALLBACK_PUSH_ID;
        } else if (RomUtils.isXiaomi()) {
            return isPushEnabled() ? XIAOMI_PUSH_ID : XIAOMI_FALLBACK_PUSH_ID;
        } else if (RomUtils.isOppo()) {
            return isPushEnabled() ? OPPO_PUSH_ID : OPPO_FALLBACK_PUSH_ID;
        } else if (RomUtils.isVivo()) {
            return isPushEnabled() ? VIVO_PUSH_ID : VIVO_FALLBACK_PUSH_ID;
        }
        return 0L;
    }
    public static void createNotificationChannel(Context context) {

        // 通知渠道的id
        String id = "xg-channle-id";
        // 用户可以看到的通知渠道的名字.
        CharSequence name = "message";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Notification channels exist only from API 26 (O); on older versions notifications need
        // no channel, so nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            List<NotificationChannel> channels = notificationManager.getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getId().equals(id)) {
                    //已经有相同的渠道了，不用创建了
                    return;
                }
            }

            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.enableVibration(true);
            mChannel.enableLights(true);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public static boolean isPushEnabled() {
        return  true;
    }

}
