/*
 * Holds one visit type as an id and a name, both strings fixed at construction with no setters.
 */
package com.bratedex.mobil.Models.Pojo;

public class VisitType {
    String columnId;
    String name;

    public VisitType(String columnId, String name) {
        this.columnId = columnId;
        this.name = name;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getName() {
        return name;
    }
}
