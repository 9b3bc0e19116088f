/*
 * Supplies SanPingModel for injection through one shared, stateless factory; each get constructs a
 * new model.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping;

import dagger.internal.Factory;

public final class SanPingModel_Factory implements Factory<SanPingModel> {
    @Override
    public SanPingModel get() {
        return newInstance();
    }

    public static SanPingModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SanPingModel newInstance() {
        return new SanPingModel();
    }

    /**
     * The holder class delays creating the shared factory until create is first called, and class
     * initialization guarantees it is created only once.
     */
    private static final class InstanceHolder {
        private static final SanPingModel_Factory INSTANCE = new SanPingModel_Factory();
    }
}
