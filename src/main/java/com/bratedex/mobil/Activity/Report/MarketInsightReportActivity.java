/*
 * Shows the market insight report screen; onCreate reads the binding and makes its toolbar the
 * action bar. The layout, the binding variable and the injection into BaseActivity fields come
 * from the three overrides.
 */
package com.bratedex.mobil.Activity.Report;

import android.os.Bundle;

import com.bratedex.mobil.BR;
import com.bratedex.mobil.Base.BaseActivity;
import com.bratedex.mobil.Di.component.ActivityComponent;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.databinding.ActivityMartketInsightReportBinding;
import com.bratedex.mobil.viewmodel.ReportViewModel;

public class MarketInsightReportActivity extends BaseActivity<ActivityMartketInsightReportBinding, ReportViewModel> {

    /**
     * Set in onCreate only after super.onCreate has run.
     */
    ActivityMartketInsightReportBinding mActivityBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding=getViewDataBinding();
        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(mActivityBinding.marketInsightReportToolbar,"Market Insight Report"));
    }

    @Override
    public void performDependencyInjection(ActivityComponent buildComponent) {
        buildComponent.inject(this);
    }

    @Override
    public int getBindingVariable() {
        // Binds the ReportViewModel under the layout's marketInsightReportViewModel variable.
        return BR.marketInsightReportViewModel;
    }

    @Override
    public int getLayoutId() {
        return (R.layout.activity_martket_insight_report);
    }
}
