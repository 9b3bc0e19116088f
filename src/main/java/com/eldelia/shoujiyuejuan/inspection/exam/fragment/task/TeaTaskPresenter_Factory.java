/*
 * Builds TeaTaskPresenter objects for injection from two providers, one for the view and one for
 * the model. Each get() pulls a value from both providers and constructs a new presenter, so the
 * factory never holds a presenter. create() and newInstance() are static shortcuts for building
 * the factory or a presenter directly.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeaTaskPresenter_Factory implements Factory<TeaTaskPresenter> {
  private final Provider<TeaTaskContract.V> mViewProvider;

  private final Provider<TeaTaskContract.M> mModelProvider;

  public TeaTaskPresenter_Factory(Provider<TeaTaskContract.V> mViewProvider,
      Provider<TeaTaskContract.M> mModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public TeaTaskPresenter get() {
    return newInstance(mViewProvider.get(), mModelProvider.get());
  }

  public static TeaTaskPresenter_Factory create(Provider<TeaTaskContract.V> mViewProvider,
      Provider<TeaTaskContract.M> mModelProvider) {
    return new TeaTaskPresenter_Factory(mViewProvider, mModelProvider);
  }

  public static TeaTaskPresenter newInstance(TeaTaskContract.V mView, TeaTaskContract.M mModel) {
    return new TeaTaskPresenter(mView, mModel);
  }
}
