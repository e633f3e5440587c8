package com.garribex.live.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.garribex.lib.utils.StorageUtils;

import java.io.File;

/**
 * Opens the album, the camera and the crop screen for PhotoActivityUtil, which reads each result
 * under its request code: 0 album, 1 camera, 2 crop.
 */
public class PhotoHelper {

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 0);
    }

    /** The photo goes to the file that PhotoActivityUtil reads back for request code 1. */
    public static void openCamera(Activity activity, String photoName) {
        File file = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new File(StorageUtils.getPicturesDir(activity), photoName)
                : new File(StorageUtils.getSubDir("/live/pictures/" + photoName));
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, "com.galreren.live.fileProvider", file) : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 1);
    }

    /** Starts the crop screen and returns the file Uri that the cropped image is written to. */
    public static Uri cropImage(Uri source, String fileName, int width, int height, Activity activity, boolean fromCamera) {
        Uri output = Uri.fromFile(new File(StorageUtils.getPicturesDir(activity), fileName));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        if (fromCamera) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, 2);
        return output;
    }
}
