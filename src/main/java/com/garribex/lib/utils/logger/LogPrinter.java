/*
 * Splits a message into pieces of at most 4000 characters and sends each piece to the
 * android.util.Log method for the priority constant from LogUtils.
 */
package com.garribex.lib.utils.logger;

import android.util.Log;

public class LogPrinter {
    public static void print(int priority, String tag, String content) {
        int length = content.length();
        int MAX = 4000;
        int chunks = length / MAX;
        if (chunks > 0) {
            int i = 0;
            for (; i < chunks; i++) {
                // Example: a length of 9500 gives chunks 2, so the pieces are [0,4000) and
                // [4000,8000), and the last call prints [8000,9500).
                String sub = content.substring(i * MAX, MAX * (i + 1));
                printLine(priority, tag, sub);
            }
            // When the length is an exact multiple, such as 8000, this substring is empty and an
            // empty line is logged.
            printLine(priority, tag, content.substring(MAX * i, length));
        } else {
            printLine(priority, tag, content);
        }
    }

    private static void printLine(int priority, String tag, String content) {
        // A priority outside 1–6, including JSON (7), matches no case and nothing is logged.
        switch (priority) {
            case LogUtils.VERBOSE:
                Log.v(tag, content);
                break;
            case LogUtils.DEBUG:
                Log.d(tag, content);
                break;
            case LogUtils.INFO:
                Log.i(tag, content);
                break;
            case LogUtils.WARN:
                Log.w(tag, content);
                break;
            case LogUtils.ERROR:
                Log.e(tag, content);
                break;
            case LogUtils.ASSERT:
                Log.wtf(tag, content);
                break;
        }
    }
}
