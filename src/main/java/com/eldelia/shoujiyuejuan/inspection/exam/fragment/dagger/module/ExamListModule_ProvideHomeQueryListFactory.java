/*
 * Supplies the item list binding from the module and checks that it is non-null. get goes through
 * the stored module, and the static provideHomeQueryList goes through the module passed in.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module;

import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ExamListModule_ProvideHomeQueryListFactory
    implements Factory<List<HomeQueryBean2.ContentBean.DataBean>> {
  private final ExamListModule module;

  public ExamListModule_ProvideHomeQueryListFactory(ExamListModule module) {
    this.module = module;
  }

  @Override
  public List<HomeQueryBean2.ContentBean.DataBean> get() {
    // Each call yields a new empty ArrayList from the module. Only the DoubleCheck wrapper in the
    // component makes this one list shared by the presenter and the adapter.
    return Preconditions.checkNotNull(
        module.provideHomeQueryList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExamListModule_ProvideHomeQueryListFactory create(ExamListModule module) {
    return new ExamListModule_ProvideHomeQueryListFactory(module);
  }

  public static List<HomeQueryBean2.ContentBean.DataBean> provideHomeQueryList(
      ExamListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHomeQueryList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
