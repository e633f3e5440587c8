package com.garribex.lib.utils.logger;

import android.util.Log;

/**
 * The top and bottom lines around a block that JsonLogger prints.
 */
class LogBorder {
    static void print(String tag, boolean isTop) {
        Log.d(tag, isTop ? "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
                : "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
    }
}
