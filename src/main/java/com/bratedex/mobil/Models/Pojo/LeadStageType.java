/*
 * Holds one lead stage type as an id and a name, both strings fixed at construction with no
 * setters.
 */
package com.bratedex.mobil.Models.Pojo;

public class LeadStageType {
    String column_id;
    String name;

    public LeadStageType(String column_id, String name) {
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
