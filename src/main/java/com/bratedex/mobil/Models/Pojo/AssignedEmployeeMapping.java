package com.bratedex.mobil.Models.Pojo;

/**
 * One employee assigned to the signed-in user (a TBL_TO_LIST_DAT row).
 */
public class AssignedEmployeeMapping {
    String column_id;
    String name;

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
