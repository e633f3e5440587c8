/*
 * Eagerly built singleton that keeps TextViews in order of addition, without duplicates.
 * refreshAll writes UserSession's pending balance into each of them. Views stay registered until
 * removed.
 */
package com.garribex.live.session;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// 缓存需要统一刷新文本的TextView
public class TextViewRegistry {
    private static TextViewRegistry instance;
    private List<TextView> views;

    public static TextViewRegistry getInstance() {
        return instance;
    }

    private TextViewRegistry() {
        views = new ArrayList<>();
    }

    static {
        // Built when the class loads, so getInstance never returns null.
        instance = new TextViewRegistry();
    }

    public void addView(TextView view) {
        if (view == null || views.contains(view)) {
            return;
        }
        views.add(view);
    }

    /**
     * Passing null removes every registered view, not just one.
     */
    public void removeView(TextView view) {
        if (view == null)
            views.clear();
        else
            views.remove(view);
    }

    /**
     * Every registered view gets the same text, the session's pending balance.
     */
    public void refreshAll() {
        if (views != null && views.size() > 0)
            for (TextView v : views) {
                v.setText(UserSession.getInstance().getPendingBalance());
            }
    }
}
