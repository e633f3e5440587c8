/*
 * Stateless date helpers: the whole-day difference between two "yyyy-MM-dd" strings, a two-digit
 * month mapped to its Chinese month name, seconds formatted as "mm:ss", and today's date as a
 * "yyyy-MM-dd" string.
 */
package com.garribex.live.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Parses both strings in the default time zone and divides the millisecond gap by 86,400,000,
     * truncating toward zero; a bdate two days after smdate gives 2, and swapping the arguments
     * gives -2.
     */
    public static long daysBetween(String smdate, String bdate) {
        long between_days = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date sd = format.parse(smdate);
            Date bd = format.parse(bdate);
            between_days = (bd.getTime() - sd.getTime()) / (1000 * 60 * 60 * 24);

        } catch (Exception e) {
            // A parse failure is only printed, so the method then returns 0, the same result as
            // two equal dates.
            e.printStackTrace();
        }
        return between_days;
    }

    public static String getChineseMonthName(String month) {
        // Input other than "01" through "12", such as "1" or "13", returns this empty string; a
        // null month throws NullPointerException at the first equals.
        String monthName = "";
        if (month.equals("01")) {
            monthName = "一月";
        } else if (month.equals("02")) {
            monthName = "二月";
        } else if (month.equals("03")) {
            monthName = "三月";
        } else if (month.equals("04")) {
            monthName = "四月";
        } else if (month.equals("05")) {
            monthName = "五月";
        } else if (month.equals("06")) {
            monthName = "六月";
        } else if (month.equals("07")) {
            monthName = "七月";
        } else if (month.equals("08")) {
            monthName = "八月";
        } else if (month.equals("09")) {
            monthName = "九月";
        } else if (month.equals("10")) {
            monthName = "十月";
        } else if (month.equals("11")) {
            monthName = "十一月";
        } else if (month.equals("12")) {
            monthName = "十二月";
        }
        return monthName;
    }

    public static String formatMinutesSeconds(int seconds)
    {
        int h = seconds / 3600;
        // Only minutes and seconds are printed; whole hours are dropped by the % 3600, so 3725
        // seconds gives 02:05.
        int m = (seconds % 3600) / 60;
        int s = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    public static String getToday() {
        // Formats the current time in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String now = sdf.format(new Date());
        return now;
    }
}
