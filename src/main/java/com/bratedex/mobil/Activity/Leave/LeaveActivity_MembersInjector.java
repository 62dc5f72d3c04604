/*
 * Fills a LeaveActivity's injected fields. It holds one provider each for the view model, the
 * session manager and the location service, and injectMembers takes a value from every provider
 * and passes it to BaseActivity_MembersInjector's static setters. Whether get returns a new or a
 * shared instance depends on how each binding is scoped.
 */
package com.bratedex.mobil.Activity.Leave;

import com.bratedex.mobil.Base.BaseActivity_MembersInjector;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.viewmodel.LeaveViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveActivity_MembersInjector implements MembersInjector<LeaveActivity> {
  private final Provider<LeaveViewModel> mViewModelProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LocationService> locationServiceProvider;

  public LeaveActivity_MembersInjector(
      Provider<LeaveViewModel> mViewModelProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  /**
   * Static factory that only forwards the three providers to the constructor.
   */
  public static MembersInjector<LeaveActivity> create(
      Provider<LeaveViewModel> mViewModelProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    return new LeaveActivity_MembersInjector(mViewModelProvider, sessionManagerProvider, locationServiceProvider);
  }

  @Override
  public void injectMembers(LeaveActivity instance) {
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectLocationService(instance, locationServiceProvider.get());
  }
}
