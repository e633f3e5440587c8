/*
 * Keeps two boolean flags, live_dx and live_yx, in a per-session SharedPreferences file; both read
 * true until set. getOrCreate builds the single instance once and ignores later session values.
 * reset replaces it for a new session, and getInstance returns null until one of them has run.
 */
package com.android.giftbuilder.common;

import android.content.Context;
import android.content.SharedPreferences;

public class LiveSettings {
    private static LiveSettings instance;
    private SharedPreferences prefs;

    private LiveSettings(Context context,String session) {
        prefs = context.getSharedPreferences("cache_file_live_" +session, Context.MODE_PRIVATE);
    }

    public static LiveSettings getInstance() {
        return instance;
    }

    public static LiveSettings getOrCreate(Context context,String session) {
        if (instance == null) instance = new LiveSettings(context.getApplicationContext(),session);
        return instance;
    }

    public static void reset(Context context,String session) {
        instance = new LiveSettings(context,session);
    }

    public boolean isLiveDxEnabled() {
        return prefs.getBoolean("live_dx", true);
    }

    public boolean isLiveYxEnabled() {
        return prefs.getBoolean("live_yx", true);

    }

    public void setLiveDxEnabled(boolean enabled) {
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putBoolean("live_dx", enabled).apply();
    }

    public void setLiveYxEnabled(boolean enabled) {
        prefs.edit().putBoolean("live_yx", enabled).apply();
    }
}
