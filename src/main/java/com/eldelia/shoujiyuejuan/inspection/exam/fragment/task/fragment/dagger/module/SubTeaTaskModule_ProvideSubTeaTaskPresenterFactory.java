/*
 * Exposes a SubTeaTaskPresenter as SubTeaTaskContract.P. get() takes a presenter from
 * presenterProvider, hands it through the module's method, and null-checks the result. In the
 * component, presenterProvider is SubTeaTaskPresenter_Factory, built from the view, model and list
 * providers. Because this factory is wrapped in DoubleCheck, only one presenter results.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskContract;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.SubTeaTaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubTeaTaskModule_ProvideSubTeaTaskPresenterFactory
    implements Factory<SubTeaTaskContract.P> {
  private final SubTeaTaskModule module;

  /**
   * This provider is unscoped in the component. The DoubleCheck wrapper around this factory, not
   * this provider, keeps the presenter single.
   */
  private final Provider<SubTeaTaskPresenter> presenterProvider;

  public SubTeaTaskModule_ProvideSubTeaTaskPresenterFactory(
      SubTeaTaskModule module, Provider<SubTeaTaskPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubTeaTaskContract.P get() {
    return provideSubTeaTaskPresenter(module, presenterProvider.get());
  }

  public static SubTeaTaskModule_ProvideSubTeaTaskPresenterFactory create(
      SubTeaTaskModule module, Provider<SubTeaTaskPresenter> presenterProvider) {
    return new SubTeaTaskModule_ProvideSubTeaTaskPresenterFactory(module, presenterProvider);
  }

  public static SubTeaTaskContract.P provideSubTeaTaskPresenter(
      SubTeaTaskModule instance, SubTeaTaskPresenter presenter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSubTeaTaskPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
