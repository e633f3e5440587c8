/*
 * An activity that gets one or more images (or, in mix mode, videos too) and publishes their Uris
 * through ImageCropper's subject, then finishes. onCreate reads its options from the intent and
 * either opens the Matisse gallery picker or shows a camera/album dialog. onActivityResult routes
 * the results by request code (0, 1, 2 and 1000). When isCrop is set, a picked or captured image
 * first goes to PhotoHelper.cropImage, and the cropped image is published when request code 2
 * returns. Each publishing path ends with onComplete, and onDestroy completes the subject again.
 */
package com.garribex.live.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.garribex.lib.utils.DensityUtils;
import com.garribex.lib.utils.StorageUtils;
import com.garribex.lib.utils.ToastUtils;
import com.garribex.lib.widget.fresco.FrescoImageHelper;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;
import com.garribex.live.session.PermissionCache;
import com.garribex.live.widget.bottomdialog.ListOptionDialog;
import com.garribex.live.widget.dialog.CommonDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.List;

public class PhotoActivityUtil extends AppCompatActivity {

    /**
     * Set when a crop starts and read in case 2, because the crop result is published from this
     * saved Uri.
     */
    private Uri cropUri;

    ListOptionDialog bottomMenuDialog;

    /**
     * This field is static, so all instances share it and the most recent onCreate overwrites it;
     * case 1 relies on it to rebuild the captured file's path.
     */
    private static String photoName;


    private boolean isCrop;

    private boolean isMix;

    /**
     * The most items Matisse lets the user select. It defaults to 1 and is replaced by the "num"
     * extra in onCreate.
     */
    private int maxNum=1;

    /**
     * Wraps XXPermissions and forwards its results in this mapping: any grant, full or partial
     * (the all flag is not checked), calls callback.onPermanentlyDenied(). A denial with never
     * true calls callback.onGranted with the denied list. A denial that is not permanent calls
     * nothing. The callbacks in showPickDialog are written for this mapping: their
     * onPermanentlyDenied opens the picker, and their onGranted explains the refusal.
     */
    private void requestPermissions(PermissionCallback callback, String... permissions) {
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (callback != null) {
                            List<String> allGranted = XXPermissions.getDenied(PhotoActivityUtil.this, permissions);
                            callback.onPermanentlyDenied();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            if (callback != null) {
                                callback.onGranted(permissions);
                            }
                        }
                    }
                });
    }

    interface PermissionCallback {

        void onPermanentlyDenied();

        void onGranted(List<String> permissions);

    }

    /**
     * Only photoName is passed, so onCreate falls back to isCrop true, isMix false and num 1. That
     * choice leads to showPickDialog.
     */
    public static void startPhoto(Context context, String photoName) {
        Intent intent = new Intent(context, PhotoActivityUtil.class);
        intent.putExtra("photoName", photoName);
        context.startActivity(intent);
    }

    public static void startPhotoWithOptions(Context context, String photoName,
                                             boolean isCrop, boolean isMix, int maxNum) {
        Intent intent = new Intent(context, PhotoActivityUtil.class);
        intent.putExtra("photoName", photoName);
        intent.putExtra("isCrop", isCrop);
        intent.putExtra("isMix", isMix);
        // The extra is stored under "num", which is the key onCreate reads into maxNum.
        intent.putExtra("num", maxNum);
        context.startActivity(intent);
    }

    public void showPickDialog() {
        // The dialog is built once and reused on later calls. Position 0 takes a photo, position 1
        // picks from the album, and any other position cancels, which finishes the activity
        // through the cancel listener.
        if (bottomMenuDialog == null) {
            bottomMenuDialog = new ListOptionDialog(this, "选择照片", "拍照", "从相册选择");
            bottomMenuDialog.setOwnerActivity(this);
            bottomMenuDialog.setItemClickListener(new ListOptionDialog.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    StorageUtils.getSubDir("/live/pictures/");
                    if (position == 1) {
                        // On SDK Q and below the album opens with no permission request. Above Q,
                        // WRITE_EXTERNAL_STORAGE is requested first.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                            bottomMenuDialog.dismiss();
                            PhotoHelper.openAlbum(PhotoActivityUtil.this);
                        } else {
                            requestPermissions(new PermissionCallback() {
                                // 跳转到权限设置页
                                private void openAppSettings(String permission, View view) {
                                    XXPermissions.startPermissionActivity(PhotoActivityUtil.this, permission);
                                }

                                @Override
                                public void onPermanentlyDenied() {
                                    // Reached when the request reports a grant (see
                                    // requestPermissions). It dismisses the dialog, opens the
                                    // album and records storage as available in PermissionCache.
                                    bottomMenuDialog.dismiss();
                                    PhotoHelper.openAlbum(PhotoActivityUtil.this);
                                    PermissionCache.getInstance().setStoragePermission(true);
                                }

                                @Override
                                public void onGranted(List<String> permissions) {
                                    // Reached on a permanent denial, with three outcomes. If the
                                    // permission is not granted, a toast is shown and the cache is
                                    // set to false. If it is granted but the cache says otherwise,
                                    // a toast is shown and the cache is set to true. If it is
                                    // granted and the cache agrees, a dialog offers the system
                                    // permission page.
                                    if (!XXPermissions.isGranted(PhotoActivityUtil.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        ToastUtils.showFail(R.string.permission_write_storage);
                                        PermissionCache.getInstance().setStoragePermission(false);
                                    } else {
                                        if (!PermissionCache.getInstance().hasStoragePermission()) {
                                            ToastUtils.showFail(R.string.permission_write_storage);
                                            PermissionCache.getInstance().setStoragePermission(true);
                                        } else {
                                            CommonDialog mCommonDialog = new CommonDialog(PhotoActivityUtil.this);
                                            mCommonDialog.setContentText(getString(R.string.access_write_storage_empty));
                                            mCommonDialog.setShowCancelButton(true).setDefineListener(view -> {
                                                // Confirming opens XXPermissions' settings page for
                                                // this permission; the clicked view is passed along
                                                // but openAppSettings does not use it.
                                                openAppSettings(Manifest.permission.WRITE_EXTERNAL_STORAGE, view);
                                            });
                                            mCommonDialog.show();
                                        }

                                    }
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    } else if (position == 0) {
                        // The camera option always requests CAMERA, whatever the SDK level.
                        requestPermissions(new PermissionCallback() {
                            // 跳转到权限设置页
                            private void openAppSettings(String permission, View view) {
                                XXPermissions.startPermissionActivity(PhotoActivityUtil.this, permission);
                            }

                            @Override
                            public void onPermanentlyDenied() {
                                bottomMenuDialog.dismiss();
                                // photoName names the file the camera is asked to write. Case 1 in
                                // onActivityResult rebuilds the same path from it.
                                PhotoHelper.openCamera(PhotoActivityUtil.this, photoName);
                                PermissionCache.getInstance().setCameraPermission(true);
                            }

                            @Override
                            public void onGranted(List<String> permissions) {
                                // The same three-way branch as the storage case, applied to CAMERA
                                // and the camera entry in PermissionCache.
                                if (!XXPermissions.isGranted(PhotoActivityUtil.this,Manifest.permission.CAMERA)) {
                                    ToastUtils.showFail(R.string.permission_camera);
                                    PermissionCache.getInstance().setCameraPermission(false);
                                } else {
                                    if (!PermissionCache.getInstance().hasCameraPermission()) {
                                        ToastUtils.showFail(R.string.permission_camera);
                                        PermissionCache.getInstance().setCameraPermission(true);
                                    } else {
                                        CommonDialog mCommonDialog = new CommonDialog(PhotoActivityUtil.this);
                                        mCommonDialog.setContentText(getString(R.string.access_camera_empty));
                                        mCommonDialog.setShowCancelButton(true).setDefineListener(view -> {
                                            openAppSettings(Manifest.permission.CAMERA, view);
                                        });
                                        mCommonDialog.show();
                                    }

                                }
                            }
                        }, Manifest.permission.CAMERA);

                    } else {
                        // cancel, not dismiss, is used because cancel fires the OnCancelListener
                        // below, which finishes the activity.
                        bottomMenuDialog.cancel();
                    }
                }
            });
            bottomMenuDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Pressing back or cancelling the dialog ends the flow without publishing any
                    // Uri; only onDestroy then completes the subject.
                    finish();
                }
            });
        }

        bottomMenuDialog.show();
    }

    /**
     * The request code 1000 used below must match the case in onActivityResult. In mix mode MP4 is
     * added to the allowed image types. maxSelectablePerMediaType allows up to maxNum images and 1
     * video.
     */
    public void openMatisse() {
        // 打开相册
        Matisse.from(PhotoActivityUtil.this)
                .choose(isMix ? MimeType.of(MimeType.GIF, MimeType.JPEG, MimeType.PNG, MimeType.WEBP,MimeType.MP4) : MimeType.of(MimeType.GIF, MimeType.JPEG, MimeType.PNG, MimeType.WEBP))
                .countable(true)
                .maxSelectable(maxNum)
                .showSingleMediaType(true)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new ImageEngine() {

                    @Override
                    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
                        // GIFs load through the same Fresco path as still images, with the
                        // requested size ignored.
                        FrescoImageHelper.loadImage(context, uri.toString(), createImageCallback(imageView));
                    }

                    @Override
                    public void loadGifThumbnail(Context context, int resizeX, Drawable placeholder, ImageView imageView, Uri uri) {
                        // Thumbnails are always loaded at 200 by 200; the resizeX and placeholder
                        // that Matisse passes are not used.
                        ThumbnailLoader.loadThumbnail(context, uri, 200, 200, createImageCallback(imageView));
                    }

                    @Override
                    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
                        FrescoImageHelper.loadImage(context, uri.toString(), createImageCallback(imageView));
                    }

                    @Override
                    public void loadThumbnail(Context context, int resizeX, Drawable placeholder, ImageView imageView, Uri uri) {
                        ThumbnailLoader.loadThumbnail(context, uri, 200, 200, createImageCallback(imageView));
                    }
                })
                .maxSelectablePerMediaType(maxNum, 1)
                .forResult(1000);
    }

    /**
     * On success the bitmap is shown centre-cropped in the given view. On error the exception is
     * only logged, and the view keeps whatever it showed before.
     */
    public FrescoImageHelper.BitmapCallback createImageCallback(ImageView imageView) {
        return new FrescoImageHelper.BitmapCallback<Bitmap>() {
            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(Bitmap bitmap) {

                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageBitmap(bitmap);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The checks run in this order before any switch. Request 5000 with result 5002 shows a
        // toast and finishes. Result 5001 re-initialises the cache and finishes, whatever the
        // request code. Any other result that is not OK finishes silently.
        if (requestCode == 5000 && resultCode == 5002) {
            ToastUtils.showFail(R.string.permission_denied);
            finish();
            return;
        }

        if (resultCode == 5001)
        {
            LiveApplication.initCache();
            finish();
            return;
        }

        if (resultCode != RESULT_OK) {
            finish();
            return;
        }

        switch (requestCode) {
            case 0:
                try {
                    if (!isCrop) {
                        // Without cropping, the picked Uri is published and completed at once. A
                        // null data Intent raises NullPointerException, which is caught and
                        // logged.
                        ImageCropper.getInstance().getSubject().onNext(data.getData());
                        ImageCropper.getInstance().getSubject().onComplete();
                        finish();

                    } else {
                        // The crop output is named galreren_<millis>.jpg, with the screen size
                        // used for both size arguments. The Uri is published later in case 2.
                        cropUri = PhotoHelper.cropImage(
                                data.getData(),
                                String.format("galreren_%d.jpg", System.currentTimeMillis()),
                                DensityUtils.getScreenSize(this),
                                DensityUtils.getScreenSize(this), this, false);
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;

            case 1:

                Uri uri;
                // The captured file's Uri is built in one of three ways. On Q and above it is
                // resolved under getPicturesDir through FileProvider. From N up to Q it is
                // resolved in the /live/pictures/ subdirectory through FileProvider. Older
                // versions use a plain file Uri. getUriForFile throws IllegalArgumentException
                // when the authority or path does not match a declared FileProvider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    uri = FileProvider.getUriForFile(this, "com.galreren.live" +
                                    ".fileProvider"
                            , new File(StorageUtils.getPicturesDir(this).getAbsolutePath(), photoName));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.galreren.live" +
                                    ".fileProvider"
                            , new File(StorageUtils.getSubDir("/live/pictures/" + photoName)));
                } else {
                    uri = Uri.fromFile(new File(StorageUtils.getSubDir("/live/pictures/" +
                            photoName)));
                }

                if (isCrop) {
                    cropUri = PhotoHelper.cropImage(uri
                            , String.format("galreren_%d.jpg", System.currentTimeMillis()),
                            DensityUtils.getScreenSize(this),
                            DensityUtils.getScreenSize(this), this, true);
                } else {
                    ImageCropper.getInstance().getSubject().onNext(uri);
                    ImageCropper.getInstance().getSubject().onComplete();
                    finish();
                }
                break;

            case 2:
                // Publishes the Uri saved when the crop started; the data Intent from the crop is
                // not read.
                ImageCropper.getInstance().getSubject().onNext(cropUri);
                ImageCropper.getInstance().getSubject().onComplete();
                finish();

                break;
            case 1000://Matisse选择图片

                List uris = Matisse.obtainResult(data);
                // Each chosen Uri is emitted separately, followed by a single onComplete, so a
                // subscriber receives up to maxNum items.
                for (int i = 0; i < uris.size(); i++) {
                    ((PublishSubject) ImageCropper.getInstance().getSubject()).onNext(uris.get(i));
                }
                ImageCropper.getInstance().getSubject().onComplete();
                finish();
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoName = getIntent().getStringExtra("photoName");
        // The defaults are isCrop true, isMix false and num 1 when the extras are missing.
        isCrop = getIntent().getBooleanExtra("isCrop", true);
        isMix = getIntent().getBooleanExtra("isMix", false);
        maxNum = getIntent().getIntExtra("num", 1);

        // The pick dialog appears only when isMix is false and isCrop is true. For example,
        // startPhotoWithOptions(ctx, name, false, false, 3) opens Matisse with up to 3 images.
        if (isMix) {
            openMatisse();
        } else if (isCrop) {
            showPickDialog();
        } else {
            openMatisse();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This completes the subject when the activity closes without publishing, for example
        // after the dialog is cancelled. After a path that has already completed it, an RxJava
        // subject ignores this second onComplete.
        if (ImageCropper.getInstance().getSubject() != null) {
            ImageCropper.getInstance().getSubject().onComplete();
        }
    }

}
