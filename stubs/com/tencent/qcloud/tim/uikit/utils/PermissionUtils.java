// Stand-in for Tencent IM UI kit's permission helper: checks the microphone permission.
package com.tencent.qcloud.tim.uikit.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {

    public static boolean checkAudioPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /** The stand-in shows no permission dialog: nothing to close. */
    public static void closePermissionDialog() {
    }
}
