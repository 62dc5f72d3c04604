/*
 * Injects a LoginActivity's dependencies by taking one value from each of three providers and
 * passing it to BaseActivity's injector, which sets the view model, session manager and location
 * service fields declared on the base activity. Instances come from the static create factory, and
 * injectMembers must run on an activity before those fields are read.
 */
package com.bratedex.mobil.Activity;

import com.bratedex.mobil.Base.BaseActivity_MembersInjector;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.viewmodel.LoginViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginViewModel> mViewModelProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LocationService> locationServiceProvider;

  public LoginActivity_MembersInjector(Provider<LoginViewModel> mViewModelProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  /**
   * Only wraps the three providers; no provider is called until injectMembers runs.
   */
  public static MembersInjector<LoginActivity> create(Provider<LoginViewModel> mViewModelProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    return new LoginActivity_MembersInjector(
        mViewModelProvider, sessionManagerProvider, locationServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fields are set in this order, so a provider that throws leaves the later fields unset.
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectLocationService(instance, locationServiceProvider.get());
  }
}
