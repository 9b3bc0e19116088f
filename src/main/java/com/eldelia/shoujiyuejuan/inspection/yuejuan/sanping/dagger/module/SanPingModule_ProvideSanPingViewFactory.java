/*
 * Turns the module's stored view into a Provider. It has no upstream provider: get only asks the
 * module for the view it was built with. It throws NullPointerException with the quoted message if
 * that view is null.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SanPingModule_ProvideSanPingViewFactory implements Factory<SanPingContract.V> {
    private final SanPingModule module;

    public SanPingModule_ProvideSanPingViewFactory(SanPingModule module) {
        this.module = module;
    }

    @Override
    public SanPingContract.V get() {
        return provideSanPingView(module);
    }

    public static SanPingModule_ProvideSanPingViewFactory create(SanPingModule module) {
        return new SanPingModule_ProvideSanPingViewFactory(module);
    }

    public static SanPingContract.V provideSanPingView(SanPingModule instance) {
        return Preconditions.checkNotNull(instance.provideSanPingView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
