/*
 * Shows one leave request, chosen by the "column_id" intent extra, and lets the user approve or
 * reject it. setData reads the request from LeaveViewModel and fills the fields, turning the leave
 * type id into a name. Each button reads the request again and passes it to approveLeave with
 * status 1 for approve or 0 for reject, along with the signed-in employee id from SessionManager.
 * It then starts a sync named "ACCEPT_OR_REJECT_LEAVE" and closes the screen.
 */
package com.bratedex.mobil.Activity.LeaveRequest;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.mobil.Models.Pojo.LeaveRequest;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.viewmodel.LeaveViewModel;
import com.google.android.material.textfield.TextInputEditText;

public class LeaveRequestDetailsActivity extends AppCompatActivity {
    TextView employeeNameTv, empRoleTv, durationTv, remaining_leaveTv;
    AutoCompleteTextView leaveTypeTv;
    TextInputEditText startDateEt, endDateEt, reasonEt;
    Button cancelBtn, approveBtn;
    String column_id;
    LeaveViewModel viewModel;
    SessionManager sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_requst_details);
        sessionManager = new SessionManager(getApplicationContext());
        initView();
        // The view model is created before setData runs, because setData and both button handlers
        // read the request through it.
        viewModel = ViewModelProviders.of(this).get(LeaveViewModel.class);
        // This id is the key for every lookup on the screen. If the extra is absent,
        // getStringExtra returns null and that null is passed on as the key.
        column_id = getIntent().getStringExtra("column_id");
        setData(column_id);
        initListener();
    }

    private void initListener() {
        approveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is fetched again at click time rather than reused from setData. The
                // second argument, 1, marks approval, and the duration, dates and reason are sent
                // back as stored.
                LeaveRequest leaveRequest = viewModel.getLeaveRequest(column_id);
                viewModel.approveLeave(leaveRequest.getColumnId(), 1,sessionManager.getEmpId(), leaveRequest.getDuration(), leaveRequest.getStartDate(), leaveRequest.getEndDate(), leaveRequest.getReason());
                // The sync starts only after approveLeave has recorded the decision, and finish
                // then returns to the previous screen.
                SyncSingleTon.getInstance().sync("ACCEPT_OR_REJECT_LEAVE", getApplicationContext());
                finish();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaveRequest leaveRequest = viewModel.getLeaveRequest(column_id);
                // This is the same call as approval except that the status argument is 0, which
                // marks rejection.
                viewModel.approveLeave(leaveRequest.getColumnId(), 0, sessionManager.getEmpId(), leaveRequest.getDuration(), leaveRequest.getStartDate(), leaveRequest.getEndDate(), leaveRequest.getReason());
                SyncSingleTon.getInstance().sync("ACCEPT_OR_REJECT_LEAVE", getApplicationContext());
                finish();

            }
        });

    }

    private void setData(String column_id){
        LeaveRequest leaveRequest  = viewModel.getLeaveRequest(column_id);
        employeeNameTv.setText(leaveRequest.getEmpName());
        empRoleTv.setText(leaveRequest.getRoleCode());
        // The request holds only a leave type id, so the name shown comes from a separate view
        // model lookup.
        leaveTypeTv.setText(viewModel.getLeaveTypeName(leaveRequest.getLeaveTypeId()));
        startDateEt.setText(leaveRequest.getStartDate());
        endDateEt.setText(leaveRequest.getEndDate());
        durationTv.setText(leaveRequest.getDuration());
        reasonEt.setText(leaveRequest.getReason());

    }

    private void initView() {
        employeeNameTv = findViewById(R.id.employeeNameTv);
        empRoleTv = findViewById(R.id.empRoleTv);
        durationTv = findViewById(R.id.durationCountTv);
        remaining_leaveTv = findViewById(R.id.leaveRemainDayTv);
        leaveTypeTv = findViewById(R.id.leaveTypeTv);
        startDateEt = findViewById(R.id.startDateEt);
        endDateEt = findViewById(R.id.endDateEt);
        reasonEt = findViewById(R.id.et_reason);
        cancelBtn = findViewById(R.id.cancelBtn);
        approveBtn = findViewById(R.id.approveBtn);
    }
}
