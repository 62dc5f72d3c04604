package com.bratedex.mobil.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bratedex.mobil.viewmodel.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of activity_login (the login screen: user name, password and the login button). Its
 * fields are the views the screen reads; ActivityLoginBindingImpl fills them from the inflated
 * layout.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final TextInputEditText etUserName;

    @Bindable
    protected LoginViewModel mLoginViewModel;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnLogin
            , TextInputEditText etPassword
            , TextInputEditText etUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.etUserName = etUserName;
    }

    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);
}
