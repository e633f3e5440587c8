package com.android.liveim.utils;

import com.android.liveim.util.StringUtils;

/**
 * Text to number parsing; the helpers of StringUtils under this name.
 */
public class ParseUtils extends StringUtils {
}
