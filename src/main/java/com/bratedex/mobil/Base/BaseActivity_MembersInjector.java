/*
 * Writes the three injectable fields of a BaseActivity: the view model, the session manager and
 * the location service. An instance holds one provider for each, and injectMembers pulls a value
 * from each provider and hands it to the matching static setter. The static setters can also be
 * called alone with ready values, which is how DaggerActivityComponent fills each activity.
 */
package com.bratedex.mobil.Base;

import androidx.databinding.ViewDataBinding;

import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends ViewDataBinding, V extends BaseViewModel>
        implements MembersInjector<BaseActivity<T, V>> {
    /**
     * Typed by the activity's own view model class, so each activity type needs an injector whose
     * provider yields that class.
     */
    private final Provider<V> mViewModelProvider;

    private final Provider<SessionManager> sessionManagerProvider;

    private final Provider<LocationService> locationServiceProvider;

    public BaseActivity_MembersInjector(
            Provider<V> mViewModelProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<LocationService> locationServiceProvider) {
        this.mViewModelProvider = mViewModelProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.locationServiceProvider = locationServiceProvider;
    }

    public static <T extends ViewDataBinding, V extends BaseViewModel>
    MembersInjector<BaseActivity<T, V>> create(
            Provider<V> mViewModelProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<LocationService> locationServiceProvider) {
        return new BaseActivity_MembersInjector<T, V>(
                mViewModelProvider, sessionManagerProvider, locationServiceProvider);
    }

    @Override
    public void injectMembers(BaseActivity<T, V> instance) {
        // Fields are set in the fixed order view model, session manager, location service, with
        // one get() per provider per call; repeated calls may receive new objects if the providers
        // create them.
        injectMViewModel(instance, mViewModelProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
        injectLocationService(instance, locationServiceProvider.get());
    }

    /**
     * Direct field assignment works because the fields are protected and this class is in the same
     * package as BaseActivity.
     */
    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectMViewModel(
            BaseActivity<T, V> instance, V mViewModel) {
        instance.mViewModel = mViewModel;
    }

    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectSessionManager(
            BaseActivity<T, V> instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static <T extends ViewDataBinding, V extends BaseViewModel> void injectLocationService(
            BaseActivity<T, V> instance, LocationService locationService) {
        instance.locationService = locationService;
    }

}
