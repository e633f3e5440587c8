package com.garribex.live.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

/**
 * Numbers as the screens show them. Values may come as numbers or as numeric text; text that is
 * not a number counts as 0. Counts from 10,000 up are shown in 万 (ten thousands), e.g. 12,345 with
 * one decimal as "1.2万".
 */
public class NumberFormatUtils {
    private static final Random random = new Random();

    private static double toDouble(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** At most scale decimals, rounded half up, trailing zeros dropped: 1.50 gives "1.5". */
    public static String format(Object value, int scale) {
        return BigDecimal.valueOf(toDouble(value)).setScale(scale, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public static String formatDecimal(Object value, int scale) {
        return format(value, scale);
    }

    public static String normalizeNumber(Object value, int scale) {
        return format(value, scale);
    }

    /** Below 10,000 the value as it is; from 10,000 up in 万 with scale decimals. */
    public static String formatNumber(Object value, int scale) {
        double number = toDouble(value);
        return Math.abs(number) < 10000 ? format(number, 0) : format(number / 10000, scale) + "万";
    }

    public static String formatNumber(Object value) {
        return formatNumber(value, 1);
    }

    public static String formatValue(Object value, int scale) {
        return formatNumber(value, scale);
    }

    public static String formatCount(Object value, int scale) {
        return formatNumber(value, scale);
    }

    /** Always two decimals: 5 gives "5.00". */
    public static String formatPrice(Object value) {
        return BigDecimal.valueOf(toDouble(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A whole number from min to max, both included. */
    public static int randomInRange(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
