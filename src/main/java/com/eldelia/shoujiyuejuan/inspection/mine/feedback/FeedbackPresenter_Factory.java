/*
 * Factory that builds a fresh FeedbackPresenter on every get call, pulling the view and model from
 * their providers at that moment. create builds the factory, and newInstance constructs a
 * presenter directly.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<FeedbackContract.V> mViewProvider;

  private final Provider<FeedbackContract.M> mModelProvider;

  public FeedbackPresenter_Factory(Provider<FeedbackContract.V> mViewProvider,
      Provider<FeedbackContract.M> mModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // No caching happens here, so any single-instance behaviour must come from the providers or
    // from a scope wrapping this factory.
    return newInstance(mViewProvider.get(), mModelProvider.get());
  }

  public static FeedbackPresenter_Factory create(Provider<FeedbackContract.V> mViewProvider,
      Provider<FeedbackContract.M> mModelProvider) {
    return new FeedbackPresenter_Factory(mViewProvider, mModelProvider);
  }

  public static FeedbackPresenter newInstance(FeedbackContract.V mView,
      FeedbackContract.M mModel) {
    return new FeedbackPresenter(mView, mModel);
  }
}
