/*
 * Compares the device manufacturer against lists of maker names, grouping related makers under one
 * check.
 */
package com.garribex.live.utils;

import android.os.Build;

/**
 * Which phone maker's system this is, from the device's manufacturer.
 */
public class RomUtils {

    private static boolean is(String... makers) {
        for (String maker : makers) {
            // Exact match ignoring case, so "Honor" matches "HONOR" but "HUAWEI Inc" would not.
            if (maker.equalsIgnoreCase(Build.MANUFACTURER)) return true;
        }
        return false;
    }

    public static boolean isHuawei() {
        return is("HUAWEI", "HONOR");
    }

    public static boolean isXiaomi() {
        return is("Xiaomi");
    }

    public static boolean isOppo() {
        return is("OPPO", "realme", "OnePlus");
    }

    public static boolean isVivo() {
        return is("vivo");
    }
}
