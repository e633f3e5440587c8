/*
 * Stores objects in SharedPreferences as fastjson strings and reads them back as a typed object or
 * list. Both readers return null when the key is absent or holds an empty string.
 */
package com.garribex.lib.base.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class PrefsUtils {

    public static <T> List<T> getList(SharedPreferences preferences, String key, Class<T> clazz) {
        String json = preferences.getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseArray(json, clazz);
    }

    public static <T> T getObject(SharedPreferences preferences, String key, Class<T> clazz) {
        String json = preferences.getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    public static <T> void putObject(SharedPreferences preferences, String key, T data) {
        String json = JSON.toJSONString(data);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString(key, json).apply();
    }
}
