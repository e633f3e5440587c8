package com.android.liveim.utils;

import com.android.liveim.util.StringUtils;

/**
 * Number checks and parsing; unparsable text reads as 0.
 */
public class NumberUtils extends StringUtils {
    /**
     * Accepts an optional leading minus, then digits, then an optional fraction with at least one
     * digit. So "-12.5" matches, but "1.", "+3" and "1e5" do not.
     */
    private static final java.util.regex.Pattern NUMBER = java.util.regex.Pattern.compile("^-?\\d+(\\.\\d+)?$");

    public static boolean isNumeric(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }

    public static long parseLong(String text) {
        return toLong(text);
    }

    public static double parseDouble(String text) {
        return toDouble(text);
    }
}
