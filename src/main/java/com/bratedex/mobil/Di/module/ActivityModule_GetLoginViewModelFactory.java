/*
 * Serves LoginViewModel to Dagger by forwarding get() to provideInstance and then to
 * proxyGetLoginViewModel, which invokes ActivityModule.getLoginViewModel.
 */
package com.bratedex.mobil.Di.module;

import com.bratedex.mobil.viewmodel.LoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetLoginViewModelFactory implements Factory<LoginViewModel> {
  private final ActivityModule module;

  public ActivityModule_GetLoginViewModelFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LoginViewModel get() {
    return provideInstance(module);
  }

  public static LoginViewModel provideInstance(ActivityModule module) {
    return proxyGetLoginViewModel(module);
  }

  public static ActivityModule_GetLoginViewModelFactory create(ActivityModule module) {
    return new ActivityModule_GetLoginViewModelFactory(module);
  }

  /**
   * The non-null check on the module's result throws NullPointerException with the fixed message;
   * otherwise it returns the activity-scoped instance, so repeated get() calls in one activity
   * hand back the same view model.
   */
  public static LoginViewModel proxyGetLoginViewModel(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getLoginViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
