/*
 * Supplies SanPingPresenter instances for injection, building each one from the view and model
 * providers it was created with.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SanPingPresenter_Factory implements Factory<SanPingPresenter> {
    private final Provider<SanPingContract.V> mViewProvider;

    private final Provider<SanPingContract.M> mModelProvider;

    public SanPingPresenter_Factory(
            Provider<SanPingContract.V> mViewProvider, Provider<SanPingContract.M> mModelProvider) {
        this.mViewProvider = mViewProvider;
        this.mModelProvider = mModelProvider;
    }

    @Override
    public SanPingPresenter get() {
        // Each get calls both providers and builds a new presenter, so whether the view and model
        // are shared depends on how those providers are scoped.
        return newInstance(mViewProvider.get(), mModelProvider.get());
    }

    public static SanPingPresenter_Factory create(
            Provider<SanPingContract.V> mViewProvider, Provider<SanPingContract.M> mModelProvider) {
        return new SanPingPresenter_Factory(mViewProvider, mModelProvider);
    }

    /**
     * Static path that builds a presenter directly from a view and model, without providers.
     */
    public static SanPingPresenter newInstance(SanPingContract.V mView, SanPingContract.M mModel) {
        return new SanPingPresenter(mView, mModel);
    }
}
