/*
 * Carries one leave request as strings: who asked (name, id, role code), the leave type's name and
 * id, the start and end dates, the duration, the leave still remaining and the reason. It is built
 * either empty or through the eleven-argument constructor. Since the fields have only getters and
 * package-level access, an empty instance keeps every value null unless code in the same package
 * sets it.
 */
package com.bratedex.mobil.Models.Pojo;

public class LeaveRequest {
    String columnId;
    String empName;
    String empId;
    String roleCode;
    String leaveTypeName;
    String leaveTypeId;
    String startDate;
    String endDate;
    String duration;
    String remainingLeave;
    String reason;

    public LeaveRequest() {
    }

    /**
     * Arguments must come in field order; swapping two, such as startDate and endDate, still
     * compiles because all are strings, but it mislabels the request.
     */
    public LeaveRequest(String columnId, String empName, String empId, String roleCode, String leaveTypeName, String leaveTypeId, String startDate, String endDate, String duration, String remainingLeave, String reason) {
        this.columnId = columnId;
        this.empName = empName;
        this.empId = empId;
        this.roleCode = roleCode;
        this.leaveTypeName = leaveTypeName;
        this.leaveTypeId = leaveTypeId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.duration = duration;
        this.remainingLeave = remainingLeave;
        this.reason = reason;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDuration() {
        return duration;
    }

    public String getRemainingLeave() {
        return remainingLeave;
    }

    public String getReason() {
        return reason;
    }
}
