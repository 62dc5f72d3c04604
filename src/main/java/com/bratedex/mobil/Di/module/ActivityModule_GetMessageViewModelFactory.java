/*
 * Adapts ActivityModule.getMessageViewModel to Dagger's Factory: the instance method get() and the
 * static provideInstance both end in proxyGetMessageViewModel, and the static forms need only a
 * module instance.
 */
package com.bratedex.mobil.Di.module;

import com.bratedex.mobil.viewmodel.MessageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_GetMessageViewModelFactory implements Factory<MessageViewModel> {
  private final ActivityModule module;

  public ActivityModule_GetMessageViewModelFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public MessageViewModel get() {
    return provideInstance(module);
  }

  public static MessageViewModel provideInstance(ActivityModule module) {
    return proxyGetMessageViewModel(module);
  }

  public static ActivityModule_GetMessageViewModelFactory create(ActivityModule module) {
    return new ActivityModule_GetMessageViewModelFactory(module);
  }

  /**
   * Invokes the module on each call and throws NullPointerException with this message if it
   * returns null; otherwise the activity's stored MessageViewModel comes back.
   */
  public static MessageViewModel proxyGetMessageViewModel(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getMessageViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
