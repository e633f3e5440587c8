package com.garribex.lib.base.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permissions: which are missing, and asking for them. The answer comes back to the
 * caller's onActivityResult as request REQUEST_CODE with PERMISSIONS_GRANTED or PERMISSIONS_DENIED.
 */
public class PermissionsChecker {
    public static final int REQUEST_CODE = 5000;
    public static final int PERMISSIONS_GRANTED = 5001;
    public static final int PERMISSIONS_DENIED = 5002;

    public static boolean lacksPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** Asks for them when some are missing; true then, so the caller waits for the answer. */
    public static boolean requestPermissionsIfLacking(Activity activity, String... permissions) {
        if (!lacksPermissions(activity, permissions)) {
            return false;
        }
        Intent intent = new Intent(activity, PermissionsActivity.class);
        activity.startActivityForResult(intent.putExtra(PermissionsActivity.EXTRA_PERMISSIONS, permissions), REQUEST_CODE);
        return true;
    }
}
