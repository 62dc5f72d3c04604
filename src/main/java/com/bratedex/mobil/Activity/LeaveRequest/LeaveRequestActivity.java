/*
 * Shows the leave requests held by LeaveViewModel in a RecyclerView, under a toolbar titled "Leave
 * Request", with a placeholder view made visible when there are none. onCreate must call initView
 * before populateRecyclerView, because the view model, the list view and the placeholder are only
 * looked up there.
 */
package com.bratedex.mobil.Activity.LeaveRequest;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Adapter.LeaveRequestAdapter;
import com.bratedex.mobil.Models.Pojo.Leave;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.LeaveViewModel;

import java.util.ArrayList;
import java.util.List;

public class LeaveRequestActivity extends AppCompatActivity {
    private RecyclerView leaveTypeRV;
    public static List<Leave> leaveList;
    private LeaveViewModel viewModel;
    private LeaveRequestAdapter adapter;
    private LinearLayout ll_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_request);

        initView();
        setupToolbar();
        populateRecyclerView();
    }

    public void populateRecyclerView()  {
        // Asks the view model for the requests twice, once to build the adapter and once for the
        // emptiness check. With zero requests the adapter is still attached, and the placeholder
        // is shown as well.
        adapter = new LeaveRequestAdapter(getApplicationContext(), viewModel.getLeaveRequest());
        leaveTypeRV.setAdapter(adapter);
        if(viewModel.getLeaveRequest().size() == 0){
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    private void initView(){
        leaveTypeRV = findViewById(R.id.leaveTypeRV);
        leaveList = new ArrayList<>();
        viewModel = ViewModelProviders.of(this).get(LeaveViewModel.class);
        ll_no_data = findViewById(R.id.iv_no_data);
    }
    private void setupToolbar()  {
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.leaveRequestToolbar),"Leave Request"));
    }

    /**
     * When the activity comes back from being stopped, it closes itself instead of showing the
     * list again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
    }
}
