/*
 * Application-aware view model that every view model bound by BaseActivity extends; it adds
 * nothing to AndroidViewModel.
 */
package com.bratedex.mobil.Base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel<N> extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
