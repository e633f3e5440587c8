/*
 * Keeps a process-wide list of activities with the newest at index 0, so the top one and the one
 * beneath it can be looked up.
 */
package com.garribex.lib.utils;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityStack {
    private static ArrayList<Activity> activities = new ArrayList<>();


    public static void addActivity(Activity activity){
        activities.add(0,activity);
    }

    public static Activity getTopActivity(){
        if (activities.size() > 0)
            return activities.get(0);
        return null;
    }

    public static Activity getPreviousActivity(){
        if (activities.size() > 1)
            return activities.get(1);
        return null;
    }

    public static void removeActivity(Activity activity){
        // Removes only the first matching entry, so an activity added twice stays in the list
        // once.
        activities.remove(activity);
    }
}
