/*
 * Exposes ActivityModule.getReportViewModel as a Factory<ReportViewModel>; get() forwards through
 * provideInstance to proxyGetReportViewModel, which makes the module call.
 */
package com.bratedex.mobil.Di.module;

import com.bratedex.mobil.viewmodel.ReportViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetReportViewModelFactory implements Factory<ReportViewModel> {
  private final ActivityModule module;

  public ActivityModule_GetReportViewModelFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ReportViewModel get() {
    return provideInstance(module);
  }

  public static ReportViewModel provideInstance(ActivityModule module) {
    return proxyGetReportViewModel(module);
  }

  public static ActivityModule_GetReportViewModelFactory create(ActivityModule module) {
    return new ActivityModule_GetReportViewModelFactory(module);
  }

  /**
   * Nothing is cached in this class: each get() reaches the module, whose ViewModelProvider
   * decides whether a ReportViewModel already exists; a null result throws NullPointerException
   * with this message.
   */
  public static ReportViewModel proxyGetReportViewModel(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getReportViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
