/*
 * ORMLite maps the annotated fields to columns of the "city" table; twoChildList has no
 * DatabaseField, so it is not stored and only holds the children a caller sets.
 */
package com.garribex.live.ui.user.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * A province (rank 1) or city of the bundled city database; f_id is the parent's id.
 */
@DatabaseTable(tableName = "city")
public class CityEntity {

    /**
     * id = true makes id the table's primary key, so rows are found and updated by it.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String f_id;
    @DatabaseField
    private String name;
    @DatabaseField
    private int rank;
    /**
     * Null until setTwoChildList is called.
     */
    private List<CityEntity> twoChildList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getF_id() {
        return f_id;
    }

    public void setF_id(String f_id) {
        this.f_id = f_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityEntity> getTwoChildList() {
        return twoChildList;
    }

    public void setTwoChildList(List<CityEntity> twoChildList) {
        this.twoChildList = twoChildList;
    }
}
