/*
 * Wraps ActivityModule.getLeaveViewModel in Dagger's Factory interface; create builds the wrapper,
 * and get() passes through provideInstance to proxyGetLeaveViewModel.
 */
package com.bratedex.mobil.Di.module;

import com.bratedex.mobil.viewmodel.LeaveViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetLeaveViewModelFactory implements Factory<LeaveViewModel> {
  private final ActivityModule module;

  public ActivityModule_GetLeaveViewModelFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LeaveViewModel get() {
    return provideInstance(module);
  }

  public static LeaveViewModel provideInstance(ActivityModule module) {
    return proxyGetLeaveViewModel(module);
  }

  public static ActivityModule_GetLeaveViewModelFactory create(ActivityModule module) {
    return new ActivityModule_GetLeaveViewModelFactory(module);
  }

  /**
   * Calls the module method on every request and rejects null with a NullPointerException, so an
   * injected LeaveViewModel is never null; reuse across calls comes only from the module's
   * ViewModelProvider.
   */
  public static LeaveViewModel proxyGetLeaveViewModel(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getLeaveViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
