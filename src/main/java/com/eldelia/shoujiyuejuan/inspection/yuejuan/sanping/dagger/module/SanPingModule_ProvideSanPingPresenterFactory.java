/*
 * Turns the module's presenter binding into a Provider. Each get takes a SanPingPresenter from
 * presenterProvider, passes it through SanPingModule.provideSanPingPresenter and rejects null. In
 * the component presenterProvider is the unscoped presenter factory. Each direct get would
 * therefore build a new presenter; the single instance comes from the DoubleCheck wrapper around
 * this factory.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SanPingModule_ProvideSanPingPresenterFactory implements Factory<SanPingContract.P> {
    private final SanPingModule module;

    private final Provider<SanPingPresenter> presenterProvider;

    public SanPingModule_ProvideSanPingPresenterFactory(SanPingModule module, Provider<SanPingPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SanPingContract.P get() {
        return provideSanPingPresenter(module, presenterProvider.get());
    }

    public static SanPingModule_ProvideSanPingPresenterFactory create(SanPingModule module, Provider<SanPingPresenter> presenterProvider) {
        return new SanPingModule_ProvideSanPingPresenterFactory(module, presenterProvider);
    }

    /**
     * Static form lets a caller supply a ready presenter instead of pulling one from a provider.
     */
    public static SanPingContract.P provideSanPingPresenter(SanPingModule instance, SanPingPresenter presenter) {
        return Preconditions.checkNotNull(instance.provideSanPingPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
