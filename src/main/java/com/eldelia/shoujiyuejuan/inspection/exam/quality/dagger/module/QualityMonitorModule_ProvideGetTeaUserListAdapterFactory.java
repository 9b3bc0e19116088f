/*
 * Wraps QualityMonitorModule's adapter binding as a Dagger Factory. get pulls the user list from
 * its provider and hands it to the static provide method, which calls the module and rejects a
 * null result. The constructor and create only store the module and the provider.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.quality.adapter.GetTeaUserListAdapter;
import com.eldelia.shoujiyuejuan.inspection.exam.quality.bean.GetTeaUserListBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class QualityMonitorModule_ProvideGetTeaUserListAdapterFactory
    implements Factory<GetTeaUserListAdapter> {
  private final QualityMonitorModule module;

  private final Provider<List<GetTeaUserListBean.ContentBean>> userListBeanContentBeanProvider;

  public QualityMonitorModule_ProvideGetTeaUserListAdapterFactory(
      QualityMonitorModule module,
      Provider<List<GetTeaUserListBean.ContentBean>> userListBeanContentBeanProvider) {
    this.module = module;
    this.userListBeanContentBeanProvider = userListBeanContentBeanProvider;
  }

  @Override
  public GetTeaUserListAdapter get() {
    // The list provider is asked again on every call, so whether callers share one list depends on
    // how that provider is scoped.
    return provideGetTeaUserListAdapter(module, userListBeanContentBeanProvider.get());
  }

  public static QualityMonitorModule_ProvideGetTeaUserListAdapterFactory create(
      QualityMonitorModule module,
      Provider<List<GetTeaUserListBean.ContentBean>> userListBeanContentBeanProvider) {
    return new QualityMonitorModule_ProvideGetTeaUserListAdapterFactory(module, userListBeanContentBeanProvider);
  }

  public static GetTeaUserListAdapter provideGetTeaUserListAdapter(
      QualityMonitorModule module,
      List<GetTeaUserListBean.ContentBean> userList) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(module.provideGetTeaUserListAdapter(userList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
