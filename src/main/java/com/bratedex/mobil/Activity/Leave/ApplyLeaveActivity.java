/*
 * Lets an employee file a leave application by picking a leave type, a start date, an end date and
 * a reason, with the duration counted from the two dates. Picking a type loads its remaining days
 * and clears any earlier dates; the start date must be chosen before the end date, and the
 * end-date picker is capped by the remaining days. On submit the form is read from the views,
 * checked, stored through LeaveRepository with the session's employee id and role code, and handed
 * to SyncSingleTon before the screen closes. Dates move between steps as d/M/yyyy strings.
 */
package com.bratedex.mobil.Activity.Leave;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.mobil.Adapter.AutoCompleteSpinnerAdapter;
import com.bratedex.mobil.Models.Pojo.Leave;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.LeaveRepository;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.LeaveViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ApplyLeaveActivity extends AppCompatActivity {

    private AutoCompleteTextView leaveTypeTV;
    private TextInputEditText startDateEt, endDateEt, et_reason;
    private TextView durationCountTv;
    private Button btnSubmit;
    private List<Leave> leaveList;
    private LeaveViewModel leaveViewModel;
    private Calendar endCalender, calendar;
    private DatePickerDialog datePickerDialog;
    private int year, month, day;
    private String column_id, startDate = "", endDate = "", reason = "", duration = "";
    private String leaveTypeId = "";
    private int selectedDay;
    private SessionManager sessionManager;

    /**
     * -1 means no leave type has been picked yet; after a pick it holds that type's remaining days
     * from the view model, and 0 blocks submitting.
     */
    int leave_remaining=-1;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave);

        initVariable();
        initView();
        setupToolbar();
        initFunctionality();
        initListener();
    }

    private void initVariable() {
        column_id = getIntent().getStringExtra("column_id");
        leaveList = new ArrayList<>();
        leaveViewModel = ViewModelProviders.of(ApplyLeaveActivity.this).get(LeaveViewModel.class);
        sessionManager = new SessionManager(getApplicationContext());
    }

    private void initView() {
        leaveTypeTV = findViewById(R.id.leaveTypeTv);
        startDateEt = findViewById(R.id.startDateEt);
        endDateEt = findViewById(R.id.endDateEt);
        durationCountTv = findViewById(R.id.durationCountTv);
        btnSubmit = findViewById(R.id.btnSubmit);
        et_reason = findViewById(R.id.et_reason);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.applyLeaveToolbar), "Apply Leave"));
    }

    private void initFunctionality() {
        selectLeaveType();
        selectStartDate();
        selectEndDate();
    }

    private void initListener() {


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getData must run first, because isValid and the insert read the member strings
                // it refreshes from the views; leaveTypeId comes only from the leave type click.
                getData();

                // With no type picked leave_remaining is still -1, so this check passes and
                // isValid then flags the empty leaveTypeId.
                if( leave_remaining==0){
                    Toast.makeText(ApplyLeaveActivity.this, "You can not apply for leave", Toast.LENGTH_SHORT).show();
                }
                else{

                    if (isValid(leaveTypeId, startDate, endDate, duration, reason)) {
                        LeaveRepository.insertLeaveApplication(
                                sessionManager.getEmpId(),
                                sessionManager.getRoleCode(),
                                leaveTypeId,
                                startDate,
                                endDate,
                                duration,
                                reason);

                        // The application is stored through LeaveRepository first. The
                        // SUBMIT_LEAVE_APPLICATION key is then passed to the sync singleton with
                        // the application context, which outlives this activity that finish()
                        // closes right after.
                        SyncSingleTon.getInstance().sync("SUBMIT_LEAVE_APPLICATION", getApplicationContext());
                        finish();
                    }
                }
            }
        });
    }

    /**
     * This method used to check all fields valid or not
     *
     * @param leaveType    -> String
     * @param startDate    -> String
     * @param endDate      -> String
     * @param duration     -> String
     * @param reasonString -> String
     * @return -> boolean
     */
    private boolean isValid(String leaveType, String startDate, String endDate, String duration, String reasonString) {

        // All four checks run even after one fails, so every empty field shows its error at the
        // same time.
        boolean isValid = true;

        if (leaveType.equals("")) {
            leaveTypeTV.setError("Please Select Leave Type");
            isValid = false;
        }
        if (startDate.equals("")) {
            startDateEt.setError("Please Select Start Date");
            isValid = false;
        }
        if (endDate.equals("")) {
            endDateEt.setError("Please Select End Date");
            isValid = false;
        }
        if (reasonString.equals("")) {
            et_reason.setError("Please Give Your Reason");
            isValid = false;
        }

        return isValid;
    }

    /**
     * This method used to get all information
     */
    private void getData() {
        startDate = startDateEt.getText().toString();
        endDate = endDateEt.getText().toString();
        duration = durationCountTv.getText().toString();
        reason = et_reason.getText().toString();
    }

    /**
     * This method used to select leave type
     */
    private void selectLeaveType() {
        // The clicked position i is later passed to getLeaveTypeId to get the id, and the
        // remaining days are then looked up for that id.
        AutoCompleteSpinnerAdapter leaveTypeAdapter = new AutoCompleteSpinnerAdapter(this, leaveViewModel.getAllLeaveTypes());
        leaveTypeTV.setAdapter(leaveTypeAdapter);
        leaveTypeTV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                leaveTypeId = leaveViewModel.getLeaveTypeId(i);
                leave_remaining=leaveViewModel.getRemDays(leaveTypeId);

                Toast.makeText(ApplyLeaveActivity.this, "You have "+ leave_remaining+ " leave days remain", Toast.LENGTH_SHORT).show();
                // The toast only warns; the type stays selected, and the submit click is what
                // refuses a type with 0 days left.
                if(leave_remaining==0){
                    Toast.makeText(ApplyLeaveActivity.this, "Select another leave type", Toast.LENGTH_SHORT).show();
                }
                // Dates picked under the earlier type may pass this type's remaining days, so
                // they and the duration are picked again.
                startDate = "";
                startDateEt.setText("");
                endDateEt.setText("");
                durationCountTv.setText("");
            }
        });
    }

    private void selectStartDate() {
        startDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leaveTypeId.equals("")) {
                    Toast.makeText(ApplyLeaveActivity.this, "Please Select Leave Type", Toast.LENGTH_SHORT).show();
                } else {
                    // A fresh Calendar for now sets both the picker's opening day and its minimum,
                    // so no day before today can be a start date.
                    calendar = Calendar.getInstance();
                    calendar = (Calendar) calendar.clone();
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    month = calendar.get(Calendar.MONTH);
                    year = calendar.get(Calendar.YEAR);
                    datePickerDialog = new DatePickerDialog(
                            ApplyLeaveActivity.this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datePicker, int yearSelected, int monthOfYear, int dayOfMonth) {
                                    // monthOfYear is zero-based, hence the +1. Day 5 in month
                                    // index 2 gives "5/3/" followed by the year, unpadded, which
                                    // convertDateIntoMillis still parses with its dd/MM/yyyy
                                    // pattern.
                                    startDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + yearSelected;
                                    startDateEt.setText("" + startDate);
                                }
                            }, year, month, day);
                    datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    datePickerDialog.show();

                    // Runs as soon as the dialog opens, before any date is picked, so an end date
                    // and duration from an earlier start never stay on screen.
                    endDateEt.setText("");
                    durationCountTv.setText("");
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void selectEndDate() {
        // Clears the duration once at setup; later clears happen when the start date or the leave
        // type changes.
        durationCountTv.setText("");
        endDateEt.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {

                if (leaveTypeId.equals("")) {
                    Toast.makeText(ApplyLeaveActivity.this, "Please Select Leave Type", Toast.LENGTH_SHORT).show();
                }

                else {
                    calendar = Calendar.getInstance();
                    Log.e("TAG", "onClick: "+selectedDay);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    month = calendar.get(Calendar.MONTH);
                    year = calendar.get(Calendar.YEAR);
                    // startDate is the member set by the start picker and emptied when the leave
                    // type changes, so a new type needs a new start before an end can be picked.
                    if (!startDate.isEmpty()) {
                        datePickerDialog = new DatePickerDialog(ApplyLeaveActivity.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker datePicker, int yearSelected, int monthOfYear, int dayOfMonth) {
                                        endDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + yearSelected;
                                        endDateEt.setText("" + endDate);

                                        // Both strings are parsed back to midnight in the default
                                        // time zone, so the difference is a whole number of days
                                        // except across a daylight-saving switch.
                                        calculateLeaveDuration(
                                                convertDateIntoMillis(startDate),
                                                convertDateIntoMillis(endDate)
                                        );

                                    }
                                }, year, month, day);

                        long startMillis = convertDateIntoMillis(startDate);

                        // the end date may not go past the remaining leave days
                        datePickerDialog.getDatePicker().setMinDate(startMillis);
                        // The max is (leave_remaining - 1) days after the start because both ends
                        // count: with 3 days left the last pick is start + 2 days, which
                        // calculateLeaveDuration reports as 3.
                        datePickerDialog.getDatePicker().setMaxDate(startMillis+(leave_remaining-1)*86400000L);
                        datePickerDialog.show();
                    } else {
                        Toast.makeText(ApplyLeaveActivity.this, "Please Select Start Date first", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
    }



    private long convertDateIntoMillis(String dateString) {
        // The pattern reads the d/M/yyyy strings built by the pickers, since SimpleDateFormat
        // accepts one-digit days and months for dd and MM when parsing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    /**
     * Writes the inclusive day count into durationCountTv, which getData later reads back as the
     * duration string submitted with the application.
     */
    private void calculateLeaveDuration(long startDate, long endDate) {

        // Rounding to whole days keeps a day that a daylight-saving switch shortens by an hour;
        // +1 counts both ends, so the same day gives 1 and the next day gives 2.
        long diff = Math.round((endDate - startDate) / 86400000.0);
        Log.e("HERE", "HERE: " + String.valueOf(diff));
        durationCountTv.setText(String.valueOf(diff + 1));
    }
}
