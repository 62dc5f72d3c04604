/*
 * Keeps one final reference to each view of the gift distribution form, plus a bindable view model
 * slot. A subclass builds this object by passing the inflated views to the protected constructor.
 * The constructor takes them in alphabetical order by field name, not in layout order. Two
 * arguments of the same type can be swapped without a compile error, and the wrong view would then
 * be bound. The view model is stored only through the abstract setGiftViewModel, which the
 * subclass implements.
 */
package com.bratedex.mobil.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.viewmodel.AspViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of activity_distribute_gift (the ASP distribution form). Its fields are the views the
 * screen reads; ActivityDistributeGiftBindingImpl fills them from the inflated layout.
 */
public abstract class ActivityDistributeGiftBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView addedItemRV;

    /**
     * The three AutoCompleteTextView fields share one type, so only their position in the
     * constructor call keeps client name, client type and gift item apart.
     */
    @NonNull
    public final AutoCompleteTextView atClientName;

    @NonNull
    public final AutoCompleteTextView atClientType;

    @NonNull
    public final AutoCompleteTextView atGiftItem;

    /**
     * The five take-image buttons pair by suffix with the five ivShow image views. The first of
     * each set has no suffix, and the rest are numbered 2 to 5.
     */
    @NonNull
    public final Button btnTakeImage;

    @NonNull
    public final Button btnTakeImage2;

    @NonNull
    public final Button btnTakeImage3;

    @NonNull
    public final Button btnTakeImage4;

    @NonNull
    public final Button btnTakeImage5;

    /**
     * This field is typed as a plain View, so toolbar-specific methods need a cast.
     */
    @NonNull
    public final View distributeGiftToolbar;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etMobile;

    @NonNull
    public final TextInputEditText etName;

    @NonNull
    public final TextInputEditText etQuantity;

    /**
     * Despite its et prefix, this field is a plain TextView, not a TextInputEditText like etEmail
     * through etQuantity.
     */
    @NonNull
    public final TextView etStock;

    @NonNull
    public final Button icAdd;

    @NonNull
    public final ImageView ivShow;

    @NonNull
    public final ImageView ivShow2;

    @NonNull
    public final ImageView ivShow3;

    @NonNull
    public final ImageView ivShow4;

    @NonNull
    public final ImageView ivShow5;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TextInputLayout tilClientName;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputLayout tilGiftQuantity;

    @NonNull
    public final TextInputLayout tilName;

    @Bindable
    protected AspViewModel mGiftViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields.
     * The twenty-six views follow in the same order as the field declarations.
     */
    protected ActivityDistributeGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView addedItemRV
            , AutoCompleteTextView atClientName
            , AutoCompleteTextView atClientType
            , AutoCompleteTextView atGiftItem
            , Button btnTakeImage
            , Button btnTakeImage2
            , Button btnTakeImage3
            , Button btnTakeImage4
            , Button btnTakeImage5
            , View distributeGiftToolbar
            , TextInputEditText etEmail
            , TextInputEditText etMobile
            , TextInputEditText etName
            , TextInputEditText etQuantity
            , TextView etStock
            , Button icAdd
            , ImageView ivShow
            , ImageView ivShow2
            , ImageView ivShow3
            , ImageView ivShow4
            , ImageView ivShow5
            , Button submitBtn
            , TextInputLayout tilClientName
            , TextInputLayout tilEmail
            , TextInputLayout tilGiftQuantity
            , TextInputLayout tilName) {
        // Java requires super() to run before any field of this class is written, so the views are
        // stored afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.addedItemRV = addedItemRV;
        this.atClientName = atClientName;
        this.atClientType = atClientType;
        this.atGiftItem = atGiftItem;
        this.btnTakeImage = btnTakeImage;
        this.btnTakeImage2 = btnTakeImage2;
        this.btnTakeImage3 = btnTakeImage3;
        this.btnTakeImage4 = btnTakeImage4;
        this.btnTakeImage5 = btnTakeImage5;
        this.distributeGiftToolbar = distributeGiftToolbar;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.etName = etName;
        this.etQuantity = etQuantity;
        this.etStock = etStock;
        this.icAdd = icAdd;
        this.ivShow = ivShow;
        this.ivShow2 = ivShow2;
        this.ivShow3 = ivShow3;
        this.ivShow4 = ivShow4;
        this.ivShow5 = ivShow5;
        this.submitBtn = submitBtn;
        this.tilClientName = tilClientName;
        this.tilEmail = tilEmail;
        this.tilGiftQuantity = tilGiftQuantity;
        this.tilName = tilName;
    }

    public abstract void setGiftViewModel(@Nullable AspViewModel giftViewModel);
}
