/*
 * Holds one leave type as three Strings: a columnId, a leaveTypeName and a day value. The empty
 * constructor leaves all three null for the setters to fill, and the three-argument constructor
 * sets them in that order.
 */
package com.bratedex.mobil.Models.Pojo;

public class Leave {
    private String columnId;
    private String leaveTypeName;
    /**
     * Kept as text; nothing here parses it as a number or a date.
     */
    private String day;

    public Leave() {
    }

    public Leave(String columnId, String leaveTypeName, String day) {
        this.columnId = columnId;
        this.leaveTypeName = leaveTypeName;
        this.day = day;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public void setLeaveTypeName(String leaveTypeName) {
        this.leaveTypeName = leaveTypeName;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
