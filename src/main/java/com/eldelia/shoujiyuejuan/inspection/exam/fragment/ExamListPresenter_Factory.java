/*
 * Builds ExamListPresenter instances from three providers: view, model and item list. Each get
 * asks every provider once and hands the values straight to the presenter's constructor, so
 * whether presenters share a list or a model depends on those providers. newInstance builds one
 * directly from the values it is given.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment;

import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ExamListPresenter_Factory implements Factory<ExamListPresenter> {
  private final Provider<ExamListContract.V> mViewProvider;

  private final Provider<ExamListContract.M> mModelProvider;

  private final Provider<List<HomeQueryBean2.ContentBean.DataBean>> dataBeanListProvider;

  public ExamListPresenter_Factory(Provider<ExamListContract.V> mViewProvider,
      Provider<ExamListContract.M> mModelProvider,
      Provider<List<HomeQueryBean2.ContentBean.DataBean>> dataBeanListProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
    this.dataBeanListProvider = dataBeanListProvider;
  }

  @Override
  public ExamListPresenter get() {
    // The providers are read in constructor order: view, then model, then the item list.
    return newInstance(mViewProvider.get(), mModelProvider.get(), dataBeanListProvider.get());
  }

  public static ExamListPresenter_Factory create(Provider<ExamListContract.V> mViewProvider,
      Provider<ExamListContract.M> mModelProvider,
      Provider<List<HomeQueryBean2.ContentBean.DataBean>> dataBeanListProvider) {
    return new ExamListPresenter_Factory(mViewProvider, mModelProvider, dataBeanListProvider);
  }

  public static ExamListPresenter newInstance(ExamListContract.V mView, ExamListContract.M mModel,
      List<HomeQueryBean2.ContentBean.DataBean> dataBeanList) {
    return new ExamListPresenter(mView, mModel, dataBeanList);
  }
}
