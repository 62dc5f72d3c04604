/*
 * Holds one thana row: its id, its district's id and its name. The constructor takes district_id
 * before name.
 */
package com.bratedex.mobil.Models.Pojo;

public class Thana {
    String column_id;
    String district_id;
    String name;

    public Thana(String column_id, String district_id, String name) {
        this.column_id = column_id;
        this.district_id = district_id;
        this.name = name;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getName() {
        return name;
    }
}
