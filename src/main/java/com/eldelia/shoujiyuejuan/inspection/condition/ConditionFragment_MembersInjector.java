/*
 * Fills ConditionFragment's injected fields from two providers: the presenter through the base
 * fragment's injector and the adapter directly. Each injectMembers call asks both providers again,
 * so whether instances are shared depends only on the providers.
 */
package com.eldelia.shoujiyuejuan.inspection.condition;

import com.eldelia.skmvp.mvp.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConditionFragment_MembersInjector implements MembersInjector<ConditionFragment> {
  private final Provider<ConditionContract.P> mPresenterProvider;

  private final Provider<ConditionAdapter> mAdapterProvider;

  public ConditionFragment_MembersInjector(Provider<ConditionContract.P> mPresenterProvider,
      Provider<ConditionAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ConditionFragment> create(
      Provider<ConditionContract.P> mPresenterProvider,
      Provider<ConditionAdapter> mAdapterProvider) {
    return new ConditionFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ConditionFragment instance) {
    // The presenter is injected before the adapter; the two writes do not depend on each other.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  // Writes the field directly, so mAdapter must stay visible within the package and not become
  // private.
  public static void injectMAdapter(ConditionFragment instance, ConditionAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
