/*
 * Gives the leave screens their leave types, leave requests and remaining-day counts, and forwards
 * approvals, all through a LeaveRepository built on the application's content resolver.
 * getAllLeaveTypes stores the type list in a static LiveData that getLeaveTypeId later indexes, so
 * it has to run first. Lookups by leave type id scan the request list fetched from the repository.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.bratedex.mobil.Base.BaseViewModel;
import com.bratedex.mobil.Models.Pojo.Leave;
import com.bratedex.mobil.Models.Pojo.LeaveRequest;
import com.bratedex.mobil.Repository.LeaveRepository;

import java.util.ArrayList;
import java.util.List;

public class LeaveViewModel extends BaseViewModel {

    /**
     * Static, so one list is shared by every instance and outlives any single ViewModel. The last
     * load by any instance decides what an index passed to getLeaveTypeId means.
     */
    public static MutableLiveData<List<Leave>> leaveTypes = new MutableLiveData<>();
    private Context mContext;
    private LeaveRepository leaveRepository;

    public LeaveViewModel(Application application) {
        super(application);
        Log.d("TAG", "LeaveViewModel: ");
        mContext = application;
        leaveRepository = new LeaveRepository(mContext.getContentResolver());
    }

    /**
     * Returns a fresh repository load without storing it in leaveTypes.
     */
    public List<Leave> getLeaveList() {
        return leaveRepository.getLeaveTypes();
    }

    public List<String> getAllLeaveTypes() {
        leaveTypes.setValue(leaveRepository.getLeaveTypes());
        List<String> leaveTypesList = new ArrayList<>();
        for (Leave leaveType :
                leaveTypes.getValue()) {
            leaveTypesList.add(leaveType.getLeaveTypeName());
        }
        return leaveTypesList;
    }

    /**
     * Converts the column id to text with String.valueOf. For example, a column id of 3 gives "3".
     */
    public String getLeaveTypeId(int index) {
        return String.valueOf(leaveTypes.getValue().get(index).getColumnId());
    }


    public List<LeaveRequest> getLeaveRequest() {
        return leaveRepository.getLeaveRequest();
    }

    public LeaveRequest getLeaveRequest(String id) {
        return leaveRepository.getLeaveRequest(id);
    }

    /**
     * -1 means no request has this type, and with several matches the last one wins.
     * getLeaveRequest() is called again for each size check and element read, so each goes back to
     * the repository. The remaining-leave text must be a whole number, or Integer.valueOf throws
     * NumberFormatException. Example: matching rows with "5" then "3" return 3.
     */
    public int getRemainingDays(String leaveTypeId) {
        int remainingDays = -1;
        for (int i = 0; i < getLeaveRequest().size(); i++) {
            if (getLeaveRequest().get(i).getLeaveTypeId().equals(leaveTypeId)) {
                 remainingDays = Integer.valueOf(getLeaveRequest().get(i).getRemainingLeave());
            }
        }
        return remainingDays;
    }

    /**
     * Unlike getRemainingDays, the break makes the first match win. It returns "" when no request
     * has this type.
     */
    public String getLeaveTypeName(String leaveTypeId) {
        String leaveTypeName = "";
        for (int i = 0; i < getLeaveRequest().size(); i++) {
            if (getLeaveRequest().get(i).getLeaveTypeId().equals(leaveTypeId)) {
                leaveTypeName = getLeaveRequest().get(i).getLeaveTypeName();
                break;
            }
        }
        return leaveTypeName;
    }

    /**
     * Delegates straight to the repository and does not go through the request scan used by
     * getRemainingDays.
     */
    public int getRemDays(String id) {
        return leaveRepository.getRemDays(id);
    }

    public void approveLeave(String columnId, int status, int empId, String duration, String startDate, String endDate, String reason) {
        leaveRepository.insertApproveLeave(columnId, status, empId, duration, startDate, endDate, reason);
    }
}
