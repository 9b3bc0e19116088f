/*
 * Dagger factory for SubTeaTaskPresenter. It holds a provider for the view, the model and the row
 * list, reads all three on each get() call and passes them to the presenter's constructor.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment;

import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.fragment.bean.MarkingDataBean;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class SubTeaTaskPresenter_Factory implements Factory<SubTeaTaskPresenter> {
  private final Provider<SubTeaTaskContract.V> mViewProvider;

  private final Provider<SubTeaTaskContract.M> mModelProvider;

  private final Provider<List<MarkingDataBean>> mListProvider;

  public SubTeaTaskPresenter_Factory(
      Provider<SubTeaTaskContract.V> mViewProvider,
      Provider<SubTeaTaskContract.M> mModelProvider,
      Provider<List<MarkingDataBean>> mListProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
    this.mListProvider = mListProvider;
  }

  /**
   * Every call builds a new presenter and keeps no cached instance.
   */
  @Override
  public SubTeaTaskPresenter get() {
    return newInstance(
        mViewProvider.get(), mModelProvider.get(), mListProvider.get());
  }

  public static SubTeaTaskPresenter_Factory create(
      Provider<SubTeaTaskContract.V> mViewProvider,
      Provider<SubTeaTaskContract.M> mModelProvider,
      Provider<List<MarkingDataBean>> mListProvider) {
    return new SubTeaTaskPresenter_Factory(mViewProvider, mModelProvider, mListProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold the three dependencies instead
   * of providers.
   */
  public static SubTeaTaskPresenter newInstance(
      SubTeaTaskContract.V view, SubTeaTaskContract.M model, List<MarkingDataBean> mList) {
    return new SubTeaTaskPresenter(view, model, mList);
  }
}
