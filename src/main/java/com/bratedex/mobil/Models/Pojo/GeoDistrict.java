/*
 * Holds one district row: its id, its name and the id of the region it belongs to, all kept as
 * strings fixed at construction.
 */
package com.bratedex.mobil.Models.Pojo;

public class GeoDistrict {
    String column_id;
    String name;
    String region_id;

    public GeoDistrict(String column_id, String name, String region_id) {
        this.column_id = column_id;
        this.name = name;
        this.region_id = region_id;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getName() {
        return name;
    }
}
