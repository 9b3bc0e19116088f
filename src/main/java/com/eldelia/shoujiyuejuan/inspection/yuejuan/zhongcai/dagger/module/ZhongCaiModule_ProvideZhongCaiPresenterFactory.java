/*
 * Produces the ZhongCai presenter contract by taking a ZhongCaiPresenter from the given provider
 * and handing it to the module's provideZhongCaiPresenter method. Each get() asks the provider
 * again, so a new presenter can come back every time unless a scoped wrapper caches this factory,
 * as the component does. A null result from the module raises NullPointerException with the fixed
 * message.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZhongCaiModule_ProvideZhongCaiPresenterFactory implements Factory<ZhongCaiContract.P> {
    private final ZhongCaiModule module;

    private final Provider<ZhongCaiPresenter> presenterProvider;

    public ZhongCaiModule_ProvideZhongCaiPresenterFactory(ZhongCaiModule module, Provider<ZhongCaiPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ZhongCaiContract.P get() {
        return provideZhongCaiPresenter(module, presenterProvider.get());
    }

    public static ZhongCaiModule_ProvideZhongCaiPresenterFactory create(ZhongCaiModule module, Provider<ZhongCaiPresenter> presenterProvider) {
        return new ZhongCaiModule_ProvideZhongCaiPresenterFactory(module, presenterProvider);
    }

    /**
     * The static form applies the same non-null check to a presenter the caller supplies.
     */
    public static ZhongCaiContract.P provideZhongCaiPresenter(ZhongCaiModule instance, ZhongCaiPresenter presenter) {
        return Preconditions.checkNotNull(instance.provideZhongCaiPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

}
