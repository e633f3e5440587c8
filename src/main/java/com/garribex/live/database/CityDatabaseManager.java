/*
 * Opens the city database for ORMLite as a single shared instance. On first use it copies the
 * bundled raw resource into the app's databases directory as city.db, opens that file read-write
 * and wraps it in a connection source from which createDao builds DAOs.
 */
package com.garribex.live.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.garribex.live.LiveApplication;
import com.garribex.live.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 城市数据库操作管理类
 */

public class CityDatabaseManager {
    private AndroidConnectionSource connectionSource;

    private static CityDatabaseManager instance;


    private CityDatabaseManager(Context context) {
        // 首次使用时从raw资源拷贝城市数据库
        String databasePath = context.getApplicationInfo().dataDir + "/databases";
        File dir = new File(databasePath);
        // The databases directory may not exist yet on a fresh install, and the copy below needs
        // it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File cityDbFile = new File(dir, "city.db");
        // The copy runs only when city.db is absent, so a file already on disk is reused as is.
        if (!cityDbFile.exists()) {
            try {
                copyRawResource(context, cityDbFile, R.raw.pcd_data);
            } catch (IOException e) {
                // A copy failure removes the partial file so the next start copies again; the
                // database stays unopened and createDao returns null.
                e.printStackTrace();
                cityDbFile.delete();
                return;
            }
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(cityDbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        connectionSource = new AndroidConnectionSource(db);
    }

    /**
     * Always uses the LiveApplication instance as context; the first call does the copy and open.
     */
    public static synchronized CityDatabaseManager getInstance() {
        if (instance == null) {
            synchronized (CityDatabaseManager.class) {
                if (instance == null)
                    instance = new CityDatabaseManager(LiveApplication.getInstance());
            }
        }
        return instance;
    }

    private static void copyRawResource(Context context, File file, int resId) throws IOException {
        InputStream in = context.getResources().openRawResource(resId);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                // Copies in 1024-byte chunks until read reports end of stream.
                for (int count; (count = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, count);
                }
            } finally {
                // Output is closed before input, and the input is still closed when opening or
                // writing the output throws.
                out.close();
            }
        } finally {
            in.close();
        }
    }

    <D extends Dao<T, ?>, T> D createDao(Class<T> clazz) throws Exception {
        if (connectionSource != null)
            return DaoManager.createDao(connectionSource, clazz);
        else
            return null;
    }

}
