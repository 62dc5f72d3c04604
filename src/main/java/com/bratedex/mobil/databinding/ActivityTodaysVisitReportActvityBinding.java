package com.bratedex.mobil.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bratedex.mobil.viewmodel.ReportViewModel;

/**
 * Binding of activity_todays_visit_report_actvity (the reports screen: a toolbar and two buttons).
 * Its fields are the views the screen reads; ActivityTodaysVisitReportActvityBindingImpl fills
 * them from the inflated layout.
 */
public abstract class ActivityTodaysVisitReportActvityBinding extends ViewDataBinding {
    @NonNull
    public final Button btnMarketInsightReport;

    @NonNull
    public final Button btnTodaysVisit;

    @NonNull
    public final View reportToolbar;

    @Bindable
    protected ReportViewModel mReportViewModel;

    protected ActivityTodaysVisitReportActvityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnMarketInsightReport
            , Button btnTodaysVisit
            , View reportToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMarketInsightReport = btnMarketInsightReport;
        this.btnTodaysVisit = btnTodaysVisit;
        this.reportToolbar = reportToolbar;
    }

    public abstract void setReportViewModel(@Nullable ReportViewModel reportViewModel);
}
