/*
 * Declares the password change screen's views as final fields, each set once by the protected
 * constructor. It also holds a bindable PasswordChangeViewModel slot that a subclass fills through
 * the abstract setter. Views must be passed in parameter order, which follows the alphabetical
 * field order.
 */
package com.bratedex.mobil.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bratedex.mobil.viewmodel.PasswordChangeViewModel;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of activity_password_change (the password change screen: a toolbar, three password
 * fields and the save button). Its fields are the views the screen reads;
 * ActivityPasswordChangeBindingImpl fills them from the inflated layout.
 */
public abstract class ActivityPasswordChangeBinding extends ViewDataBinding {
    @NonNull
    public final Button btSave;

    /**
     * This field is typed as a plain View, so toolbar-specific methods need a cast.
     */
    @NonNull
    public final View changePasswordToolbar;

    /**
     * The three password inputs share one type, so only their position in the constructor call
     * keeps old, new and confirm apart.
     */
    @NonNull
    public final TextInputEditText etConfirmPass;

    @NonNull
    public final TextInputEditText etNewPass;

    @NonNull
    public final TextInputEditText etOldPass;

    @Bindable
    protected PasswordChangeViewModel mPasswordChangeViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the views are stored only after
     * super() returns.
     */
    protected ActivityPasswordChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btSave
            , View changePasswordToolbar
            , TextInputEditText etConfirmPass
            , TextInputEditText etNewPass
            , TextInputEditText etOldPass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSave = btSave;
        this.changePasswordToolbar = changePasswordToolbar;
        this.etConfirmPass = etConfirmPass;
        this.etNewPass = etNewPass;
        this.etOldPass = etOldPass;
    }

    public abstract void setPasswordChangeViewModel(@Nullable PasswordChangeViewModel PasswordChangeViewModel);
}
