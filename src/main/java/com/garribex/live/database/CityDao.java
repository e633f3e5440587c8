/*
 * Reads the province/city tree from the bundled city database. Top-level entries are rows with
 * rank 1, and the children of an entry are the rows whose f_id equals its id. loadCityTree
 * combines the two queries into a two-level list, puts a hidden entry first and emits it once
 * through a Flowable.
 */
package com.garribex.live.database;

import com.j256.ormlite.dao.Dao;
import com.garribex.live.ui.user.entity.CityEntity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市数据库Dao操作类
 */

public class CityDao {

    /**
     * Stays null when the city database could not be opened, since createDao then returns null or
     * throws.
     */
    private Dao<CityEntity, Integer> dao;

    public CityDao() {
        try {
            dao = CityDatabaseManager.getInstance().createDao( CityEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Its child list holds only itself, so choosing it at either level yields the same "0"-id
     * entry.
     */
    private CityEntity createHiddenCity() {
        List<CityEntity> list = new ArrayList<>();
        CityEntity cityEntity = new CityEntity();
        cityEntity.setF_id("0");
        cityEntity.setId("0");
        cityEntity.setName("隐身");
        list.add(cityEntity);
        cityEntity.setTwoChildList(list);
        return cityEntity;
    }

    public List<CityEntity> findChildren(String id) {
        try {
            return dao
                    .queryBuilder()
                    .where()
                    .eq("f_id", id)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Null, not an empty list, signals a failed query; a parent without children gets an empty
        // list from the query.
        return null;

    }

    public Flowable<List<CityEntity>> loadCityTree() {
        return Flowable.create(
                new FlowableOnSubscribe<List<CityEntity>>() {
                    @Override
                    public void subscribe(FlowableEmitter<List<CityEntity>> emitter) throws Exception {
                        List<CityEntity> list = findTopRankCities();

                        // One child query per top-level entry; each result, null on failure,
                        // becomes that entry's second level.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setTwoChildList(findChildren(list.get(i).getId()));
                        }
                        // Added after the loop so no children are looked up for the hidden entry,
                        // and it always sits at index 0.
                        list.add(0, createHiddenCity());
                        // If findTopRankCities returned null, list.size() above throws and
                        // Flowable.create passes the error to onError instead of emitting.
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER);
    }

    public List<CityEntity> findTopRankCities() {
        try {
            return dao
                    .queryBuilder()
                    .where()
                    .eq("rank", 1)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
