package com.garribex.lib.base;

import android.app.Application;

import com.garribex.lib.base.config.GlobalFlags;

/**
 * The application class of the library's screens. Once the app process has started, base
 * activities open normally instead of going back to the splash.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GlobalFlags.appStarted = true;
    }
}
