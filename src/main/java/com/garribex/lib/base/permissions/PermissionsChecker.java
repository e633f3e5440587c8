package com.garribex.lib.base.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: which are missing, and asking for them.
 */
public class PermissionsChecker {
    public static final int REQUEST_CODE = 0x100;

    public static boolean lacksPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** Asks for the missing ones; true while some are missing, so the caller waits for the answer. */
    public static boolean requestPermissionsIfLacking(Activity activity, String... permissions) {
        List<String> lacking = new ArrayList<>();
        for (String permission : permissions) {
            if (lacksPermissions(activity, permission)) {
                lacking.add(permission);
            }
        }
        if (!lacking.isEmpty()) {
            ActivityCompat.requestPermissions(activity, lacking.toArray(new String[0]), REQUEST_CODE);
        }
        return !lacking.isEmpty();
    }
}
