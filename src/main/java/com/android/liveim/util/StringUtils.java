/*
 * String helpers that accept null: equality, blank checks, and number parsing that returns a
 * default value instead of throwing.
 */
package com.android.liveim.util;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");

    public static boolean isEqual(final String a, final String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isBlank(Object object) {
        // Uses toString().trim(), so a string of only spaces counts as blank, as do null and the
        // empty string.
        return object == null || object.toString().trim().equals("");
    }

    public static boolean isNotBlank(Object object) {
        return !isBlank(object);
    }

    public static double toDouble(String string) {
        try {
            return Double.parseDouble(string);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int toInt(String string) {
        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            return -1;
        }
    }

    public static long toLong(String string) {
        try {
            return Long.parseLong(string);
        } catch (Exception e) {
            return 0L;
        }
    }
}
