/*
 * Turns ActivityModule.getLocationService into a Dagger Factory, delegating get() through
 * provideInstance to proxyGetLocationService.
 */
package com.bratedex.mobil.Di.module;

import com.bratedex.mobil.Service.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetLocationServiceFactory implements Factory<LocationService> {
  private final ActivityModule module;

  public ActivityModule_GetLocationServiceFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LocationService get() {
    return provideInstance(module);
  }

  public static LocationService provideInstance(ActivityModule module) {
    return proxyGetLocationService(module);
  }

  public static ActivityModule_GetLocationServiceFactory create(ActivityModule module) {
    return new ActivityModule_GetLocationServiceFactory(module);
  }

  /**
   * The module constructs a LocationService on each call and nothing here caches it, so every
   * get() yields a separate instance; a null return would throw a NullPointerException carrying
   * this message.
   */
  public static LocationService proxyGetLocationService(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getLocationService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
