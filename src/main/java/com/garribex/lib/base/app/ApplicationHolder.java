/*
 * Finds the process's Application without being handed one, by calling framework methods through
 * reflection, and caches it in a static field. isMainProcess uses it to tell whether the current
 * process is the app's main process.
 */
package com.garribex.lib.base.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class ApplicationHolder {
    private static Application application;

    /**
     * The lookup is retried on every call while the cached value is still null.
     */
    public static Application getApplication() {
        if(application == null) {
            initApplication();
        }

        return application;
    }

    /**
     * First tries AppGlobals.getInitialApplication. A null result is turned into an exception so
     * that it falls through to ActivityThread.currentApplication. The finally block stores
     * whatever was found, null if both fail, and also runs on the early return.
     */
    private static void initApplication() {
        Application _app = null;

        try {
            Class<?> appGlobalsClass = Class.forName("android.app.AppGlobals");
            Method currentApplication = appGlobalsClass.getMethod("getInitialApplication", new Class[0]);
            _app = (Application)currentApplication.invoke((Object)null, new Object[0]);
            if(_app != null) {
                return;
            }

            throw new IllegalStateException("Static initialization of Applications must be on main thread.");
        } catch (Exception appGlobalsError) {
            Log.e("App", "Failed to get current application from AppGlobals." + appGlobalsError.getMessage());

            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method currentApplication1 = activityThreadClass.getMethod("currentApplication", new Class[0]);
                _app = (Application)currentApplication1.invoke((Object)null);
            } catch (Exception activityThreadError) {
                Log.e("App", "Failed to get current application from ActivityThread." + appGlobalsError.getMessage());
            }
        } finally {
            application = _app;
        }
    }

    /**
     * Finds the running-process entry whose pid matches this process and returns true only when
     * its name equals the package name, as the main process's name does. Returns false when no
     * entry matches.
     */
    public static boolean isMainProcess() {
        int pid = Process.myPid();
        Context context = getApplication();
        ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
        List runningAppProcesses = activityManager.getRunningAppProcesses();

        Iterator iterator = runningAppProcesses.iterator();

        android.app.ActivityManager.RunningAppProcessInfo appProcess;
        do {
            if(!iterator.hasNext()) {
                return false;
            }

            appProcess = (android.app.ActivityManager.RunningAppProcessInfo)iterator.next();
        } while(appProcess.pid != pid);

        return getApplication().getApplicationInfo().packageName.equals(appProcess.processName);
    }
}
