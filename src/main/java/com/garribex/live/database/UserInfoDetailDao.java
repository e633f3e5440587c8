/*
 * Wraps the ORMLite DAO for user detail rows taken from the shared app database helper. Lookups
 * and deletes match on the userId column. Every method prints and swallows SQLException, so
 * callers see null, an empty list or no change instead of an exception.
 */
package com.garribex.live.database;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.garribex.live.LiveApplication;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息Dao 操作类
 */
public class UserInfoDetailDao {
    /**
     * Null when the helper could not build the DAO.
     */
    private Dao<UserInfoDetailEntity, Integer> dao;

    public UserInfoDetailDao() {
        try {
            dao = AppDatabaseHelper.getInstance(LiveApplication.getInstance())
                    .getDao(UserInfoDetailEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteByUserId(String userId) {
        try {
            // Deletes every row whose userId matches; no match deletes nothing.
            DeleteBuilder<UserInfoDetailEntity, Integer> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where()
                    .eq("userId", userId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public UserInfoDetailEntity findByUserId(String userId) {
        UserInfoDetailEntity userInfo = null;
        try {
            // Takes the first matching row only; null on no match or on a failed query.
            userInfo = dao.queryBuilder()
                    .where()
                    .eq("userId", userId)
                    .queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (userInfo != null) {
            return userInfo;
        }
        return null;
    }

    public List<UserInfoDetailEntity> findAll() {
        List<UserInfoDetailEntity> list;
        try {
            list = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            // Failure yields an empty list, never null, so callers can iterate without a check.
            list = new ArrayList<>();
        }
        return list;
    }

    public void save(UserInfoDetailEntity userInfo) {
        try {
            // Inserts when no row has the entity's id yet, otherwise updates that row.
            dao.createOrUpdate(userInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void update(UserInfoDetailEntity userInfo) {
        try {
            // Updates only the row with the entity's id; if none exists nothing is inserted.
            dao.update(userInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
