/*
 * Builds ConditionPresenter objects for Dagger from three providers: one for the view, one for the
 * model and one for the list of report items. get asks every provider again on each call and
 * passes the results, in that order, to the constructor; create only stores the providers.
 */
package com.eldelia.shoujiyuejuan.inspection.condition;

import com.eldelia.shoujiyuejuan.data.bean.ConditionReport;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConditionPresenter_Factory implements Factory<ConditionPresenter> {
  private final Provider<ConditionContract.V> mViewProvider;

  private final Provider<ConditionContract.M> mModelProvider;

  // Whatever list this provider returns becomes the presenter's mContentBean; if it is the same
  // list object the adapter holds, a refresh changes the adapter's rows too.
  private final Provider<List<ConditionReport.ContentBean>> mContentBeanProvider;

  public ConditionPresenter_Factory(Provider<ConditionContract.V> mViewProvider,
      Provider<ConditionContract.M> mModelProvider,
      Provider<List<ConditionReport.ContentBean>> mContentBeanProvider) {
    this.mViewProvider = mViewProvider;
    this.mModelProvider = mModelProvider;
    this.mContentBeanProvider = mContentBeanProvider;
  }

  @Override
  public ConditionPresenter get() {
    // A new presenter is built on every call; any reuse has to come from the caller or the
    // providers.
    return newInstance(mViewProvider.get(), mModelProvider.get(), mContentBeanProvider.get());
  }

  public static ConditionPresenter_Factory create(Provider<ConditionContract.V> mViewProvider,
      Provider<ConditionContract.M> mModelProvider,
      Provider<List<ConditionReport.ContentBean>> mContentBeanProvider) {
    return new ConditionPresenter_Factory(mViewProvider, mModelProvider, mContentBeanProvider);
  }

  // Builds a presenter from ready values without providers; the argument order matches the
  // constructor.
  public static ConditionPresenter newInstance(ConditionContract.V view, ConditionContract.M model,
      List<ConditionReport.ContentBean> mContentBean) {
    return new ConditionPresenter(view, model, mContentBean);
  }
}
