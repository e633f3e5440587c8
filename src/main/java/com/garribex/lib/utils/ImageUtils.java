/*
 * Reads streams into byte arrays and saves bitmaps to the device gallery. saveBitmapToGallery
 * writes a JPEG into the cache directory from StorageUtils, so StorageUtils.init must run first,
 * and then publishes it. From Android Q the file is copied into MediaStore under Pictures/ and the
 * cache copy is deleted; older versions use insertImage plus a media scan broadcast, and the file
 * is kept.
 */
package com.garribex.lib.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {

    public static byte[] readStreamToBytes(InputStream is) throws IOException {
        ByteArrayOutputStream bab = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1 KB chunks until the end of the stream. The input stream is not closed here,
        // so the caller keeps ownership of it.
        while ((length = is.read(buffer)) != -1) {
            bab.write(buffer, 0, length);
        }
        bab.close();
        return bab.toByteArray();
    }

    /**
     * 保存图片到图库
     */
    public static void saveBitmapToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(StorageUtils.getCacheSubDir(""));

        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality. A failure here is only printed, and
            // publishing still goes ahead with whatever was written.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The RELATIVE_PATH column used in the MediaStore branch exists only from Q, which is why
        // the code splits on the version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insertIntoMediaStore(context, fileName, file);
        } else {
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
        }
    }

    private static void insertIntoMediaStore(Context context, String fileName, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");

        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = context.getContentResolver();
        // insert can return null when no row is created; the copy is then skipped, but the temp
        // file is still deleted in finally.
        Uri insertUri = resolver.insert(external, values);


        InputStream is = null;
        OutputStream os = null;
        try {
            is = new BufferedInputStream(new FileInputStream(file));
            if (insertUri != null) {
                os = resolver.openOutputStream(insertUri);
            }
            if (os != null) {
                // A 4 KB buffer, 1024 shifted left by 2.
                byte[] buffer = new byte[1024 << 2];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
                os.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            //删除临时图片
            file.delete();
        }
    }

}
