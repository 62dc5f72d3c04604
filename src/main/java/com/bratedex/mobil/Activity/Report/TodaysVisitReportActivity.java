/*
 * Lists visit reports of one chosen type. A spinner offers three visit types after a hint entry.
 * Picking a type asks ReportViewModel for a LiveData keyed by the session's employee id, the role
 * code and the type, and every emission rebuilds the RecyclerView. This activity extends
 * AppCompatActivity directly, so it creates its own view model and session manager. onCreate
 * builds both before listener attaches the spinner adapter, since the selection callback uses
 * them.
 */
package com.bratedex.mobil.Activity.Report;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Adapter.TodaysVisitAdapter;
import com.bratedex.mobil.LiveApiResponseModel.VisitReportResponse;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.ReportViewModel;

import java.util.ArrayList;
import java.util.List;

public class TodaysVisitReportActivity extends AppCompatActivity {

    private Spinner spReport;
    private RecyclerView rvTodaysVisit;
    private SessionManager sessionManager;
    private ReportViewModel viewModel;
    private TodaysVisitAdapter adapter;
    /**
     * Holds the LiveData of the current selection, so the next selection can detach its observers.
     */
    private LiveData<ArrayList<VisitReportResponse.TblExistingVisitReport.TodaysVisitReport>> visitReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todays_visit_report);
        setupToolbar();
        initView();
        initVariable();
        listener();
    }

    private void listener() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("Select Visit Type");
        arrayList.add("EXISTING");
        arrayList.add("NEW");
        arrayList.add("OTHERS");

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, arrayList);

        spReport.setAdapter(arrayAdapter);


        spReport.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The entry's text is sent unchanged, so position 1 sends "EXISTING" and position
                // 3 sends "OTHERS".
                String visitType = (String) adapterView.getSelectedItem();
                // position 0 is the "Select Visit Type" hint
                if (i != 0) {
                    populateRecyclerView(sessionManager.getEmpId(), sessionManager.getRoleCode(),visitType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initVariable() {
        // ViewModelProviders.of scopes the view model to this activity, so it survives a
        // configuration change. The session manager is built here from this context.
        viewModel = ViewModelProviders.of(this).get(ReportViewModel.class);
        sessionManager = new SessionManager(this);
    }

    private void initView() {
        rvTodaysVisit = findViewById(R.id.rvTodaysVisit);
        spReport = findViewById(R.id.spReportType);
    }

    private void populateRecyclerView(int empId, String roleCode, String visitType) {
        // Each selection observes a new LiveData and stops observing the one of the earlier
        // selection, so a late answer for an earlier type is not shown. The observer is tied to
        // this activity's lifecycle, so updates arrive only while the screen is started.
        if (visitReport != null) {
            visitReport.removeObservers(this);
        }
        visitReport = viewModel.getVisitReport(empId, roleCode, visitType);
        visitReport
                .observe(this, new Observer<ArrayList<VisitReportResponse.TblExistingVisitReport.TodaysVisitReport>>() {
                    @Override
                    public void onChanged(ArrayList<VisitReportResponse.TblExistingVisitReport.TodaysVisitReport> todaysVisitReports) {

                        // Every emission replaces the adapter and the layout manager, so the list
                        // shows exactly the result of the latest selection.
                        adapter =new TodaysVisitAdapter(todaysVisitReports,getApplicationContext());
                        rvTodaysVisit.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        rvTodaysVisit.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void setupToolbar() {
        // Runs right after setContentView, so findViewById already finds the toolbar view.
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.todaysVisitReportToolbar), "Today's Visit List"));
    }
}
