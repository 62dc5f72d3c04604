/*
 * Holds a list of TaskDetailsInfo that can be replaced whole or extended one item at a time; the
 * getter returns the live list, not a copy.
 */
package com.bratedex.mobil.Activity.TaskManagement.model;

import java.util.ArrayList;

public class TaskList {
    ArrayList<TaskDetailsInfo> taskDetailsInfoArrayList = new ArrayList<>();

    public ArrayList<TaskDetailsInfo> getTaskDetailsInfoArrayList() {
        return taskDetailsInfoArrayList;
    }

    public void setTaskDetailsInfoArrayList(ArrayList<TaskDetailsInfo> taskDetailsInfoArrayList) {
        this.taskDetailsInfoArrayList = taskDetailsInfoArrayList;
    }

    public void add(TaskDetailsInfo taskDetailsInfo) {
        taskDetailsInfoArrayList.add(taskDetailsInfo);
    }
}
