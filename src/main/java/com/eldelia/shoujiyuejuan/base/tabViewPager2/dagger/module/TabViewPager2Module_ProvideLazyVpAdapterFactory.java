/*
 * Dagger factory for the ViewPager2 adapter: it holds the module and providers for its two inputs,
 * and each get call pulls a FragmentManager and a Lifecycle from those providers before asking the
 * module for an adapter, whose null result is rejected.
 */
package com.eldelia.shoujiyuejuan.base.tabViewPager2.dagger.module;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.eldelia.shoujiyuejuan.base.tabViewPager2.adapter.ViewPager2Adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabViewPager2Module_ProvideLazyVpAdapterFactory implements Factory<ViewPager2Adapter> {
    private final TabViewPager2Module module;
    /**
     * Providers rather than values, so the manager and lifecycle are looked up only when get runs,
     * not when the factory is created.
     */
    private final Provider<FragmentManager> managerProvider;
    private final Provider<Lifecycle> lifecycleProvider;

    public TabViewPager2Module_ProvideLazyVpAdapterFactory(TabViewPager2Module module, Provider<FragmentManager> managerProvider, Provider<Lifecycle> lifecycleProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    public ViewPager2Adapter get() {
        return provideLazyVpAdapter(this.module, this.managerProvider.get(), this.lifecycleProvider.get());
    }

    public static TabViewPager2Module_ProvideLazyVpAdapterFactory create(TabViewPager2Module module, Provider<FragmentManager> managerProvider, Provider<Lifecycle> lifecycleProvider) {
        return new TabViewPager2Module_ProvideLazyVpAdapterFactory(module, managerProvider, lifecycleProvider);
    }

    public static ViewPager2Adapter provideLazyVpAdapter(TabViewPager2Module instance, FragmentManager manager, Lifecycle lifecycle) {
        // The module method returns a newly constructed adapter, so with the shown module this
        // check never fires.
        return Preconditions.checkNotNull(instance.provideLazyVpAdapter(manager, lifecycle), "Cannot return null from a non-@Nullable @Provides method");
    }
}
