/*
 * Shows the tasks that have no stored answer yet, checks each answer a row sends back, and stores
 * the valid ones. Start-up sets up the toolbar and fields, attaches a TaskListAdapter to the
 * shared taskLists list, fills that list, and then registers the row callback. A valid answer is
 * inserted locally, the list is reloaded, and a sync of TBL_TASK_SUBMITTED_DATA is requested. The
 * adapter holds the same list object, so loadData refills it in place rather than replacing it.
 */
package com.bratedex.mobil.Activity.TaskManagement;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.TaskManagement.adapter.TaskListAdapter;
import com.bratedex.mobil.Activity.TaskManagement.model.TaskDetailsInfo;
import com.bratedex.mobil.Activity.TaskManagement.model.TaskInfoModel;
import com.bratedex.mobil.Activity.TaskManagement.model.TaskSubmitInfo;
import com.bratedex.mobil.Activity.TaskManagement.model.TaskSubmittedModel;
import com.bratedex.mobil.LiveApiResponseModel.LoginResponse;
import com.bratedex.mobil.R;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class TaskManagementActivity extends AppCompatActivity {

    private Context mContext;
    private Activity mActivity;
    private RecyclerView rv_task_list;
    private TaskListAdapter mAdapter;
    private ArrayList<TaskDetailsInfo> taskLists;
    private ImageView ivBack;
    private Button btn_employee, btn_dealer, btn_retail;
    /**
     * Read from the "employee" extra only when the intent carries extras; otherwise it stays null.
     */
    LoginResponse.Employee employee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_management);

        // initView must run before initFunctionality and initListener, because both use the adapter
        // created there.
        setupToolbar();
        initVariable();
        initView();
        initFunctionality();
        initListener();
    }

    private void setupToolbar() {
        PermissionUtils.setupToolBar((findViewById(R.id.taskToolbar)), "Task List");
    }

    private void initVariable() {
        mActivity = this;
        // The application context, not the activity, is what the toasts and both model classes
        // receive.
        mContext = this.getApplicationContext();
        taskLists = new ArrayList<>();

        if (this.getIntent().getExtras() != null) {
            employee = this.getIntent().getExtras().getParcelable("employee");
        }

    }


    private void initView() {
        rv_task_list = findViewById(R.id.rv_task_list);
        rv_task_list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter keeps this exact list reference, so the clear and addAll in loadData reach
        // it once notifyDataSetChanged is called.
        mAdapter = new TaskListAdapter(getApplicationContext(), taskLists);
        rv_task_list.setAdapter(mAdapter);
    }

    private void initFunctionality() {
        loadData();

    }

    private void initListener() {
        // Every row's submit button ends up here and passes the row's answer to submitData for
        // checking.
        mAdapter.setItemClickListener(new TaskItemListener() {
            @Override
            public void onItemClickListener(View view, int position, TaskSubmitInfo taskSubmitInfo) {
                submitData(taskSubmitInfo);
            }

        });
    }

    /**
     * Checks run in order and the first match wins: done_status 2 or 3 needs a non-empty reason,
     * then status must be 0 (agree ticked) and done_status non-zero. For example, status 0 with
     * done_status 2 and reason "" stops at the first branch, and status -1 with done_status 1
     * stops at the third. The answer is stored only when every check passes.
     */
    private void submitData(TaskSubmitInfo taskSubmitInfo) {
        if (taskSubmitInfo.getDone_status() == 2 && taskSubmitInfo.getReason().equals("")) {
            Toast.makeText(mContext, "Please enter reason", Toast.LENGTH_SHORT).show();
        } else if (taskSubmitInfo.getDone_status() == 3 && taskSubmitInfo.getReason().equals("")) {
            Toast.makeText(mContext, "Please enter reason", Toast.LENGTH_SHORT).show();
        } else if (taskSubmitInfo.getStatus() != 0 || taskSubmitInfo.getDone_status() == 0) {
            Toast.makeText(mContext, "You must agree and select one of the 3 fields", Toast.LENGTH_SHORT).show();
        } else {
            // The insert happens before loadData, so the reload already sees the new row.
            new TaskSubmittedModel(mContext.getContentResolver(), mContext).insertTaskSubmitData(taskSubmitInfo);
            Log.e("CheckSubmittedTask", new Gson().toJson(taskSubmitInfo));
            Toast.makeText(mContext, "Task response submitted successfully", Toast.LENGTH_SHORT).show();
            loadData();
            // The sync is requested only after the local insert, so the new row is present when it
            // runs.
            SyncSingleTon.getInstance().sync("TBL_TASK_SUBMITTED_DATA", getApplicationContext());
        }
    }

    /**
     * Clears and refills the shared list and then redraws every row. A new TaskInfoModel, and so a
     * new database helper, is created on each call.
     */
    private void loadData() {
        taskLists.clear();
        taskLists.addAll(new TaskInfoModel(mContext, getContentResolver()).getTaskList());

        mAdapter.notifyDataSetChanged();
    }
}
