/*
 * Shows the user's leave list and opens ApplyLeaveActivity from its apply button. The base
 * activity supplies the data binding and the view model mViewModel, which
 * LeaveActivity_MembersInjector sets. This class only names the layout and binding variable, asks
 * the component to inject it, and wires the views after super.onCreate.
 */
package com.bratedex.mobil.Activity.Leave;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Adapter.LeaveListAdapter;
import com.bratedex.mobil.BR;
import com.bratedex.mobil.Base.BaseActivity;
import com.bratedex.mobil.Di.component.ActivityComponent;
import com.bratedex.mobil.Models.Pojo.Leave;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.databinding.ActivityLeaveBinding;
import com.bratedex.mobil.viewmodel.LeaveViewModel;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class LeaveActivity extends BaseActivity<ActivityLeaveBinding, LeaveViewModel> {

    private ActivityLeaveBinding leaveBinding;
    public static List<Leave> leaveList;
    private LeaveListAdapter adapter;
    private RecyclerView leaveTypeRV;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first because populateRecyclerView and initListener use leaveBinding,
        // which it reads from the base class.
        initView();
        setupToolbar();
        populateRecyclerView();
        initListener();
    }

    private void initListener() {
        leaveBinding.applyLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeaveActivity.this, ApplyLeaveActivity.class);
                // The activity is started from the application context, not from this activity,
                // and starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return BR.leaveViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave;
    }

    @Override
    public void performDependencyInjection(ActivityComponent buildComponent) {
        buildComponent.inject(this);
    }

    public void populateRecyclerView() {
        adapter = new LeaveListAdapter(getApplicationContext(), mViewModel.getLeaveList());
        leaveBinding.leaveTypeRV.setAdapter(adapter);
    }

    private void initView() {
        leaveBinding = getViewDataBinding();
        // The static list is reset to empty each time this screen is created; the adapter is
        // filled from the view model, not from this list.
        leaveList = new ArrayList<>();
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.leaveToolbar), "Leave"));
    }

}
