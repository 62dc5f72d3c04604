/*
 * Delivers SessionManager to Dagger by routing get() through provideInstance to
 * proxyGetSessionManager and so to ActivityModule.getSessionManager.
 */
package com.bratedex.mobil.Di.module;

import com.bratedex.mobil.Session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetSessionManagerFactory implements Factory<SessionManager> {
  private final ActivityModule module;

  public ActivityModule_GetSessionManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return provideInstance(module);
  }

  public static SessionManager provideInstance(ActivityModule module) {
    return proxyGetSessionManager(module);
  }

  public static ActivityModule_GetSessionManagerFactory create(ActivityModule module) {
    return new ActivityModule_GetSessionManagerFactory(module);
  }

  /**
   * The module builds a new SessionManager on every call and nothing here stores it, so each get()
   * returns a distinct object; a null would fail with a NullPointerException and this message.
   */
  public static SessionManager proxyGetSessionManager(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
