package com.garribex.live.utils;

import android.content.Context;
import android.net.Uri;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Picks photos through PhotoActivityUtil and hands back their Uris: each request opens the picker
 * and returns a fresh subject, on which the picker emits the chosen Uris and then completes.
 */
public class ImageCropper {
    private static final ImageCropper instance = new ImageCropper();
    private Subject<Uri> subject;

    public static ImageCropper getInstance() {
        return instance;
    }

    public Subject<Uri> getSubject() {
        return subject;
    }

    /** Picks one photo and crops it. */
    public Subject<Uri> crop(Context context, String photoName) {
        return pickMedia(context, photoName, true, false, 1);
    }

    public Subject<Uri> cropImage(Context context, String photoName) {
        return crop(context, photoName);
    }

    /** Picks one photo, uncropped. */
    public Subject<Uri> pickImage(Context context, String photoName) {
        return pickMedia(context, photoName, false, false, 1);
    }

    /** Picks up to maxNum photos, or videos too when isMix is set. */
    public Subject<Uri> pickMedia(Context context, String photoName, boolean isCrop, boolean isMix, int maxNum) {
        subject = PublishSubject.create();
        PhotoActivityUtil.startPhotoWithOptions(context, photoName, isCrop, isMix, maxNum);
        return subject;
    }
}
