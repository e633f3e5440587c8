// Stand-in for Tencent IM UI kit's constants: where voice recordings go, and HTML escaping of names.
package com.tencent.qcloud.tim.uikit.utils;

import android.text.TextUtils;

import java.io.File;

public class TUIKitConstants {
    public static final String RECORD_DIR = System.getProperty("java.io.tmpdir") + File.separator + "record" + File.separator;

    public static String covert2HTMLString(String original) {
        return "<font color=\"#5B6B92\">" + TextUtils.htmlEncode(original) + "</font>";
    }
}
