/*
 * Builds QualityMonitorPresenter from three providers: the view, the model and the list of
 * GetTeaUserListBean.ContentBean rows. The constructor and create only keep the providers. Each
 * get call asks every provider for a value in that order and passes the values to newInstance,
 * which calls the presenter's injected constructor directly.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality;

import com.eldelia.shoujiyuejuan.inspection.exam.quality.bean.GetTeaUserListBean;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class QualityMonitorPresenter_Factory implements Factory<QualityMonitorPresenter> {
  private final Provider<QualityMonitorContract.V> mViewProvider;

  private final Provider<QualityMonitorContract.M> mModelProvider;

  /**
   * Supplies the list that the presenter clears and refills on each response; the module that
   * binds the list decides which instance this provider returns.
   */
  private final Provider<List<GetTeaUserListBean.ContentBean>> listProvider;

  public QualityMonitorPresenter_Factory(Provider<QualityMonitorContract.V> mViewProvider,
      Provider<QualityMonitorContract.M> mModelProvider,
      Provider<List<GetTeaUserListBean.ContentBean>> listProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
    this.listProvider = listProvider;
  }

  @Override
  public QualityMonitorPresenter get() {
    return newInstance(mViewProvider.get(), mModelProvider.get(), listProvider.get());
  }

  public static QualityMonitorPresenter_Factory create(
      Provider<QualityMonitorContract.V> mViewProvider,
      Provider<QualityMonitorContract.M> mModelProvider,
      Provider<List<GetTeaUserListBean.ContentBean>> listProvider) {
    return new QualityMonitorPresenter_Factory(mViewProvider, mModelProvider, listProvider);
  }

  public static QualityMonitorPresenter newInstance(QualityMonitorContract.V mView,
      QualityMonitorContract.M mModel, List<GetTeaUserListBean.ContentBean> list) {
    return new QualityMonitorPresenter(mView, mModel, list);
  }
}
