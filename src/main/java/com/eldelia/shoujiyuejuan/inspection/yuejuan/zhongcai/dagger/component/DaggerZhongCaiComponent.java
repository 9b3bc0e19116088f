/*
 * Builds the ZhongCai screen's object graph and hands its presenter to a ZhongCaiActivity. A
 * caller goes through builder().zhongCaiModule(...).build(), and then calls Inject on the
 * component it gets back. initialize turns the module into a chain of providers: the view and
 * model providers are built first because the presenter factory takes both of them. View, model
 * and presenter are each wrapped in DoubleCheck, so one component instance yields at most one of
 * each, however often they are requested.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.dagger.component;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiActivity;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiModel_Factory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiPresenter;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiPresenter_Factory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.dagger.module.ZhongCaiModule;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.dagger.module.ZhongCaiModule_ProvideZhongCaiModelFactory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.dagger.module.ZhongCaiModule_ProvideZhongCaiPresenterFactory;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.dagger.module.ZhongCaiModule_ProvideZhongCaiViewFactory;
import com.eldelia.skmvp.mvp.view.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerZhongCaiComponent implements ZhongCaiComponent {

    private Provider<ZhongCaiContract.V> provideZhongCaiViewProvider;

    private Provider<ZhongCaiContract.M> provideZhongCaiModelProvider;

    private Provider<ZhongCaiPresenter> zhongCaiPresenterProvider;
    private Provider<ZhongCaiContract.P> provideZhongCaiPresenterProvider;


    private DaggerZhongCaiComponent(ZhongCaiModule zhongCaiModule) {
        initialize(zhongCaiModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final ZhongCaiModule zhongCaiModule) {
        // DoubleCheck caches the first value it gets, so every later get() on this component
        // returns the same view.
        this.provideZhongCaiViewProvider = DoubleCheck.provider(ZhongCaiModule_ProvideZhongCaiViewFactory.create(zhongCaiModule));

        this.provideZhongCaiModelProvider = DoubleCheck.provider(ZhongCaiModule_ProvideZhongCaiModelFactory.create(zhongCaiModule, ZhongCaiModel_Factory.create()));

        // This presenter factory is not cached by itself; wrapping it in the scoped module
        // provider below is what keeps the presenter to one per component.
        this.zhongCaiPresenterProvider = ZhongCaiPresenter_Factory.create(provideZhongCaiViewProvider, provideZhongCaiModelProvider);
        this.provideZhongCaiPresenterProvider = DoubleCheck.provider(ZhongCaiModule_ProvideZhongCaiPresenterFactory.create(zhongCaiModule, zhongCaiPresenterProvider));
    }

    @Override
    public void Inject(ZhongCaiActivity activity) {
        injectZhongCaiActivity(activity);
    }

    private ZhongCaiActivity injectZhongCaiActivity(ZhongCaiActivity instance) {
        // The activity's mPresenter field receives the scoped contract presenter, so repeated
        // Inject calls on one component share that presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, provideZhongCaiPresenterProvider.get());
        return instance;
    }


    public static final class Builder {
        private ZhongCaiModule zhongCaiModule;

        private Builder() {
        }

        public ZhongCaiComponent build() {
            // This throws IllegalStateException when zhongCaiModule(...) was never called, so no
            // component exists without a module.
            Preconditions.checkBuilderRequirement(zhongCaiModule, ZhongCaiModule.class);
            return new DaggerZhongCaiComponent(zhongCaiModule);
        }

        public Builder zhongCaiModule(ZhongCaiModule zhongCaiModule) {
            // A null module is rejected here with NullPointerException, before build() is reached.
            this.zhongCaiModule = Preconditions.checkNotNull(zhongCaiModule);
            return this;
        }
    }
}
