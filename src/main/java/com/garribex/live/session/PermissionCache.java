/*
 * Records two boolean flags, camera and storage, in the shared "cache_file" preferences through a
 * lazily built singleton. Both read false until set. The values are only what the app stored and
 * are never checked against the system's actual grant state.
 */
package com.garribex.live.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.garribex.live.LiveApplication;

/**
 * 权限配置
 */
public class PermissionCache {

    private static PermissionCache instance;
    private SharedPreferences prefs;

    /**
     * Locks only while the instance is still null, so later calls return without synchronizing.
     */
    public static PermissionCache getInstance() {
        if (instance == null) {
            synchronized (PermissionCache.class) {
                if (instance == null) {
                    instance = new PermissionCache();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the preferences once; LiveApplication must exist before the first getInstance call.
     */
    private PermissionCache() {
        prefs = LiveApplication.getInstance().getSharedPreferences("cache_file", Context.MODE_PRIVATE);
    }


    public void setCameraPermission(boolean cameraPermission) {
        prefs.edit().putBoolean("permission_camera", cameraPermission).apply();
    }

    public boolean hasCameraPermission() {
        return prefs.getBoolean("permission_camera", false);
    }

    public void setStoragePermission(boolean storagePermission) {
        prefs.edit().putBoolean("permission_storage", storagePermission).apply();
    }

    public boolean hasStoragePermission() {
        return prefs.getBoolean("permission_storage", false);
    }

}
