package com.bratedex.mobil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bratedex.mobil.viewmodel.ReportViewModel;

/**
 * Binding of activity_martket_insight_report (the market insight report screen: its toolbar). Its
 * fields are the views the screen reads; ActivityMartketInsightReportBindingImpl fills them from
 * the inflated layout.
 */
public abstract class ActivityMartketInsightReportBinding extends ViewDataBinding {
    @NonNull
    public final View marketInsightReportToolbar;

    @Bindable
    protected ReportViewModel mMarketInsightReportViewModel;

    protected ActivityMartketInsightReportBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View marketInsightReportToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marketInsightReportToolbar = marketInsightReportToolbar;
    }

    public abstract void setMarketInsightReportViewModel(@Nullable ReportViewModel marketInsightReportViewModel);
}
