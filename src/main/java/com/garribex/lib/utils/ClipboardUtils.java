/*
 * Copies plain text to the system clipboard by passing it to VersionUtils.
 */
package com.garribex.lib.utils;

import android.content.Context;

public class ClipboardUtils {
    public static void copy(String text, Context context) {
        VersionUtils.copyToClipboard(text, context);
    }
}
