/*
 * Dagger members injector for the gift distribution activity. It holds one provider each for the
 * view model, session manager and location service. injectMembers takes one value from each
 * provider and passes it to the base activity's injector setters, which set fields declared in
 * BaseActivity.
 */
package com.bratedex.mobil.Activity.GiftDistribution;

import com.bratedex.mobil.Base.BaseActivity_MembersInjector;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.viewmodel.AspViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistributeGiftActivity_MembersInjector implements MembersInjector<DistributeGiftActivity> {
  private final Provider<AspViewModel> mViewModelProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LocationService> locationServiceProvider;

  public DistributeGiftActivity_MembersInjector(Provider<AspViewModel> mViewModelProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  /**
   * Static factory that returns the same thing the constructor builds.
   */
  public static MembersInjector<DistributeGiftActivity> create(
      Provider<AspViewModel> mViewModelProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    return new DistributeGiftActivity_MembersInjector(mViewModelProvider, sessionManagerProvider, locationServiceProvider);
  }

  @Override
  public void injectMembers(DistributeGiftActivity instance) {
    // get() is called on every injection. Whether each call gives a new object depends on how the
    // providers are bound.
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectLocationService(instance, locationServiceProvider.get());
  }
}
