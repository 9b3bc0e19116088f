/*
 * Turns the module's stored view into a Factory: every get() calls provideZhongCaiView on the same
 * module and returns that instance. A null view is rejected with NullPointerException and the
 * fixed message.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZhongCaiModule_ProvideZhongCaiViewFactory implements Factory<ZhongCaiContract.V> {
    private final ZhongCaiModule module;

    public ZhongCaiModule_ProvideZhongCaiViewFactory(ZhongCaiModule module) {
        this.module = module;
    }

    @Override
    public ZhongCaiContract.V get() {
        return provideZhongCaiView(module);
    }

    public static ZhongCaiModule_ProvideZhongCaiViewFactory create(ZhongCaiModule module) {
        return new ZhongCaiModule_ProvideZhongCaiViewFactory(module);
    }

    public static ZhongCaiContract.V provideZhongCaiView(ZhongCaiModule instance) {
        return Preconditions.checkNotNull(instance.provideZhongCaiView(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
