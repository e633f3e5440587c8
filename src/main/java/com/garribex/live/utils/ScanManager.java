package com.garribex.live.utils;

import android.content.Context;
import android.content.Intent;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Opens the QR scanner (ZXingActivity) and hands its result back: each scan gets a fresh subject,
 * on which the scanner emits the decoded text and which it completes when it closes.
 */
public class ScanManager {
    private static final ScanManager instance = new ScanManager();
    private Subject<String> resultSubject = PublishSubject.create();

    public static ScanManager getInstance() {
        return instance;
    }

    public Subject<String> getResultSubject() {
        return resultSubject;
    }

    public Subject<String> startScan(Context context) {
        resultSubject = PublishSubject.create();
        context.startActivity(new Intent(context, ZXingActivity.class));
        return resultSubject;
    }
}
