/*
 * Implements ActivityComponent by wiring each listed activity by hand. Each inject overload
 * forwards to a private helper that asks ActivityModule for a view model, a session manager and a
 * location service, and stores them through the static setters of BaseActivity_MembersInjector.
 * The builder needs both an ActivityModule and an AppComponent before build succeeds, and the
 * component keeps only the module. Nothing is cached here, so each injection calls the module
 * methods again.
 */
package com.bratedex.mobil.Di.component;

import com.bratedex.mobil.Activity.GiftDistribution.BeneficiaryListActivity;
import com.bratedex.mobil.Activity.GiftDistribution.DistributeGiftActivity;
import com.bratedex.mobil.Activity.Leave.LeaveActivity;
import com.bratedex.mobil.Activity.LoginActivity;
import com.bratedex.mobil.Activity.Message.MessageActivity;
import com.bratedex.mobil.Activity.Password.PasswordChangeActivity;
import com.bratedex.mobil.Activity.Report.MarketInsightReportActivity;
import com.bratedex.mobil.Activity.Report.ReportActivity;
import com.bratedex.mobil.Base.BaseActivity_MembersInjector;
import com.bratedex.mobil.Di.module.ActivityModule;
import com.bratedex.mobil.Di.module.ActivityModule_GetAspViewModelFactory;
import com.bratedex.mobil.Di.module.ActivityModule_GetLeaveViewModelFactory;
import com.bratedex.mobil.Di.module.ActivityModule_GetLocationServiceFactory;
import com.bratedex.mobil.Di.module.ActivityModule_GetLoginViewModelFactory;
import com.bratedex.mobil.Di.module.ActivityModule_GetMessageViewModelFactory;
import com.bratedex.mobil.Di.module.ActivityModule_GetPasswordChangeViewModelFactory;
import com.bratedex.mobil.Di.module.ActivityModule_GetReportViewModelFactory;
import com.bratedex.mobil.Di.module.ActivityModule_GetSessionManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Set once in initialize and read by every inject helper; it is the module BaseActivity built
     * with the activity itself.
     */
    private ActivityModule activityModule;

    private DaggerActivityComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * Entry point used by BaseActivity: set appComponent and activityModule, then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Only the module is copied from the builder; appComponent is checked in build but not
        // stored.
        this.activityModule = builder.activityModule;
    }

    /**
     * Each public overload only dispatches to its typed helper; the helper's return value is not
     * used.
     */
    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    @Override
    public void inject(LeaveActivity activity) {
        injectLeaveActivity(activity);
    }

    @Override
    public void inject(MessageActivity activity) {
        injectMessageActivity(activity);
    }

    @Override
    public void inject(ReportActivity activity) {
        injectReportActivity(activity);
    }

    @Override
    public void inject(MarketInsightReportActivity activity) {
        injectMarketInsightReportActivity(activity);
    }

    @Override
    public void inject(BeneficiaryListActivity activity) {
        injectBeneficiaryListActivity(activity);
    }

    @Override
    public void inject(DistributeGiftActivity activity) {
        injectDistributeGiftActivity(activity);
    }

    @Override
    public void inject(PasswordChangeActivity activity) {
        injectPasswordChangeActivity(activity);
    }

    /**
     * Each helper takes the same three steps: a view model from the screen's own factory, then the
     * shared session manager and location service factories. Here LoginActivity gets the login
     * view model.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(
                instance, ActivityModule_GetLoginViewModelFactory.proxyGetLoginViewModel(activityModule));
        BaseActivity_MembersInjector.injectSessionManager(
                instance, ActivityModule_GetSessionManagerFactory.proxyGetSessionManager(activityModule));
        BaseActivity_MembersInjector.injectLocationService(
                instance, ActivityModule_GetLocationServiceFactory.proxyGetLocationService(activityModule));
        return instance;
    }

    /**
     * For each screen, the value passed to injectMViewModel must be the type the activity declares
     * as V; LeaveActivity receives the leave view model.
     */
    private LeaveActivity injectLeaveActivity(LeaveActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(
                instance, ActivityModule_GetLeaveViewModelFactory.proxyGetLeaveViewModel(activityModule));
        BaseActivity_MembersInjector.injectSessionManager(
                instance, ActivityModule_GetSessionManagerFactory.proxyGetSessionManager(activityModule));
        BaseActivity_MembersInjector.injectLocationService(
                instance, ActivityModule_GetLocationServiceFactory.proxyGetLocationService(activityModule));
        return instance;
    }

    private MessageActivity injectMessageActivity(MessageActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(
                instance, ActivityModule_GetMessageViewModelFactory.proxyGetMessageViewModel(activityModule));
        BaseActivity_MembersInjector.injectSessionManager(
                instance, ActivityModule_GetSessionManagerFactory.proxyGetSessionManager(activityModule));
        BaseActivity_MembersInjector.injectLocationService(
                instance, ActivityModule_GetLocationServiceFactory.proxyGetLocationService(activityModule));
        return instance;
    }

    private ReportActivity injectReportActivity(ReportActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(
                instance, ActivityModule_GetReportViewModelFactory.proxyGetReportViewModel(activityModule));
        BaseActivity_MembersInjector.injectSessionManager(
                instance, ActivityModule_GetSessionManagerFactory.proxyGetSessionManager(activityModule));
        BaseActivity_MembersInjector.injectLocationService(
                instance, ActivityModule_GetLocationServiceFactory.proxyGetLocationService(activityModule));
        return instance;
    }

    /**
     * Uses the same report view model factory as ReportActivity, so both screens get the same view
     * model type.
     */
    private MarketInsightReportActivity injectMarketInsightReportActivity(MarketInsightReportActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(
                instance, ActivityModule_GetReportViewModelFactory.proxyGetReportViewModel(activityModule));
        BaseActivity_MembersInjector.injectSessionManager(
                instance, ActivityModule_GetSessionManagerFactory.proxyGetSessionManager(activityModule));
        BaseActivity_MembersInjector.injectLocationService(
                instance, ActivityModule_GetLocationServiceFactory.proxyGetLocationService(activityModule));
        return instance;
    }

    /**
     * Uses the Asp view model, which DistributeGiftActivity below also receives.
     */
    private BeneficiaryListActivity injectBeneficiaryListActivity(BeneficiaryListActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(
                instance, ActivityModule_GetAspViewModelFactory.proxyGetAspViewModel(activityModule));
        BaseActivity_MembersInjector.injectSessionManager(
                instance, ActivityModule_GetSessionManagerFactory.proxyGetSessionManager(activityModule));
        BaseActivity_MembersInjector.injectLocationService(
                instance, ActivityModule_GetLocationServiceFactory.proxyGetLocationService(activityModule));
        return instance;
    }

    private DistributeGiftActivity injectDistributeGiftActivity(DistributeGiftActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(
                instance, ActivityModule_GetAspViewModelFactory.proxyGetAspViewModel(activityModule));
        BaseActivity_MembersInjector.injectSessionManager(
                instance, ActivityModule_GetSessionManagerFactory.proxyGetSessionManager(activityModule));
        BaseActivity_MembersInjector.injectLocationService(
                instance, ActivityModule_GetLocationServiceFactory.proxyGetLocationService(activityModule));
        return instance;
    }

    private PasswordChangeActivity injectPasswordChangeActivity(PasswordChangeActivity instance) {
        BaseActivity_MembersInjector.injectMViewModel(
                instance, ActivityModule_GetPasswordChangeViewModelFactory.proxyGetPasswordChangeViewModel(activityModule));
        BaseActivity_MembersInjector.injectSessionManager(
                instance, ActivityModule_GetSessionManagerFactory.proxyGetSessionManager(activityModule));
        BaseActivity_MembersInjector.injectLocationService(
                instance, ActivityModule_GetLocationServiceFactory.proxyGetLocationService(activityModule));
        return instance;
    }

    /**
     * Collects the two required inputs; the setters reject null at once, and build rejects any
     * input that was never set.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ActivityComponent build() {
            // Example: calling build after only appComponent(...) throws IllegalStateException
            // naming ActivityModule, since the module is checked first.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }


        public Builder activityModule(ActivityModule activityModule) {
            // checkNotNull throws NullPointerException on null, so a MobilApp whose appComponent
            // is still null fails at this setter rather than in build.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
