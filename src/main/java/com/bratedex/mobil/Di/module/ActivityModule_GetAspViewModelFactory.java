/*
 * Exposes ActivityModule.getAspViewModel as a Dagger Factory: get() and provideInstance both route
 * to proxyGetAspViewModel, which calls the module method on each request.
 */
package com.bratedex.mobil.Di.module;

import com.bratedex.mobil.viewmodel.AspViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetAspViewModelFactory implements Factory<AspViewModel> {
  private final ActivityModule module;

  public ActivityModule_GetAspViewModelFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AspViewModel get() {
    return provideInstance(module);
  }

  public static AspViewModel provideInstance(ActivityModule module) {
    return proxyGetAspViewModel(module);
  }

  public static ActivityModule_GetAspViewModelFactory create(ActivityModule module) {
    return new ActivityModule_GetAspViewModelFactory(module);
  }

  /**
   * A null result raises a NullPointerException with this message; a non-null one is whatever the
   * activity's ViewModelProvider holds, so repeat calls can return the same object.
   */
  public static AspViewModel proxyGetAspViewModel(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getAspViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
