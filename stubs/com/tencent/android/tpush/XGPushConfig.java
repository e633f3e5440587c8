// Stand-in for Tencent XG push's settings: the launcher badge number is kept here, as no device shows it.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private static int badgeNum;

    public static void setBadgeNum(Context context, int num) {
        badgeNum = num;
    }
}
