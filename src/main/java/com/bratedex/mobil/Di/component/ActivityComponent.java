/*
 * Declares the per-activity Dagger component. It depends on AppComponent and uses ActivityModule
 * to supply each listed activity's view model, session manager and location service. Every screen
 * that calls inject from performDependencyInjection needs a matching overload here, because Java
 * picks the overload by the argument's static type.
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
import com.bratedex.mobil.Di.module.ActivityModule;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(LoginActivity activity);

    void inject(LeaveActivity activity);

    void inject(MessageActivity activity);

    void inject(ReportActivity activity);

    void inject(MarketInsightReportActivity activity);

    void inject(BeneficiaryListActivity activity);

    void inject(DistributeGiftActivity activity);

    void inject(PasswordChangeActivity activity);
}
