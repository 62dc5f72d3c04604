/*
 * Binds six view models and two helpers for one activity into a Dagger graph, and builds all of
 * them from the BaseActivity given to the constructor. Each view model method pairs its class with
 * a constructor lambda in a ViewModelProviderFactory, then asks a ViewModelProvider owned by that
 * activity for the class. Later requests in the same activity lifetime therefore get the instance
 * its ViewModelStore already holds. SessionManager and LocationService are created anew on every
 * call from the application context.
 */
package com.bratedex.mobil.Di.module;

import androidx.core.util.Supplier;
import androidx.lifecycle.ViewModelProvider;

import com.bratedex.mobil.Base.BaseActivity;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.ViewModelProviderFactory;
import com.bratedex.mobil.viewmodel.AspViewModel;
import com.bratedex.mobil.viewmodel.LeaveViewModel;
import com.bratedex.mobil.viewmodel.LoginViewModel;
import com.bratedex.mobil.viewmodel.MessageViewModel;
import com.bratedex.mobil.viewmodel.PasswordChangeViewModel;
import com.bratedex.mobil.viewmodel.ReportViewModel;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    /**
     * Owner of every ViewModelProvider here and source of the Application and application context;
     * it is assigned only in the constructor and dereferenced by every provider method.
     */
    private BaseActivity<?,?> activity;

    public ActivityModule(BaseActivity<?,?> activity) {
        this.activity = activity;
    }

    @Provides
    LoginViewModel getLoginViewModel() {
        // The view model receives the Application, which outlives the activity, so a retained view
        // model keeps no reference to a destroyed activity.
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(
                LoginViewModel.class, () ->new LoginViewModel(activity.getApplication()));
        // The store is keyed by class: a second call from the same activity returns the stored
        // LoginViewModel, and the lambda above does not run again.
        return new ViewModelProvider(activity,factory).get(LoginViewModel.class);
    }

    @Provides
    LeaveViewModel getLeaveViewModel() {
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(
                LeaveViewModel.class, () ->new LeaveViewModel(activity.getApplication()));
        return new ViewModelProvider(activity,factory).get(LeaveViewModel.class);
    }

    @Provides
    MessageViewModel getMessageViewModel() {
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(
                MessageViewModel.class, () ->new MessageViewModel(activity.getApplication()));
        return new ViewModelProvider(activity,factory).get(MessageViewModel.class);
    }

    @Provides
    ReportViewModel getReportViewModel() {
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(
                ReportViewModel.class, () ->new ReportViewModel(activity.getApplication()));
        return new ViewModelProvider(activity,factory).get(ReportViewModel.class);
    }

    @Provides
    AspViewModel getAspViewModel() {
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(
                AspViewModel.class, () ->new AspViewModel(activity.getApplication()));
        return new ViewModelProvider(activity,factory).get(AspViewModel.class);
    }

    @Provides
    PasswordChangeViewModel getPasswordChangeViewModel() {
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>(
                PasswordChangeViewModel.class, () ->new PasswordChangeViewModel(activity.getApplication()));
        return new ViewModelProvider(activity,factory).get(PasswordChangeViewModel.class);
    }


    @Provides
    SessionManager getSessionManager(){
        // A new SessionManager per injection, built on the application context; nothing in this
        // module reuses an earlier one.
        return new SessionManager(activity.getApplicationContext());
    }

    @Provides
    LocationService getLocationService(){
        return new LocationService(activity.getApplicationContext());
    }

}
