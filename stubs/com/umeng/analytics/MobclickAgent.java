// Stand-in for Umeng's analytics (an outside statistics service): counts the events it is told of.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Umeng's agent, which uploads events, this only counts them in memory, ignoring labels and
 * params.
 */
public class MobclickAgent {
    private static final Map<String, Integer> events = new HashMap<>();

    public static void onEvent(Context context, String eventId) {
        Integer count = events.get(eventId);
        events.put(eventId, count == null ? 1 : count + 1);
    }

    public static void onEvent(Context context, String eventId, String label) {
        onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        onEvent(context, eventId);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void reportError(Context context, Throwable error) {
        onEvent(context, "error");
    }
}
