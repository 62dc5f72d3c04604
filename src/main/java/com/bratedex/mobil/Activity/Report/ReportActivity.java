/*
 * A menu of reports: each of its two buttons starts one report screen, either the visit list or
 * the market insight report. Because this screen is not finished, back returns to it. The binding
 * is read after super.onCreate, and then the toolbar and the listeners are set up.
 */
package com.bratedex.mobil.Activity.Report;

import android.content.Intent;
import android.os.Bundle;

import com.bratedex.mobil.BR;
import com.bratedex.mobil.Base.BaseActivity;
import com.bratedex.mobil.Di.component.ActivityComponent;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.databinding.ActivityTodaysVisitReportActvityBinding;
import com.bratedex.mobil.viewmodel.ReportViewModel;

public class ReportActivity extends BaseActivity<ActivityTodaysVisitReportActvityBinding, ReportViewModel> {

    private ActivityTodaysVisitReportActvityBinding mActivityBinding;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = getViewDataBinding();
        setupToolbar();
        initListener();

    }

    @Override
    public void performDependencyInjection(ActivityComponent buildComponent) {
        buildComponent.inject(this);
    }

    private void initListener() {
        // Neither intent carries extras. The visit list reads the employee and the role from its
        // own session manager instead.
        mActivityBinding.btnTodaysVisit.setOnClickListener(v -> {
              startActivity(new Intent(this, TodaysVisitReportActivity.class));
        });
        mActivityBinding.btnMarketInsightReport.setOnClickListener(v -> {
            startActivity(new Intent(this, MarketInsightReportActivity.class));
        });
    }

    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(mActivityBinding.reportToolbar, "All Reports"));
    }

    @Override
    public int getBindingVariable() {
        return BR.reportViewModel;
    }

    @Override
    public int getLayoutId() {
        return (R.layout.activity_todays_visit_report_actvity);
    }
}
