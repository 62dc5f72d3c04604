/*
 * A district with its parent division id, set in the constructor. division_id has no getter; only
 * the id and name do.
 */
package com.bratedex.mobil.Models.Pojo;

public class District {
    String column_id;
    String division_id;
    String name;

    public District(String column_id, String division_id, String name) {
        this.column_id = column_id;
        this.division_id = division_id;
        this.name = name;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getName() {
        return name;
    }
}
