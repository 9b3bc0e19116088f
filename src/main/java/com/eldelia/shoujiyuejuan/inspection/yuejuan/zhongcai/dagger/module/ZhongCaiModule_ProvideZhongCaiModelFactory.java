/*
 * Produces the ZhongCai model contract by taking a ZhongCaiModel from the given provider and
 * passing it through the module's provideZhongCaiModel method. get() repeats this on every call;
 * any caching comes from the DoubleCheck wrapper the component places around this factory. A null
 * result from the module fails with NullPointerException carrying the fixed message.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZhongCaiModule_ProvideZhongCaiModelFactory implements Factory<ZhongCaiContract.M> {
    private final ZhongCaiModule module;

    private final Provider<ZhongCaiModel> modelProvider;

    public ZhongCaiModule_ProvideZhongCaiModelFactory(ZhongCaiModule module, Provider<ZhongCaiModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ZhongCaiContract.M get() {
        return provideZhongCaiModel(module, modelProvider.get());
    }

    public static ZhongCaiModule_ProvideZhongCaiModelFactory create(ZhongCaiModule module, Provider<ZhongCaiModel> modelProvider) {
        return new ZhongCaiModule_ProvideZhongCaiModelFactory(module, modelProvider);
    }

    /**
     * The static form lets callers that already hold a model reuse the null check without building
     * a factory.
     */
    public static ZhongCaiContract.M provideZhongCaiModel(ZhongCaiModule instance, ZhongCaiModel model) {
        return Preconditions.checkNotNull(instance.provideZhongCaiModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

}
