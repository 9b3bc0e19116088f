/*
 * Turns the module's model binding into a Provider. get pulls a SanPingModel from modelProvider
 * and passes it through SanPingModule.provideSanPingModel. A null result is rejected with
 * NullPointerException. The component wraps this factory in DoubleCheck, so there get runs at most
 * once per component.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SanPingModule_ProvideSanPingModelFactory implements Factory<SanPingContract.M> {
    private final SanPingModule module;

    private final Provider<SanPingModel> modelProvider;

    public SanPingModule_ProvideSanPingModelFactory(SanPingModule module, Provider<SanPingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SanPingContract.M get() {
        return provideSanPingModel(module, modelProvider.get());
    }

    public static SanPingModule_ProvideSanPingModelFactory create(SanPingModule module, Provider<SanPingModel> modelProvider) {
        return new SanPingModule_ProvideSanPingModelFactory(module, modelProvider);
    }

    /**
     * Static form lets a caller pass an existing model straight to the module without building a
     * factory.
     */
    public static SanPingContract.M provideSanPingModel(SanPingModule instance, SanPingModel model) {
        return Preconditions.checkNotNull(instance.provideSanPingModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
