/*
 * Builds the object graph for the SanPing screen and hands the activity its presenter. The Builder
 * must receive a SanPingModule before build. initialize then chains providers: the view and model
 * come from the module, the presenter factory is built on those two, and the module's presenter
 * binding wraps that factory. The view, model and presenter bindings are each wrapped in
 * DoubleCheck, so one component yields a single instance of each. Inject takes the cached
 * presenter and writes it into the activity's mPresenter field.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingPresenter;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.dagger.module.SanPingModule;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.dagger.module.SanPingModule_ProvideSanPingModelFactory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.dagger.module.SanPingModule_ProvideSanPingPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.dagger.module.SanPingModule_ProvideSanPingViewFactory;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSanPingComponent implements SanPingComponent {
    private Provider<SanPingContract.M> provideSanPingModelProvider;

    private Provider<SanPingPresenter> sanPingPresenterProvider;

    private Provider<SanPingContract.P> provideSanPingPresenterProvider;

    private Provider<SanPingContract.V> provideSanPingViewProvider;

    private DaggerSanPingComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Order matters: the view and model providers must be assigned before the presenter
        // factory is created, because create captures the current field values and would otherwise
        // capture null.
        this.provideSanPingViewProvider =
                DoubleCheck.provider(SanPingModule_ProvideSanPingViewFactory.create(builder.sanPingModule));
        this.provideSanPingModelProvider =
                DoubleCheck.provider(
                        SanPingModule_ProvideSanPingModelFactory.create(
                                builder.sanPingModule, SanPingModel_Factory.create()));
        // Unscoped: each get builds a new SanPingPresenter. Here it is only read through
        // provideSanPingPresenterProvider, whose DoubleCheck keeps the first instance.
        this.sanPingPresenterProvider =
                SanPingPresenter_Factory.create(provideSanPingViewProvider, provideSanPingModelProvider);
        this.provideSanPingPresenterProvider =
                DoubleCheck.provider(
                        SanPingModule_ProvideSanPingPresenterFactory.create(
                                builder.sanPingModule, sanPingPresenterProvider));
    }

    @Override
    public void Inject(SanPingActivity sanPingActivity) {
        injectSanPingActivity(sanPingActivity);
    }

    /**
     * Repeated Inject calls on one component give every activity the same presenter, because the
     * DoubleCheck provider caches it.
     */
    private SanPingActivity injectSanPingActivity(SanPingActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(
                instance, provideSanPingPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private SanPingModule sanPingModule;

        private Builder() {
        }

        public Builder sanPingModule(SanPingModule sanPingModule) {
            // A null module is rejected at once with NullPointerException, not later at build.
            this.sanPingModule = Preconditions.checkNotNull(sanPingModule);
            return this;
        }

        public SanPingComponent build() {
            // Throws IllegalStateException if sanPingModule was never set, since every provider
            // above reads builder.sanPingModule.
            Preconditions.checkBuilderRequirement(sanPingModule, SanPingModule.class);
            return new DaggerSanPingComponent(this);
        }
    }
}
