/*
 * Builds a LoginPresenter from a view provider and a model provider. Each get asks both providers
 * again and constructs a new presenter, so any reuse of instances comes from how the providers
 * passed in cache their values.
 */
package com.eldelia.shoujiyuejuan.inspection.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.V> mViewProvider;

  private final Provider<LoginContract.M> mModelProvider;

  public LoginPresenter_Factory(
      Provider<LoginContract.V> mViewProvider, Provider<LoginContract.M> mModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
  }

  @Override
  public LoginPresenter get() {
    return newInstance(mViewProvider.get(), mModelProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<LoginContract.V> mViewProvider, Provider<LoginContract.M> mModelProvider) {
    return new LoginPresenter_Factory(mViewProvider, mModelProvider);
  }

  public static LoginPresenter newInstance(LoginContract.V mView, LoginContract.M mModel) {
    return new LoginPresenter(mView, mModel);
  }
}
