/*
 * Dagger factory that obtains a TeaTaskPresenter from its provider and passes it through
 * TeaTaskModule.provideTeaTaskPresenter to yield the presenter interface.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskContract;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeaTaskModule_ProvideTeaTaskPresenterFactory implements Factory<TeaTaskContract.P> {
  private final TeaTaskModule module;

  private final Provider<TeaTaskPresenter> presenterProvider;

  public TeaTaskModule_ProvideTeaTaskPresenterFactory(TeaTaskModule module,
      Provider<TeaTaskPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TeaTaskContract.P get() {
    // Each call asks presenterProvider for a presenter. In DaggerTeaTaskComponent that provider is
    // uncached, and this factory is wrapped in DoubleCheck, so only the first call runs.
    return provideTeaTaskPresenter(module, presenterProvider.get());
  }

  public static TeaTaskModule_ProvideTeaTaskPresenterFactory create(TeaTaskModule module,
      Provider<TeaTaskPresenter> presenterProvider) {
    return new TeaTaskModule_ProvideTeaTaskPresenterFactory(module, presenterProvider);
  }

  public static TeaTaskContract.P provideTeaTaskPresenter(TeaTaskModule instance,
      TeaTaskPresenter presenter) {
    // Rejects a null presenter with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTeaTaskPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
