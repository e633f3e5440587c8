/*
 * Parses value as an int, treating null or empty as "0"; non-numeric text throws
 * NumberFormatException.
 */
package com.android.giftbuilder.common;

import android.text.TextUtils;

public class NumericStrings {
    public static boolean isNonNegative(String value) {
        String intStr = TextUtils.isEmpty(value) ? "0" : value;
        int intValue = Integer.valueOf(intStr);
        return intValue >= 0;
    }
}
