package com.bratedex.mobil.Activity.TaskManagement.model;

/**
 * One answer to a task: status 0 once agreed (-1 before), done_status 1 done, 2 undone,
 * 3 partially done, 4 not applicable, and the reason typed for 2 and 3.
 */
public class TaskSubmitInfo {
    int status;
    int done_status;
    String task_id;
    String reason;

    public TaskSubmitInfo() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDone_status() {
        return done_status;
    }

    public void setDone_status(int done_status) {
        this.done_status = done_status;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
