package com.android.ifm.facaishu.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One row of the province / city / district table. A province has province = 0; a city has
 * pid = its province's id; a district has city = its city's id (and pid = that city's id).
 */
@DatabaseTable(tableName = "city")
public class City {
    /**
     * Primary key. ORMLite fills these private fields by reflection, so each field name must stay
     * equal to its column name.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private int pid;
    @DatabaseField
    private int province;
    @DatabaseField
    private int city;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
