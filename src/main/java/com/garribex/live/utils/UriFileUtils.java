/*
 * Turns content and file Uris into a local File, a filesystem path or an InputStream.
 * getFileFromUri first uses the DATA path that the provider reports. When that file is missing or
 * empty, getPathFromUri copies the Uri's bytes into the app cache under the display name, with
 * copyStreamToCache doing the copying. openUriStream chooses a route by scheme. Before Android 10
 * it also checks whether the Uri names a video, and resolves a path through MediaUriUtils or
 * queryImagePath.
 */
package com.garribex.live.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garribex.lib.utils.logger.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriFileUtils {
    /**
     * Copies the whole stream into cacheDir and returns the new file, replacing any file already
     * there; a null stream gives null. The input stream is not closed here; getPathFromUri closes
     * it.
     */
    private static File copyStreamToCache(Context context, InputStream inputStream, String fileName) throws IOException {
        if (inputStream == null) {
            return null;
        }

        int nRead;
        byte[] data = new byte[1024 * 8];

        File cacheDir = context.getCacheDir();
        // getName keeps only the last path segment, so "../x/a.jpg" becomes a.jpg. The
        // canonical-parent check below then throws if the name still resolves outside cacheDir, as
        // ".." does.
        File outCacheFile = new File(cacheDir, new File(fileName).getName());
        if (!cacheDir.getCanonicalPath().equals(outCacheFile.getCanonicalFile().getParent())) {
            throw new IOException("Invalid file name: " + fileName);
        }
        if (outCacheFile.exists()) {
            outCacheFile.delete();
        }
        OutputStream outputStream = new FileOutputStream(outCacheFile);
        try {
            while ((nRead = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, nRead);
            }

            outputStream.flush();
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return outCacheFile;

    }



    //方式1
    public static File getFileFromUri(Uri uri, Context context) {
        // Asks the provider for DATA, which is a filesystem path, and DISPLAY_NAME in a single
        // query; only the first row is read.
        if (uri == null) return null;
        File file = null;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA,MediaStore.MediaColumns.DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            String path = null;
            String name = "";
            try {
                int index = cursor.getColumnIndex(filePathColumn[0]);
                path = cursor.getString(index);
                int nameIndex = cursor.getColumnIndex(filePathColumn[1]);
                name = cursor.getString(nameIndex);
            } catch (Exception e) {
            } finally {
                cursor.close();
            }
            if (!TextUtils.isEmpty(path)) {
                file = new File(path);
            }
            // The reported path is kept only if it points to an existing, non-empty file;
            // otherwise the content is copied into the cache under name.
            if (file != null && file.exists() && file.length() > 0 && !TextUtils.isEmpty(path)) {

            } else {
                path = getPathFromUri(context, uri, name);
            }
            if (!TextUtils.isEmpty(path)) {
                file = new File(path);
            }
        }
        return file;
    }
    /**
     * Returns null for a Uri with no authority, such as one parsed from a plain path. It also
     * returns null on any failure while opening or copying, which is only logged.
     */
    public static String getPathFromUri(Context context, Uri uri,String fileName) {
        String path = null;
        String authority = uri.getAuthority();
        if(authority == null){
            return path;
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            path = copyStreamToCache(context, inputStream, fileName).getPath();
            return path;
        } catch (Exception e) {
            LogUtils.error( e);
            return path;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    LogUtils.error( e);
                }
            }
        }
    }


    /**根据Uri得到对应流
     */
    public static InputStream openUriStream(Uri contentUri, Context context) throws FileNotFoundException {
        // Returns null for a null Uri and for any scheme other than content or file, such as http.
        // A Uri with no scheme makes the switch throw NullPointerException. The caller owns any
        // stream returned and must close it.
        if (contentUri == null){
            return null;
        }
        InputStream inputStream = null;
         String scheme = contentUri.getScheme();
        switch (scheme){
            case ContentResolver.SCHEME_CONTENT:
            {
                // content 类型uri路径

                // 用contentprovider获得具体文件路径。
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android 10 the resolver opens the stream directly, with no filesystem
                    // path involved.
                    inputStream = context.getContentResolver().openInputStream(contentUri);
                }else{
                    // Before Q, a uri whose text contains "video" is opened through MediaUriUtils,
                    // and anything else through queryImagePath.
                    if(contentUri.toString().contains("video")){
                        //是视频类型，使用MediaUriUtils类取出路径
                        String path = MediaUriUtils.getMediaFilePath(context, contentUri);
                        return new FileInputStream(path);
                    }else{
                        String imagePath = UriFileUtils.queryImagePath(contentUri,context);
                        return new FileInputStream(imagePath);
                    }
                }
                break;
            }
            case ContentResolver.SCHEME_FILE:{
                // File 类型路径
                String path = contentUri.getPath();
                return new FileInputStream(path);
            }
            default:
                break;
        }
        return inputStream;
    }
    /**
     * Returns the DATA path of the first matching image row, or null when the query returns no
     * rows. getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks any of the
     * five columns, so a Uri that is not an image fails here instead of returning null.
     */
    public static String queryImagePath(Uri uri, Context context){
        String id = null;

        String filename = null;
        String path = null;
        String bucketId = null;
        String bucketName = "";
        String[] filePathColumn = {MediaStore.Images.Media.DATA,MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Sorting by bucket name matters only when the Uri matches several rows, since just the
        // first row is used.
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " DESC");
        try {
        if(!cursor.moveToFirst()) return null;
        id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)) + "";// ID
        path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        filename = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));// 名称
        bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));//BucketId
        bucketName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));//桶的名称
        return path;
        } finally {
            // The cursor is closed on every path, including the early return of null.
            cursor.close();
        }
    }

}
