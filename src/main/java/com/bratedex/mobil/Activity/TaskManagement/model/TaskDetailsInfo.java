package com.bratedex.mobil.Activity.TaskManagement.model;

/**
 * One open task: its id and its description, shown as the task text.
 */
public class TaskDetailsInfo {
    String column_id;
    String name;

    public TaskDetailsInfo(String column_id, String name) {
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
