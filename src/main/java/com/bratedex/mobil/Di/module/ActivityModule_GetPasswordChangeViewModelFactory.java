/*
 * Provides PasswordChangeViewModel through Dagger's Factory interface by holding the
 * ActivityModule passed to the constructor or create. On each get() it calls that module's
 * getPasswordChangeViewModel via provideInstance and proxyGetPasswordChangeViewModel.
 */
package com.bratedex.mobil.Di.module;

import com.bratedex.mobil.viewmodel.PasswordChangeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetPasswordChangeViewModelFactory implements Factory<PasswordChangeViewModel> {
  private final ActivityModule module;

  public ActivityModule_GetPasswordChangeViewModelFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public PasswordChangeViewModel get() {
    return provideInstance(module);
  }

  public static PasswordChangeViewModel provideInstance(ActivityModule module) {
    return proxyGetPasswordChangeViewModel(module);
  }

  public static ActivityModule_GetPasswordChangeViewModelFactory create(ActivityModule module) {
    return new ActivityModule_GetPasswordChangeViewModelFactory(module);
  }

  /**
   * Dagger's Preconditions check turns a null from the module into a NullPointerException with
   * this message; a non-null result is the activity's stored instance, created only on the first
   * request.
   */
  public static PasswordChangeViewModel proxyGetPasswordChangeViewModel(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getPasswordChangeViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
