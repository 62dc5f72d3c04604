package com.bratedex.mobil.Models.Pojo;

/**
 * One row of the complaint type lookup table.
 */
public class ComplainType {
    String column_id;
    String name;

    public ComplainType(String column_id, String name) {
        this.column_id = column_id;
        this.name = name;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getName() {
        return name;
    }
}
