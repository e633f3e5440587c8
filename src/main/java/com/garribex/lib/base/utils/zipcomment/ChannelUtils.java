package com.garribex.lib.base.utils.zipcomment;

import android.content.Context;
import android.text.TextUtils;

import java.util.zip.ZipFile;

/**
 * The channel a build was made for, written in its APK's zip comment.
 */
public class ChannelUtils {

    public static String getChannel(Context context, String defaultChannel) {
        try (ZipFile apk = new ZipFile(context.getPackageCodePath())) {
            String comment = apk.getComment();
            return TextUtils.isEmpty(comment) ? defaultChannel : comment.trim();
        } catch (Exception e) {
            return defaultChannel;
        }
    }
}
