package com.bratedex.mobil.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.viewmodel.AspViewModel;

/**
 * Binding of activity_beneficiary_list (the ASP allocation list: a toolbar, the list and the add
 * button). Its fields are the views the screen reads; ActivityBeneficiaryListBindingImpl fills
 * them from the inflated layout.
 */
public abstract class ActivityBeneficiaryListBinding extends ViewDataBinding {
    @NonNull
    public final Button addPeople;

    @NonNull
    public final View beneficiaryToolbar;

    @NonNull
    public final RecyclerView peopleListRV;

    @Bindable
    protected AspViewModel mGiftViewModel;

    protected ActivityBeneficiaryListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button addPeople
            , View beneficiaryToolbar
            , RecyclerView peopleListRV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPeople = addPeople;
        this.beneficiaryToolbar = beneficiaryToolbar;
        this.peopleListRV = peopleListRV;
    }

    public abstract void setGiftViewModel(@Nullable AspViewModel giftViewModel);
}
