/*
 * Holds one visit purpose as an id and a name, both strings fixed at construction with no setters.
 */
package com.bratedex.mobil.Models.Pojo;

public class VisitPurpose {
    String column_id;
    String name;

    public VisitPurpose(String column_id, String name) {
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
