/*
 * Fills the injected fields of a MessageActivity from three providers. injectMembers asks each
 * provider for a value and passes it to the static setters of BaseActivity_MembersInjector, so the
 * fields set are those declared in the base activity: the view model, session manager and location
 * service.
 */
package com.bratedex.mobil.Activity.Message;

import com.bratedex.mobil.Base.BaseActivity_MembersInjector;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.viewmodel.MessageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
    private final Provider<MessageViewModel> mViewModelProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<LocationService> locationServiceProvider;

    public MessageActivity_MembersInjector(
            Provider<MessageViewModel> mViewModelProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<LocationService> locationServiceProvider) {
        this.mViewModelProvider = mViewModelProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.locationServiceProvider = locationServiceProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<MessageActivity> create(
            Provider<MessageViewModel> mViewModelProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<LocationService> locationServiceProvider) {
        return new MessageActivity_MembersInjector(
                mViewModelProvider, sessionManagerProvider, locationServiceProvider);
    }

    @Override
    public void injectMembers(MessageActivity instance) {
        // Each call takes a value from every provider afresh; whether it is a new instance depends
        // on how the provider was bound.
        BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
        BaseActivity_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
        BaseActivity_MembersInjector.injectLocationService(instance, locationServiceProvider.get());
    }
}
