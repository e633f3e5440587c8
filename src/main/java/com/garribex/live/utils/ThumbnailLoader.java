/*
 * Builds a thumbnail Bitmap for a media Uri and hands it to a Fresco helper callback on the
 * caller's thread. On Android 10 and later, the content resolver builds it at the requested size.
 * On older versions, the Uri is first turned into a file path and ThumbnailUtils builds a
 * MINI_KIND thumbnail, so the size comes from that kind.
 */
package com.garribex.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;

import com.garribex.lib.widget.fresco.FrescoImageHelper;

import java.io.IOException;

public class ThumbnailLoader {
    // 图片缩略图

    private static Bitmap createImageThumbnail(String imagePath) {
        return ThumbnailUtils.createImageThumbnail(imagePath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    // 视频缩略图

    private static Bitmap createVideoThumbnail(String videoPath) {
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }


    public static void loadThumbnail(Context context, Uri uri, int width, int height, FrescoImageHelper.BitmapCallback callback) {
        // Without a callback there is nowhere to deliver the result, so no work is done.
        if (callback == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                Bitmap bitmap = context.getContentResolver().loadThumbnail(uri, new Size(width, height), null);
                callback.onSuccess(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFailure(e);
            }
        } else {
            if (uri.toString().contains("video")) {
                //是视频类型，使用MediaUriUtils类取出路径
                Bitmap bitmap = createVideoThumbnail(MediaUriUtils.getMediaFilePath(context, uri));
                // ThumbnailUtils returns null when it cannot decode the file, and that null is
                // passed to onSuccess unchanged.
                callback.onSuccess(bitmap);
            } else {
                //是图片
                //图片直接取地址即可
                Bitmap bitmap = createImageThumbnail(MediaUriUtils.getFilePathFromUri(context, uri));
                callback.onSuccess(bitmap);

            }
        }
    }

}
