/*
 * Owns the app's ORMLite SQLite database, txlive_app.db, as one shared instance. onCreate builds
 * the account and gift tables; onUpgrade chains schema steps from the installed version up to the
 * current one, with each step logging and swallowing its own SQLException. getDao hands out DAOs
 * cached per entity class, and the upgrade steps fetch their DAOs through it.
 */
package com.garribex.live.database;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.giftbuilder.entity.GiftInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class AppDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static AppDatabaseHelper instance;
    /**
     * Keyed by the entity's simple class name, so two entity classes with the same simple name
     * would share one DAO.
     */
    private Map<String, Dao> daoCache;
    private String TAG = "DatabaseHelper";

    private AppDatabaseHelper(Context context) {
        // Schema version 24; opening a file created at version 20 to 23 runs onUpgrade from that
        // version.
        super(context, "txlive_app.db", null, 24);
        daoCache = new HashMap<>();
    }

    /**
     * The Application passed by the first caller becomes the helper's context; later arguments are
     * ignored.
     */
    public static synchronized AppDatabaseHelper getInstance(Application application) {
        if (instance == null) {
            synchronized (AppDatabaseHelper.class) {
                if (instance == null)
                    instance = new AppDatabaseHelper(application);
            }
        }
        return instance;
    }

    @Override
    public void close() {
        super.close();
        for (String key : daoCache.keySet()) {
            Dao dao = daoCache.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        String className = clazz.getSimpleName();
        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        // A SQLException here is printed, not thrown, so the caller gets null and nothing is
        // cached; the next call tries again.
        if (dao == null) {
            try {
                dao = super.getDao(clazz);
                daoCache.put(className, dao);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // A failure on the first table is caught below and skips the gift table as well.
            TableUtils.createTable(connectionSource, UserInfoDetailEntity.class);
            TableUtils.createTable(connectionSource, GiftInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        // Each case falls through to the next, so every step from the installed version up runs.
        // A new schema step needs its own case here and a higher version in the constructor.
        switch (oldVersion) {
            case 20:
                addAccountAuthColumns(oldVersion, newVersion);
            case 21:
                recreateTables(connectionSource);
            case 22:
                addSvgaNameColumn(oldVersion, newVersion);
            case 23:
                // Clearing the saved user id together with the account rows means no stale session
                // points at a deleted account row.
                UserSession.getInstance().setUserId("");
                // Example: a device at version 21 runs recreateTables, then addSvgaNameColumn,
                // then this step, and stops at break.
                clearAccountAndGiftTables(oldVersion, newVersion);
                break;
            // Versions below 20 or already at 24 take no upgrade step.
            default:
                break;
        }
    }

    /**
     * 清空用户表和礼物表的数据
     */
    private void clearAccountAndGiftTables(int oldVersion, int newVersion) {
        Log.d(TAG, "updateDb23Version24: oldVersion=" + oldVersion + ",newVersion=" + newVersion);
        try {
            // Rows are deleted but the tables are kept; if the account delete fails, the gift
            // delete is skipped.
            Dao<UserInfoDetailEntity, ?> dao = getDao(UserInfoDetailEntity.class);
            dao.executeRawNoArgs("delete from tb_account");
            Dao<GiftInfo, ?> giftDao = getDao(GiftInfo.class);
            giftDao.executeRawNoArgs("delete from tb_gift_info");
        } catch (SQLException e) {
            e.printStackTrace();
            Log.d(TAG, "升级失败= " + e.getMessage());
        }
    }

    /**
     * 礼物表增加svgaName字段
     */
    private void addSvgaNameColumn(int oldVersion, int newVersion) {
        try {
            Log.d(TAG, "updateDb22Vision23: oldVersion=" + oldVersion + ",newVersion=" + newVersion);
            Dao<GiftInfo, ?> dao = getDao(GiftInfo.class);
            // A failure, for example when the column already exists, is logged and the upgrade
            // goes on to later steps.
            dao.executeRaw("ALTER TABLE `tb_gift_info` ADD COLUMN svgaName STRING;");
        } catch (SQLException e) {
            e.printStackTrace();
            Log.d(TAG, "升级失败= " + e.getMessage());
        }
    }

    /**
     * 删除并重建用户表和礼物表
     */
    private void recreateTables(ConnectionSource connectionSource) {
        try {
            Dao<UserInfoDetailEntity, ?> dao = getDao(UserInfoDetailEntity.class);
            // Dropping discards all stored rows; the tables are then rebuilt from the current
            // entity classes, so their columns match those classes.
            dao.executeRawNoArgs("DROP  table  tb_account");
            TableUtils.createTable(connectionSource, UserInfoDetailEntity.class);
            Dao<GiftInfo, ?> giftDao = getDao(GiftInfo.class);
            giftDao.executeRawNoArgs("DROP  table  tb_gift_info");
            TableUtils.createTable(connectionSource, GiftInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加实名验证字段
     */
    private void addAccountAuthColumns(int oldVersion, int newVersion) {
        try {
            Log.d(TAG, "updateDb2Vision21: oldVersion=" + oldVersion + ",newVersion=" + newVersion);
            Dao<UserInfoDetailEntity, ?> dao = getDao(UserInfoDetailEntity.class);
            // If this ALTER throws, the realname column is not added either, since both share one
            // try block.
            dao.executeRaw("ALTER TABLE `tb_account` ADD COLUMN is_cloud_auth STRING;");
            dao.executeRaw("ALTER TABLE `tb_account` ADD COLUMN realname STRING;");
        } catch (SQLException e) {
            e.printStackTrace();
            Log.d(TAG, "升级失败= " + e.getMessage());
        }
    }
}
