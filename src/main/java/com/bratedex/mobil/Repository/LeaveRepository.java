/*
 * Reads leave types, leave requests and leave balances from the content provider, and writes leave
 * applications and approve/reject decisions as unsynced rows. Each read walks its cursor with
 * moveToNext and maps columns by projection index, so every projection array and its getString
 * indexes must stay in the same order. The resolver is a static field set by the constructor. This
 * lets the static insertLeaveApplication run without an instance, but only after one has been
 * constructed, and each new instance replaces the resolver for all.
 */
package com.bratedex.mobil.Repository;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.bratedex.mobil.Models.Pojo.Leave;
import com.bratedex.mobil.Models.Pojo.LeaveRequest;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import java.util.ArrayList;
import java.util.List;

public class LeaveRepository {

    private static ContentResolver resolver;
    private static final String TAG = LeaveRepository.class.getSimpleName();

    public LeaveRepository(ContentResolver resolver) {
        LeaveRepository.resolver = resolver;
    }

    /**
     * Returns all leave types as Leave objects built from columns 0 to 2, in provider order. An
     * empty table yields an empty list.
     */
    public List<Leave> getLeaveTypes(){

        List<Leave> leaves = new ArrayList<>();

        String[] projection = {
                "column_id",
                "name",
                "day",
                "is_synced",
        };

        Cursor cursor = resolver.query(
                DataContract.LeaveEntry.CONTENT_URI,
                projection,
                null,
                null,
                null
        );

        while (cursor.moveToNext()){
            String id = cursor.getString(0);
            String name = cursor.getString(1);
            String day = cursor.getString(2);

            leaves.add(
                    new Leave (
                            id,
                            name,
                            day
                    )
            );
        }

        cursor.close();
        return leaves;
    }

    /**
     * Returns every leave request row in provider order. Columns 0 to 9 map, in projection order,
     * to the first ten LeaveRequest constructor arguments.
     */
    public List<LeaveRequest> getLeaveRequest(){

        List<LeaveRequest> leaveRequests = new ArrayList<>();

        String[] projection = {
                "column_id",
                "emp_name",
                "emp_id",
                "role_id",
                "leave_type",
                "leave_type_id",
                "start_date",
                "end_date",
                "duration",
                "remaining_leave",
                "is_synced",
        };

        Cursor cursor = resolver.query(
                DataContract.LeaveRequestEntry.CONTENT_URI,
                projection,
                null,
                null,
                null
        );

        while (cursor.moveToNext()){
            String id = cursor.getString(0);
            String empName = cursor.getString(1);
            String empId = cursor.getString(2);
            String roleName = cursor.getString(3);
            String leaveType = cursor.getString(4);
            String leaveTypeId = cursor.getString(5);
            String startDate = cursor.getString(6);
            String endDate = cursor.getString(7);
            String duration = cursor.getString(8);
            String remainingLeave = cursor.getString(9);

            leaveRequests.add(
                    new LeaveRequest(
                        id,
                        empName,
                        empId,
                        roleName,
                        leaveType,
                        leaveTypeId,
                        startDate,
                        endDate,
                        duration,
                        remainingLeave,
                            "reason dummy"
                    )
            );
        }

        cursor.close();
        return leaveRequests;

    }

    /**
     * Loads the request whose column_id matches; the id is placed unquoted into the selection
     * text. With no match, the object from the no-argument constructor is returned. With several
     * matches, the last one is returned, because each iteration replaces leaveRequest.
     */
    public LeaveRequest getLeaveRequest(String columnId){
        LeaveRequest leaveRequest = new LeaveRequest();

        String[] projection = {
                "column_id",
                "emp_name",
                "emp_id",
                "role_name",
                "leave_type",
                "leave_type_id",
                "start_date",
                "end_date",
                "duration",
                "remaining_leave",
                "reason",
                "is_synced",
        };

        Cursor cursor = resolver.query(
                DataContract.LeaveRequestEntry.CONTENT_URI,
                projection,
                "column_id" + " = " + columnId,
                null,
                null
        );

        // These indexes follow this method's own projection, which has reason at index 10.
        while (cursor.moveToNext()){
            String id = cursor.getString(0);
            String empName = cursor.getString(1);
            String empId = cursor.getString(2);
            String roleName = cursor.getString(3);
            String leaveType = cursor.getString(4);
            String leaveTypeId = cursor.getString(5);
            String startDate = cursor.getString(6);
            String endDate = cursor.getString(7);
            String duration = cursor.getString(8);
            String remainingLeave = cursor.getString(9);
            String reason = cursor.getString(10);

            leaveRequest = new LeaveRequest(
                    id,
                    empName,
                    empId,
                    roleName,
                    leaveType,
                    leaveTypeId,
                    startDate,
                    endDate,
                    duration,
                    remainingLeave,
                    reason
                    );

        }

        cursor.close();
        return leaveRequest;
    }

    /**
     * Needs a LeaveRepository to have been constructed first so the static resolver is set. Every
     * value is stored as text: empId 42 becomes "42", is_synced becomes "0", and a null String
     * argument becomes "null" via String.valueOf(Object). column_id is the current time in
     * milliseconds.
     */
    public static void insertLeaveApplication(int empId, String roleCode, String leaveTypeId,
                                              String startDate, String endDate, String duration,
                                              String reason){

        ContentValues contentValues = new ContentValues();

        contentValues.put("column_id", String.valueOf(System.currentTimeMillis()));
        contentValues.put("emp_id", String.valueOf(empId));
        contentValues.put("role_code", String.valueOf(roleCode));
        contentValues.put("start_date", String.valueOf(startDate));
        contentValues.put("end_date", String.valueOf(endDate));
        contentValues.put("duration", String.valueOf(duration));
        contentValues.put("leave_type_id", String.valueOf(leaveTypeId));
        contentValues.put("reason", String.valueOf(reason));
        contentValues.put("is_synced", String.valueOf(0));

        resolver.insert(
                DataContract.SubmitLeaveApplyEntry.CONTENT_URI,
                contentValues
        );
    }

    /**
     * Returns leave_remaining for the given leave type, parsed with Integer.valueOf; a null or
     * non-numeric value throws NumberFormatException. If several balance rows match, the last
     * row's value is returned.
     */
    public int getRemDays(String leaveTypeId){
        String[] projection = {
                "leave_remaining"
        };

        Cursor cursor = resolver.query(
                DataContract.LeaveBalanceEntry.CONTENT_URI,
                projection,
                "leave_type_id" + " = " + leaveTypeId,
                null,
                null
        );

        // -1 stays when no balance row matches, which keeps it distinct from a real balance of 0.
        int remDays = -1;

        while (cursor.moveToNext()){
            remDays = Integer.valueOf(cursor.getString(0));
        }

        cursor.close();
        return remDays;

    }

    /**
     * sr_id is stored in emp_id and description in reason.
     */
    public void insertApproveLeave(String columnId, int status, int sr_id, String duration, String startDate, String endDate, String description){
        // Unlike insertLeaveApplication, which builds its id from the clock, this keeps the
        // caller's columnId as the row id and stores status as an integer.
        ContentValues contentValues=new ContentValues();
        contentValues.put("column_id", columnId);
        contentValues.put("status", status);
        contentValues.put("emp_id", sr_id);
        contentValues.put("duration", duration);
        contentValues.put("start_date", startDate);
        contentValues.put("end_date", endDate);
        contentValues.put("reason", description);
        contentValues.put("is_synced", 0);
        resolver.insert(DataContract.ApproveRejectLeaveEntry.CONTENT_URI, contentValues);
    }

}
