/*
 * Wraps an ORMLite Dao for GiftInfo rows keyed by a String id; the Dao is obtained once, from the
 * app database helper, when the object is constructed. If creating the Dao fails, the field stays
 * null and every method does nothing or returns null. Query failures are printed and reported as
 * null, so callers cannot tell an error from a missing row.
 */
package com.garribex.live.utils.gift;

import com.android.giftbuilder.entity.GiftInfo;
import com.j256.ormlite.dao.Dao;
import com.garribex.live.LiveApplication;
import com.garribex.live.database.AppDatabaseHelper;

import java.sql.SQLException;
import java.util.List;

/**
 * 礼物管理DAO
 */
public class GiftInfoDao {
    private Dao<GiftInfo, String> dao = createDao();
    private Dao<GiftInfo, String> createDao() {
        try {
            return AppDatabaseHelper.getInstance(LiveApplication.getInstance()).getDao(GiftInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存礼物
     */
    public synchronized void saveGift(GiftInfo giftInfo) {
        if (dao == null || giftInfo == null) {
            return;
        }
        try {
            // Deleting and then creating replaces any row with the same id as a whole, rather than
            // merging fields.
            dao.deleteById(giftInfo.getId());            // 先删除旧记录,再插入
            dao.create(giftInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从本地数据库获取全部礼物
     */
    public List<GiftInfo> loadAllGifts() {
        if (dao == null) {
            return null;
        }
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 根据ID从数据库里查找
     */
    public synchronized GiftInfo findGiftById(String id) {
        if (dao == null || id == null) {
            return null;
        }
        try {
            return dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
