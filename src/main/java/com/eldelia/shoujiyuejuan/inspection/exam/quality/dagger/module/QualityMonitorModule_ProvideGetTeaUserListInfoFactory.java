/*
 * Wraps QualityMonitorModule's empty-list binding as a Dagger Factory; it has no upstream
 * providers, so get just calls the static provide method with the stored module.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.quality.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.exam.quality.bean.GetTeaUserListBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class QualityMonitorModule_ProvideGetTeaUserListInfoFactory
    implements Factory<List<GetTeaUserListBean.ContentBean>> {
  private final QualityMonitorModule module;

  public QualityMonitorModule_ProvideGetTeaUserListInfoFactory(QualityMonitorModule module) {
    this.module = module;
  }

  @Override
  public List<GetTeaUserListBean.ContentBean> get() {
    return provideGetTeaUserListInfo(module);
  }

  public static QualityMonitorModule_ProvideGetTeaUserListInfoFactory create(
      QualityMonitorModule module) {
    return new QualityMonitorModule_ProvideGetTeaUserListInfoFactory(module);
  }

  public static List<GetTeaUserListBean.ContentBean> provideGetTeaUserListInfo(
      QualityMonitorModule module) {
    // The module builds a new ArrayList on each call, and a null return would throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGetTeaUserListInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
