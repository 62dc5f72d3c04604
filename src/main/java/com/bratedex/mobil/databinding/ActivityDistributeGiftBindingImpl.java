/*
 * Builds the distribution form binding from an inflated view tree. A static id-to-slot table
 * drives mapBindings, which fills an array of 27 views. The private constructor casts each slot
 * and hands it to the superclass in field order. A dirty-flag word tracks whether a rebind is
 * owed: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the object's monitor. The only variable, giftViewModel, arrives through setVariable or its
 * setter, and no view reads it, so a binding pass writes nothing to the views.
 */
package com.bratedex.mobil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratedex.mobil.BR;
import com.bratedex.mobil.R;

/**
 * Generated binding for activity_distribute_gift (the ASP distribution form).
 */
public class ActivityDistributeGiftBindingImpl extends ActivityDistributeGiftBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The value is null because this layout has no included layouts to map.
        sIncludes = null;

        // Maps each view id to its slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the bindings[...] index used for that view in the
        // private constructor. If one changes without the other, a view lands in the wrong field
        // or its cast fails.
        sViewsWithIds.put(R.id.distributeGiftToolbar, 1);
        sViewsWithIds.put(R.id.atClientType, 2);
        sViewsWithIds.put(R.id.tilClientName, 3);
        sViewsWithIds.put(R.id.atClientName, 4);
        sViewsWithIds.put(R.id.tilName, 5);
        sViewsWithIds.put(R.id.etName, 6);
        sViewsWithIds.put(R.id.etMobile, 7);
        sViewsWithIds.put(R.id.tilEmail, 8);
        sViewsWithIds.put(R.id.etEmail, 9);
        sViewsWithIds.put(R.id.atGiftItem, 10);
        sViewsWithIds.put(R.id.etStock, 11);
        sViewsWithIds.put(R.id.tilGiftQuantity, 12);
        sViewsWithIds.put(R.id.etQuantity, 13);
        sViewsWithIds.put(R.id.icAdd, 14);
        sViewsWithIds.put(R.id.addedItemRV, 15);
        // Each take-image button's slot is directly followed by its ivShow slot: 16 and 17, 18 and
        // 19, and so on up to 24 and 25.
        sViewsWithIds.put(R.id.btnTakeImage, 16);
        sViewsWithIds.put(R.id.ivShow, 17);
        sViewsWithIds.put(R.id.btnTakeImage2, 18);
        sViewsWithIds.put(R.id.ivShow2, 19);
        sViewsWithIds.put(R.id.btnTakeImage3, 20);
        sViewsWithIds.put(R.id.ivShow3, 21);
        sViewsWithIds.put(R.id.btnTakeImage4, 22);
        sViewsWithIds.put(R.id.ivShow4, 23);
        sViewsWithIds.put(R.id.btnTakeImage5, 24);
        sViewsWithIds.put(R.id.ivShow5, 25);
        sViewsWithIds.put(R.id.submitBtn, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDistributeGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array: the root plus the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * Casting a slot throws ClassCastException if the layout puts a different view type at that
     * id. Slot order and argument order differ: for example, atClientName is slot 4 but the second
     * view argument, because the superclass takes views alphabetically.
     */
    private ActivityDistributeGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. Views go to the superclass in its field order.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.AutoCompleteTextView) bindings[4]
                , (android.widget.AutoCompleteTextView) bindings[2]
                , (android.widget.AutoCompleteTextView) bindings[10]
                , (android.widget.Button) bindings[16]
                , (android.widget.Button) bindings[18]
                , (android.widget.Button) bindings[20]
                , (android.widget.Button) bindings[22]
                , (android.widget.Button) bindings[24]
                , (android.view.View) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.Button) bindings[14]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.Button) bindings[26]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        );
        // The root is cast to LinearLayout, so the layout's top view must be one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared first. setRootTag then stores this binding on the root
        // view so the binding can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes last, after every field is set, because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones starting value with a single nonzero bit. hasPendingBindings
            // therefore stays true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag word is checked, because there are no child bindings or included layouts
        // to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only when variableId equals BR.giftViewModel. Any other id leaves the
        // binding unchanged and returns false, so a caller can offer variables meant for other
        // layouts.
        boolean variableSet = true;
        // binding variable id of giftViewModel
        if (BR.giftViewModel == variableId) {
            // A non-null value of another type throws ClassCastException here. Null passes the
            // cast and clears the model.
            setGiftViewModel((com.bratedex.mobil.viewmodel.AspViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGiftViewModel(@Nullable com.bratedex.mobil.viewmodel.AspViewModel GiftViewModel) {
        // Only stores the reference; no view shows it.
        this.mGiftViewModel = GiftViewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields, no listener is registered, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass, since no expression writes to a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
