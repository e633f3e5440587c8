package com.android.liveim.utils;

import com.android.liveim.util.StringUtils;

/**
 * Blank checks and number parsing; the helpers of StringUtils under this name.
 */
public class ValueUtils extends StringUtils {
}
