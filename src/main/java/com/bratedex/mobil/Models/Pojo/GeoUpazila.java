/*
 * Holds one upazila row: its id, its name and the id of the district it sits under, all strings
 * fixed at construction.
 */
package com.bratedex.mobil.Models.Pojo;

public class GeoUpazila {
    String column_id;
    String name;
    String district_id;

    public GeoUpazila(String column_id, String name, String district_id) {
        this.column_id = column_id;
        this.name = name;
        this.district_id = district_id;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getName() {
        return name;
    }
}
