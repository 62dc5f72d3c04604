/*
 * visitTypeId is a boxed Integer, so it may be null. It has no getter; only the id and name do.
 */
package com.bratedex.mobil.Models.Pojo;

public class FairType {
    String columnId;
    String name;
    Integer visitTypeId;

    public FairType(String columnId, String name, Integer visitTypeId) {
        this.columnId = columnId;
        this.name = name;
        this.visitTypeId = visitTypeId;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getName() {
        return name;
    }
}
