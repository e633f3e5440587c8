/*
 * Stores shown push notifications as rows in a SQLite table named notification. getInstance is
 * synchronized, creates one shared instance on its first call and returns that same instance
 * afterwards, whatever context is passed.
 */
package com.garribex.live.push.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garribex.live.model.ItemEntity;

public class NotificationService {
    private static NotificationService instance;
    private DBOpenHelper dbHelper;

    public static synchronized NotificationService getInstance(Context context) {
        if (null == instance) {
            instance = new NotificationService(context);
        }
        return instance;
    }

    public NotificationService(Context context) {
        this.dbHelper = new DBOpenHelper(context);
    }

    /**
     * Maps ItemEntity fields to columns: itemId to msg_id, label to title, summary to content,
     * headline to activity, position to notificationActionType and imageUrl to update_time. A
     * failed insert returns -1 instead of throwing.
     */
    public void saveNotification(ItemEntity itemEntity) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("msg_id", itemEntity.getItemId());
        values.put("title", itemEntity.getLabel());
        values.put("content", itemEntity.getSummary());
        values.put("activity", itemEntity.getHeadline());
        values.put("notificationActionType", Integer.valueOf(itemEntity.getPosition()));
        values.put("update_time", itemEntity.getImageUrl());
        db.insert("notification", null, values);
    }
}
