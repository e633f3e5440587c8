/*
 * Reads single columns from a content URI through ContentResolver queries: the file path, audio
 * duration or size from the first row returned. Each method closes its cursor on every path. Each
 * returns an empty string or zero when the query gives no cursor or no rows. Exceptions from the
 * query or from getColumnIndexOrThrow propagate to the caller.
 */
package com.garribex.live.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaUriUtils {

    public static String getFilePathFromUri(Context context, Uri fileUri) {
        String path = "";
        // Video.Media.DATA names the generic MediaColumns data column, not a video-specific one.
        String[] projection = {MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                    .query(fileUri, projection, null, null, null);
            // Only the first row is read. With no cursor or no rows, the empty string is returned.
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                path = cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 获取音频文件时长
     */
    public static int getAudioDurationFromUri(Uri uri, Context context) {
        String[] projection = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Audio.Media.DURATION
        };
        Cursor cursor = null;
        int duration = 0;
        try {
            cursor = context.getContentResolver()
                    .query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // MediaStore reports DURATION in milliseconds. It is read as an int and stays 0 if
                // no row matched.
                duration = cursor.getInt(cursor
                        .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            throw e;
        }
        return duration;
    }

    /**
     * 获取媒体文件路径
     */
    public static String getMediaFilePath(Context context, Uri fileUri) {
        String path = "";
        String[] projection = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION
        };
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                    .query(fileUri, projection, null, null, null);
            // Gives the same result as getFilePathFromUri, but on failure the cursor is closed in
            // the catch block before the exception is rethrown, not through finally.
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            throw e;
        }
        return path;
    }

    /**
     * 获取文件大小
     */
    public static float getFileSizeFromUri(Uri uri, Context context) {
        String[] projection = new String[]{
                MediaStore.Video.Media.SIZE
        };
        Cursor cursor = null;
        float size = 0;
        try {
            cursor = context.getContentResolver()
                    .query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // SIZE is the byte count, read here as a float. The value 0 means no row matched.
                size = cursor.getFloat(cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            throw e;
        }
        return size;
    }
}
