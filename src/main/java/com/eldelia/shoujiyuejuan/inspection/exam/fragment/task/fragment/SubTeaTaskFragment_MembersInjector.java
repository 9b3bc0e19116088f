/*
 * Fills the injected fields of SubTeaTaskFragment from two providers. The presenter is taken from
 * its provider at injection time and set through the base fragment's injector. The adapter
 * provider is wrapped in a DoubleCheck lazy, so the adapter is built on first use and cached after
 * that.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.adapter.MarkingTeaAdapter;
import com.eldelia.skmvp.mvp.view.BaseFragment_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SubTeaTaskFragment_MembersInjector implements MembersInjector<SubTeaTaskFragment> {
  private final Provider<SubTeaTaskContract.P> mPresenterProvider;

  private final Provider<MarkingTeaAdapter> mAdapterProvider;

  public SubTeaTaskFragment_MembersInjector(Provider<SubTeaTaskContract.P> mPresenterProvider,
      Provider<MarkingTeaAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SubTeaTaskFragment> create(
      Provider<SubTeaTaskContract.P> mPresenterProvider, Provider<MarkingTeaAdapter> mAdapterProvider) {
    return new SubTeaTaskFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SubTeaTaskFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The presenter is requested now, but the adapter is requested only when the fragment first
    // calls mAdapter.get().
    injectMAdapter(instance, DoubleCheck.lazy(mAdapterProvider));
  }

  public static void injectMAdapter(SubTeaTaskFragment instance, Lazy<MarkingTeaAdapter> mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
