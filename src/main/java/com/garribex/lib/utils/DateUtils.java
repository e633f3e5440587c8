/*
 * Static helpers that convert between epoch timestamps, Date and Calendar objects and display
 * strings, mostly with the yyyy-MM-dd HH:mm:ss pattern in the device's default time zone and
 * locale. Every SimpleDateFormat is created inside the method that uses it, so no formatter is
 * shared between calls or threads. The relative-time helpers compare the input with the current
 * clock at call time. They reduce both values to whole calendar days either through Calendar
 * fields or by formatting and then parsing a date-only string. The zodiac lookup reads two
 * parallel static tables and takes no time value at all.
 */
package com.garribex.lib.utils;

import android.text.TextUtils;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	/**
	 * Thirteen entries so that index month (1..12) is valid in getZodiac; the last entry repeats
	 * the first, which lets the end of December wrap to the first sign.
	 */
	private static final String[] zodiacNames = { "摩羯座", "水瓶座", "双鱼座", "白羊座",
			"金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座" };
	/**
	 * Cutoff day per month, indexed by month-1: a day below the cutoff keeps that month's entry in
	 * zodiacNames, otherwise the next entry is used.
	 */
	private static final int[] zodiacDays = { 20, 19, 21, 20, 21, 22, 23, 23,
			23, 24, 23, 22 };

	/**
	 * Pattern letters follow android.text.format.DateFormat, and the time is rendered in the
	 * default time zone.
	 */
	public static String formatDate(String dateFormat, Date date) {
		return DateFormat.format(dateFormat, date).toString();
	}

	public static String formatDateTime(long timeMillis) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(new Date(timeMillis));
	}

	public static String formatRelativeTime(Long time) {
		// 1、使用Date().getTime()获取当前的时间戳
		Date date = new Date();
		
		// A future time gives a negative delta; every part then truncates toward zero, none is
		// positive, and the result is "刚刚".
		long delta = date.getTime() - time;

		Integer ONE_SECOND = 1000;
		Integer ONE_MINUTE = ONE_SECOND * 60;
		Integer ONE_HOUR = ONE_MINUTE * 60;
		Integer ONE_DAY = ONE_HOUR * 24;

		// Splits the elapsed milliseconds into whole units, e.g. delta 3,725,000 gives 0 days, 1
		// hour and 2 minutes, and the method returns "1小时前".
		Long days = delta / ONE_DAY;
		Long hours = (delta - days * ONE_DAY) / ONE_HOUR;
		Long minutes = (delta - days * ONE_DAY - hours * ONE_HOUR) / ONE_MINUTE;
		Long seconds = (delta - days * ONE_DAY - hours * ONE_HOUR - minutes
				* ONE_MINUTE)
				/ ONE_SECOND;
		// Anything a day or more old, or more than 12 hours old, falls back to the absolute
		// yyyy-MM-dd HH:mm:ss of the input time.
		if (days > 0 || hours > 12) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			return dateFormat.format(new Date(time));
		}
		StringBuffer sb = new StringBuffer();
		if (hours >= 1) {
			return sb.append(hours).append("小时前").toString();
		} else if (minutes > 0) {
			return sb.append(minutes).append("分钟前").toString();
		} else {
			return sb.append("刚刚").toString();
		}

	}

	/**
	 * 根据月份(1-12)和日期返回星座
	 * 
	 * @param month
	 * @param day
	 * @return String 星座名称
	 */
	public static String getZodiac(int month, int day) {
		// Example: month 1, day 19 is below cutoff 20 and gives zodiacNames[0]; day 20 gives
		// zodiacNames[1]. Month must be 1..12, otherwise the array index throws.
		return day < zodiacDays[month - 1] ? zodiacNames[month - 1]
				: zodiacNames[month];
	}

	// 将yyyy-MM-dd HH:mm:ss格式的时间字符串转换为秒级时间戳
	public static long parseDateTime(String date) {
		if (TextUtils.isEmpty(date)) {
			return 0l;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The ParsePosition overload returns null instead of throwing on bad input, and it stops
		// where the pattern ends, so trailing text is ignored.
		Date parsed = sdf.parse(date, new ParsePosition(0)); // 将字符串转换为date类型
		if (parsed == null) {
			return 0l;
		}
		// Returns seconds, whereas parseTimestamp returns milliseconds for the same pattern.
		return parsed.getTime() / 1000;
	}

	public static int getDayOfMonth(Calendar date) {
		return date.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Both dates are moved to local midnight so that only calendar days count: 23:00 on one day
	 * and 01:00 on the next give 1, not 0. The result is negative if late precedes early.
	 */
	public static int daysBetween(Date early, Date late) {

		Calendar calst = Calendar.getInstance();
		Calendar caled = Calendar.getInstance();
		calst.setTime(early);

		// 设置时间为0时
		calst.set(Calendar.HOUR_OF_DAY, 0);
		calst.set(Calendar.MINUTE, 0);
		calst.set(Calendar.SECOND, 0);
		calst.set(Calendar.MILLISECOND, 0);
		caled.setTime(late);
		// 设置时间为0时
		caled.set(Calendar.HOUR_OF_DAY, 0);
		caled.set(Calendar.MINUTE, 0);
		caled.set(Calendar.SECOND, 0);
		caled.set(Calendar.MILLISECOND, 0);
		// 得到两个日期相差的天数
		return (int) ((caled.getTime().getTime() - calst.getTime()
				.getTime()) / 86400000L);

	}

	/**
	 * 
	 * @param serverTime 毫秒时间戳
	 * @return String 格式化后的时间
	 */
	public static String formatSmartTime(long serverTime) throws ParseException {
		Calendar c = Calendar.getInstance();
		Calendar now = Calendar.getInstance();
		c.setTime(new Date(serverTime));

		SimpleDateFormat df = null;
		boolean sameYear = (c.get(Calendar.YEAR) == now.get(Calendar.YEAR));
		// A day-of-year difference only makes sense when the years match, so it is used only in
		// the sameYear branch; a later time in the current year gives a negative value and takes
		// the MM-dd HH:mm branch.
		int day = now.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);
		if (sameYear) {
			df = new SimpleDateFormat("HH:mm");
			if (day == 0) {
				return df.format(c.getTime());
			} else if (day == 1) {
				return "昨天" + df.format(c.getTime());
			} else if (day == 2) {
				return "前天" + df.format(c.getTime());
			} else {
				df = new SimpleDateFormat("MM-dd HH:mm");
				return df.format(c.getTime());
			}
		} else {
			df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			return df.format(c.getTime());
		}
	}

	public static int getMonth(Calendar date) {
		return date.get(Calendar.MONTH);
	}

	public static String formatDateTimeString(long timeMillis) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(new Date(timeMillis));
	}

	public static long secondsFromNow(long seconds) {
		// Takes the current epoch seconds, with the fraction dropped by integer division, and adds
		// the offset; a negative argument gives a past time.
		return System.currentTimeMillis() / 1000 +seconds;
	}

	public static String formatCountdown(long timeSeconds) {
		// Example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second, and the result is
		// "剩余1天 01:01:01". Hours, minutes and seconds are zero-padded; days are not.
		final long day = timeSeconds / 60 / 60 / 24;
		final long hour = timeSeconds / 60 / 60 - day * 24;
		final long minute = timeSeconds / 60 - day * 24 * 60 - hour * 60;
		final long second = timeSeconds - day * 24 * 60 * 60 - hour * 60 * 60
				- minute * 60;
		String hourVar;
		if (hour < 10) {
			hourVar = "0" + hour;
		} else {
			hourVar = "" + hour;
		}
		String minuteVar;
		if (minute < 10) {
			minuteVar = "0" + minute;
		} else {
			minuteVar = "" + minute;
		}
		String secondVar;
		if (second < 10) {
			secondVar = "0" + second;
		} else {
			secondVar = "" + second;
		}
		String result = "";
		// The hours group is dropped only when both days and hours are zero, so 59 seconds renders
		// as "剩余00:59".
		if (day != 0) {
			result = "剩余" + day + "天 " + hourVar + ":" + minuteVar + ":"
					+ secondVar;
		} else if (hour != 0) {
			result = "剩余" + hourVar + ":" + minuteVar + ":" + secondVar;
		} else {
			result = "剩余" + minuteVar + ":" + secondVar;
		}
		return result;
	}

	/**
	 * @param millis
	 *            毫秒
	 * @return 返回字符串的时间段格式为 1天2时3分4秒
	 */
	public static String formatDuration(long millis) {
		// Uses the same split as formatCountdown but starts from milliseconds and adds no padding;
		// the sub-second remainder is dropped, e.g. 3,723,000 gives "1时2分3秒".
		final long day = millis / 1000 / 60 / 60 / 24;
		final long hour = millis / 1000 / 60 / 60 - day * 24;
		final long minute = millis / 1000 / 60 - day * 24 * 60 - hour * 60;
		final long second = millis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60
				- minute * 60;
		String result = "";

		if (day != 0) {
			result = day + "天" + hour + "时" + minute + "分" + second + "秒";
		} else if (hour != 0) {
			result = hour + "时" + minute + "分" + second + "秒";
		} else {
			result = minute + "分" + second + "秒";
		}
		return result;
	}

	/**
	 * formatDuration(起时间戳，止时间戳)
	 * 
	 * @param timestampStart
	 *            开始时间戳
	 * @param timestampEnd
	 *            结束时间戳
	 * @return 返回字符串的时间段格式为 1天2时3分4秒
	 */
	public static String formatDurationBetween(long timestampStart,
			long timestampEnd) {
		// A start after the end makes every part negative, e.g. "-1时-2分-3秒".
		return formatDuration(timestampEnd - timestampStart);
	}

	public static Long parseTimestamp(String timeString) {
		if (TextUtils.isEmpty(timeString)) {
			return 0l;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.ENGLISH);

		long timestamp = 0;
		try {
			// Returns milliseconds; any failure, including a parse error, is logged and mapped to
			// 0, the same result as empty input.
			timestamp = sdf.parse(timeString.toString()).getTime();
		} catch (Exception e) {
			e.printStackTrace();
			return 0l;
		}
		return timestamp;
	}

	public static String formatDateOnly(long timeStamp) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(new Date(timeStamp));
	}

	public static int getYear(Calendar date) {
		return date.get(Calendar.YEAR);
	}

	public static String formatRelativeDay(long timestamp) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date before = new Date(timestamp);

		// 指定一个日期
		Date date = format.parse(format.format(before));
		// 获取当前年月日
		Date curDate = format.parse(format.format(new Date()));
		// 相差天数
		long distanceDay = (curDate.getTime() - date.getTime())
				/ (24 * 3600 * 1000);

		// The format-then-parse round trip cut both dates to local midnight, so distanceDay counts
		// calendar days. Today and any future day show the time, yesterday shows a fixed label
		// with a trailing space, and older days show the date.
		if (distanceDay < 1) {
			return formatDate("HH:mm:ss", before);
		} else if (distanceDay == 1) {
			return "昨天 ";
		}
		return formatDate("yyyy-MM-dd", before);
	}

	public static String formatRelativeDayWithTime(long timestamp)
			throws ParseException {

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		Date before = new Date(timestamp);

		// 指定一个日期
		Date date = format.parse(format.format(before));
		// 获取当前年月日

		Date curDate = format.parse(format.format(new Date()));

		// 相差天数
		long distanceDay = (curDate.getTime() - date.getTime())
				/ (24 * 3600 * 1000);

		// Uses the same day buckets as formatRelativeDay, but yesterday and older entries also
		// carry the time.
		if (distanceDay < 1) {
			return formatDate("HH:mm:ss", before);
		} else if (distanceDay == 1) {
			return "昨天 " + formatDate("HH:mm:ss", before);
		}
		return formatDate("yyyy-MM-dd HH:mm:ss", before);
	}

	public static boolean isSameDay(long timeMillis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timeMillis);
		Calendar current = Calendar.getInstance();
		// Compares year, month and day in the default time zone against the current clock.
		return getYear(current) == getYear(c)
				&& getMonth(current) == getMonth(c)
				&& getDayOfMonth(current) == getDayOfMonth(c);
	}

	public static Date toDate(long seconds) {
		new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Date(long) reads the argument as milliseconds since the epoch.
		return new Date(seconds);
	}

	public static Date parseDate(String pattern, String dateString) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		Date date;
		try {
			date = format.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
			// A parse failure yields the current time rather than null, so callers cannot tell it
			// apart from a successful parse.
			return new Date();
		}
		return date;
	}

}
