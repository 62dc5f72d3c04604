/*
 * Fills the dependencies of a PasswordChangeActivity. injectMembers asks each of the three stored
 * providers for a value and passes it to BaseActivity's static setters for the view model, the
 * session manager and the location service. create is a static factory that does exactly what the
 * constructor does. The providers are only stored until injection, and whether two injections
 * share instances depends on how each provider is bound.
 */
package com.bratedex.mobil.Activity.Password;

import com.bratedex.mobil.Base.BaseActivity_MembersInjector;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.viewmodel.PasswordChangeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordChangeActivity_MembersInjector implements MembersInjector<PasswordChangeActivity> {
  private final Provider<PasswordChangeViewModel> mViewModelProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LocationService> locationServiceProvider;

  public PasswordChangeActivity_MembersInjector(
      Provider<PasswordChangeViewModel> mViewModelProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  public static MembersInjector<PasswordChangeActivity> create(
      Provider<PasswordChangeViewModel> mViewModelProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    return new PasswordChangeActivity_MembersInjector(mViewModelProvider, sessionManagerProvider, locationServiceProvider);
  }

  @Override
  public void injectMembers(PasswordChangeActivity instance) {
    // Each provider is called once per injection, in this order: view model, session manager, then
    // location service.
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectLocationService(instance, locationServiceProvider.get());
  }
}
