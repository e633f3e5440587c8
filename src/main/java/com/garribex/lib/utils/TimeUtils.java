package com.garribex.lib.utils;

import java.text.ParseException;

/**
 * Times as the lists show them, through DateUtils.
 */
public class TimeUtils {

    /** "yyyy-MM-dd HH:mm:ss" to milliseconds, 0 when empty or unreadable. */
    public static long getTimeTurnMs(String time) {
        return DateUtils.parseTimestamp(time);
    }

    public static String formatSmartTime(long millis) throws ParseException {
        return DateUtils.formatSmartTime(millis);
    }
}
