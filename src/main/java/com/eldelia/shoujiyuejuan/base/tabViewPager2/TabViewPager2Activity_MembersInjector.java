/*
 * Dagger members injector that fills a TabViewPager2Activity's presenter and adapter fields from
 * two providers. injectMembers sets the presenter through the base activity's injector first and
 * the adapter second. Each call asks each provider afresh, so whether instances are shared depends
 * on how the providers are scoped.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2;

import com.eldelia.shoujiyuejuan.base.tabViewPager2.adapter.ViewPager2Adapter;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabViewPager2Activity_MembersInjector<P extends ITabViewPager2Presenter> implements MembersInjector<TabViewPager2Activity<P>> {
  private final Provider<P> mPresenterProvider;

  private final Provider<ViewPager2Adapter> mAdapterProvider;

  public TabViewPager2Activity_MembersInjector(Provider<P> mPresenterProvider,
      Provider<ViewPager2Adapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory that generated components call, equivalent to the constructor.
   */
  public static <P extends ITabViewPager2Presenter> MembersInjector<TabViewPager2Activity<P>> create(
      Provider<P> mPresenterProvider, Provider<ViewPager2Adapter> mAdapterProvider) {
    return new TabViewPager2Activity_MembersInjector<P>(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(TabViewPager2Activity<P> instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class shares the
   * activity's package.
   */
  public static <P extends ITabViewPager2Presenter> void injectMAdapter(
      TabViewPager2Activity<P> instance, ViewPager2Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
