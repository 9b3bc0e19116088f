/*
 * Builds a HomeItemAdapter over the item list from the given provider, through the module's
 * binding method, and rejects a null result with a NullPointerException. get pulls the list from
 * the provider on each call, while the static provideHomeItemAdapter takes a list already in hand.
 */
package com.eldelia.shoujiyuejuan.inspection.exam.fragment.dagger.module;

import com.eldelia.shoujiyuejuan.data.bean.HomeQueryBean2;
import com.eldelia.shoujiyuejuan.inspection.home.adapter.HomeItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ExamListModule_ProvideHomeItemAdapterFactory
    implements Factory<HomeItemAdapter> {
  private final ExamListModule module;

  private final Provider<List<HomeQueryBean2.ContentBean.DataBean>> listProvider;

  public ExamListModule_ProvideHomeItemAdapterFactory(
      ExamListModule module, Provider<List<HomeQueryBean2.ContentBean.DataBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public HomeItemAdapter get() {
    // Each call makes a new adapter. Within the component the list provider is cached, so every
    // such adapter would wrap the one shared list.
    return Preconditions.checkNotNull(
        module.provideHomeItemAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExamListModule_ProvideHomeItemAdapterFactory create(
      ExamListModule module, Provider<List<HomeQueryBean2.ContentBean.DataBean>> listProvider) {
    return new ExamListModule_ProvideHomeItemAdapterFactory(module, listProvider);
  }

  public static HomeItemAdapter provideHomeItemAdapter(
      ExamListModule instance, List<HomeQueryBean2.ContentBean.DataBean> list) {
    return Preconditions.checkNotNull(
        instance.provideHomeItemAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
