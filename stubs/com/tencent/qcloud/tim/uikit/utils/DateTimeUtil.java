// Stand-in for Tencent IM UI kit's message time text: the time of day for today, else the date.
package com.tencent.qcloud.tim.uikit.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    public static String getMessageTimeFormatText(Date date) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        boolean today = day.format(date).equals(day.format(new Date()));
        return today ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date) : day.format(date);
    }
}
