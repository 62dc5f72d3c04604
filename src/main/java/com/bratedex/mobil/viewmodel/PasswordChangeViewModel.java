/*
 * A view model that adds nothing to BaseViewModel beyond passing the application on.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Application;

import com.bratedex.mobil.Base.BaseViewModel;

public class PasswordChangeViewModel extends BaseViewModel {
    public PasswordChangeViewModel(Application application) {
        super(application);
    }
}
