/*
 * Rejects taps that come too soon. It uses static timestamps that every caller in the process
 * shares: one check keeps single taps at least 800 ms apart, and another flags five taps inside
 * one second.
 */
package com.garribex.lib.base.config;

import android.os.SystemClock;

/**
 * 快速点击拦截
 */
public class ClickThrottle {
    private static long lastTapTime;

    /**
     * 最近5次点击的时间
     */
    private static long[] tapTimes = new long[5];

    /**
     * 两次点击间隔不能少于800ms
     */
    public static boolean isRapidTap() {
        long now = System.currentTimeMillis();
        long duration = now - lastTapTime;
        // A tap inside the window returns true without moving lastTapTime, so the gap counts from
        // the last accepted tap: accepted at 1000, taps at 1500 and 1900 return true, then false.
        if (0 < duration && duration < 800) {
            return true;
        }
        lastTapTime = now;
        return false;
    }

    public static boolean isFastClick() {
        return isRapidTap();
    }

    /**
     * 1秒内连续点击5次视为瞬间内连续点击
     */
    public static boolean isBurstTap() {
        // Slides the five stamps left and appends now; true when the oldest of the five is within
        // 1000 ms, e.g. taps at 10000 to 10800 in 200 ms steps.
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
        return (tapTimes[0] >= (SystemClock.uptimeMillis() - 1000));
    }
}
