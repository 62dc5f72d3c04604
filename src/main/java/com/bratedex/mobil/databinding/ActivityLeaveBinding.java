package com.bratedex.mobil.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.viewmodel.LeaveViewModel;

/**
 * Binding of activity_leave (the leave screen: the leave type list and the apply button). Its
 * fields are the views the screen reads; ActivityLeaveBindingImpl fills them from the inflated
 * layout.
 */
public abstract class ActivityLeaveBinding extends ViewDataBinding {
    @NonNull
    public final Button applyLeave;

    @NonNull
    public final RecyclerView leaveTypeRV;

    @Bindable
    protected LeaveViewModel mLeaveViewModel;

    protected ActivityLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button applyLeave
            , RecyclerView leaveTypeRV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyLeave = applyLeave;
        this.leaveTypeRV = leaveTypeRV;
    }

    public abstract void setLeaveViewModel(@Nullable LeaveViewModel leaveViewModel);
}
