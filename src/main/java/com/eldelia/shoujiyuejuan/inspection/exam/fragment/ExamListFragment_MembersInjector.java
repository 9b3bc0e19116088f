/*
 * Fills the injected fields of an ExamListFragment. injectMembers takes one presenter and one
 * adapter from its providers on each call. The presenter is assigned through the base fragment's
 * injector and the adapter directly into the fragment's field.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment;

import com.eldelia.shoujiyuejuan.inspection.home.adapter.HomeItemAdapter;
import com.eldelia.skmvp.mvp.view.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamListFragment_MembersInjector implements MembersInjector<ExamListFragment> {
  private final Provider<ExamListContract.P> mPresenterProvider;

  private final Provider<HomeItemAdapter> mAdapterProvider;

  public ExamListFragment_MembersInjector(Provider<ExamListContract.P> mPresenterProvider,
      Provider<HomeItemAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ExamListFragment> create(
      Provider<ExamListContract.P> mPresenterProvider,
      Provider<HomeItemAdapter> mAdapterProvider) {
    return new ExamListFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ExamListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because mAdapter is package-private and this
   * class is in the same package.
   */
  public static void injectMAdapter(ExamListFragment instance, HomeItemAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
