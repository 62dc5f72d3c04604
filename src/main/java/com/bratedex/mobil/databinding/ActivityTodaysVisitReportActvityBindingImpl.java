/*
 * Connects the today's-visit-report layout to its generated binding. The public constructor has
 * mapBindings collect the root LinearLayout and three id-tagged views into an array. The private
 * constructor passes the two buttons and the toolbar view to the superclass. A report view model
 * can be set, but executeBindings only clears the dirty flags, so no layout expression reads it.
 * invalidateAll marks the binding dirty and schedules a rebind.
 */
package com.bratedex.mobil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratedex.mobil.BR;
import com.bratedex.mobil.R;

public class ActivityTodaysVisitReportActvityBindingImpl extends ActivityTodaysVisitReportActvityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these ids
        // take slots 1 to 3 and mapBindings is asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reportToolbar, 1);
        sViewsWithIds.put(R.id.btnTodaysVisit, 2);
        sViewsWithIds.put(R.id.btnMarketInsightReport, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTodaysVisitReportActvityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityTodaysVisitReportActvityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false. The casts follow the slot numbers: 3 is the market insight button, 2 is
        // the today's visit button and 1 is the toolbar.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[2]
                , (android.view.View) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1. Any nonzero value makes hasPendingBindings report true until
            // executeBindings resets the flags to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // binding variable id of reportViewModel
        if (BR.reportViewModel == variableId) {
            setReportViewModel((com.bratedex.mobil.viewmodel.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReportViewModel(@Nullable com.bratedex.mobil.viewmodel.ReportViewModel ReportViewModel) {
        // Stores the view model without marking anything dirty, because no binding expression
        // depends on it.
        this.mReportViewModel = ReportViewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
