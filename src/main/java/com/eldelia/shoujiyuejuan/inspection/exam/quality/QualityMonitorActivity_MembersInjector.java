/*
 * Fills QualityMonitorActivity's injected fields from two providers. The presenter goes through
 * BaseActivity_MembersInjector.injectMPresenter, and the adapter is written straight into the
 * activity's mAdapter field. The constructor and create only store the providers; each
 * injectMembers call requests one value from each provider, presenter first.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality;

import com.eldelia.shoujiyuejuan.inspection.exam.quality.adapter.GetTeaUserListAdapter;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualityMonitorActivity_MembersInjector implements MembersInjector<QualityMonitorActivity> {
  private final Provider<QualityMonitorContract.P> mPresenterProvider;

  private final Provider<GetTeaUserListAdapter> mAdapterProvider;

  public QualityMonitorActivity_MembersInjector(Provider<QualityMonitorContract.P> mPresenterProvider,
      Provider<GetTeaUserListAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<QualityMonitorActivity> create(
      Provider<QualityMonitorContract.P> mPresenterProvider,
      Provider<GetTeaUserListAdapter> mAdapterProvider) {
    return new QualityMonitorActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(QualityMonitorActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMAdapter(QualityMonitorActivity instance,
      GetTeaUserListAdapter mAdapter) {
    // Direct assignment works because mAdapter is package-visible and this class is in the
    // activity's package.
    instance.mAdapter = mAdapter;
  }
}
