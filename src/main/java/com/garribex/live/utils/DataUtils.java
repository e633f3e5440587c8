/*
 * Null-tolerant helpers for list emptiness and number parsing that return 0 instead of throwing.
 */
package com.garribex.live.utils;

import java.util.List;

public class DataUtils {
    public static boolean isListEmpty(List list) {
        return null == list || list.isEmpty();
    }

    public static double parseDoubleSafe(String string) {
        try {
            return Double.parseDouble(string);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    public static long parseLongSafe(String string) {
        try {
            return Long.parseLong(string);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
