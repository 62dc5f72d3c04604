/*
 * Fills a BeneficiaryListActivity's view model, session manager and location service. Each
 * injectMembers call asks each of its three providers for a value and passes it to the static
 * setters of BaseActivity_MembersInjector for the base class fields. create builds the same object
 * as the constructor.
 */
package com.bratedex.mobil.Activity.GiftDistribution;

import com.bratedex.mobil.Base.BaseActivity_MembersInjector;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.viewmodel.AspViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeneficiaryListActivity_MembersInjector
    implements MembersInjector<BeneficiaryListActivity> {
  private final Provider<AspViewModel> mViewModelProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LocationService> locationServiceProvider;

  public BeneficiaryListActivity_MembersInjector(Provider<AspViewModel> mViewModelProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  public static MembersInjector<BeneficiaryListActivity> create(
      Provider<AspViewModel> mViewModelProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<LocationService> locationServiceProvider) {
    return new BeneficiaryListActivity_MembersInjector(mViewModelProvider, sessionManagerProvider,
        locationServiceProvider);
  }

  @Override
  public void injectMembers(BeneficiaryListActivity instance) {
    // Values are taken from the providers on every call, not once in the constructor, so each
    // injected activity gets what its providers return at that moment.
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseActivity_MembersInjector.injectLocationService(instance, locationServiceProvider.get());
  }
}
