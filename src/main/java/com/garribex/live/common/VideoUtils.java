/*
 * Static helpers for local video: formatting a second count as mm:ss or hh:mm:ss, querying
 * MediaStore for videos as an RxJava Observable, turning a stored path into a playable URI, and
 * zero-padding numbers. formatDuration relies on padTwoDigits for every field, and loadVideos
 * queries on a new thread and delivers on the Android main thread.
 */
package com.garribex.live.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garribex.lib.utils.DensityUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.home.model.VideoItem;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class VideoUtils {

    /**
     * These are computed when the class loads, through LiveApplication.getInstance(), so the
     * application instance must exist before any VideoUtils method is first used.
     */
    private final static int thumbnailSize = (ScreenUtil.getScreenWidth(LiveApplication.getInstance()) - DensityUtils.dp2px(LiveApplication.getInstance(), 16f)) / 10;
    private final static int itemHeight = DensityUtils.dp2px(LiveApplication.getInstance(), 62f);

    private static List<?> cacheListOne = new ArrayList<>();
    private static List<?> cacheListTwo = new ArrayList<>();
    private static List<?> cacheListThree = new ArrayList<>();

    public static String formatDuration(long duration) {

        if (duration <= 0) {
            return "00:00";
        }

        StringBuilder sb = new StringBuilder(8);
        long second = 0;

        // The value is treated as whole seconds; for example, 125 gives minute 2 and second 5, so
        // the result is "02:05".
        int integerSecond = (int) duration;
        int minute = integerSecond / 60;

        if (minute < 60) {
            second = integerSecond % 60;
            sb.append(padTwoDigits(minute));
            sb.append(":");
            sb.append(padTwoDigits((int) second));
        } else {
            // From one hour up the output gains an hour field, and above 99 hours it is fixed at
            // "99:59:59"; for example, 360000 gives hour 100 and is clamped.
            int hour = minute / 60;
            int maxHours = 99;
            if (hour > maxHours) {
                hour = maxHours;
                minute = 59;
                second = 59;
                sb.append(padTwoDigits(hour));
                sb.append(":");
                sb.append(padTwoDigits(minute));
                sb.append(":");
                sb.append(padTwoDigits((int) second));
            } else {
                minute = minute % 60;
                // The seconds are what remains after whole hours and minutes: 3725 gives hour 1,
                // minute 62%60=2 and second 3725-3600-120=5, so the result is "01:02:05".
                second = duration - 3600 * hour - 60 * minute;
                sb.append(padTwoDigits(hour));
                sb.append(":");
                sb.append(padTwoDigits(minute));
                sb.append(":");
                sb.append(padTwoDigits((int) second));
            }
        }
        return sb.toString();
    }

    /**
     * Nothing is queried until subscription. Each subscription emits one list, newest-modified
     * first, and then completes; a null cursor emits no list.
     */
    public static Observable<ArrayList<VideoItem>> loadVideos(Context context) {
        Observable<ArrayList<VideoItem>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<VideoItem>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<VideoItem>> emitter) {
                ArrayList<VideoItem> list = new ArrayList<>();
                ContentResolver mContentResolver = context.getContentResolver();
                try {
                    Cursor cursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            null, null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc");
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            VideoItem video = new VideoItem();
                            // Rows with zero duration are skipped, and the stored duration is the
                            // raw MediaStore value without conversion.
                            if (cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)) != 0) {// 时长
                                video.setDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)));// 时长
                                video.setPic(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));// 路径
                                video.setUrl(cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED)));// 时间
                                video.setDesc(cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME)));// 视频名字
                                // The title holds a content URI built from the row id, while pic
                                // gets the DATA path and url gets DATE_ADDED.
                                String title = "content://media/external/video/media/" + cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                                video.setTitle(title);
                                list.add(video);
                            }
                        }
                        emitter.onNext(list);
                        cursor.close();
                    }

                } catch (Exception e) {
                    emitter.onError(e);
                }
                emitter.onComplete();
            }
        });
        // Each subscription gets a fresh thread for the query, and results arrive on the main
        // thread, so subscribers can update views directly.
        return observable.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread());
    }

    public static String toPlayUri(String uri) {

        if (TextUtils.isEmpty(uri) || uri.length() < 5) {
            return "";
        }

        String scheme = uri.substring(0, 4);

        if (scheme.equalsIgnoreCase("http")) {
            return uri;
        }

        return "file://" + uri;
    }

    /**
     * Values 0 to 9 gain a leading zero (7 gives "07"), while 10 and above and negatives come back
     * as plain text.
     */
    public static String padTwoDigits(int number) {
        return (0 <= number && number < 10)
                ? ("0" + Integer.toString(number)) : ("" + number);
    }
}
