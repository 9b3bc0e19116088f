/*
 * Supplies the ZhongCai view, model and presenter contracts. The view is the instance given to the
 * constructor, while the model and presenter are injected concrete classes returned as their
 * contract types. All three bindings are activity-scoped, so each component keeps a single
 * instance of each.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiModel;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai.ZhongCaiPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ZhongCaiModule {
    /**
     * This field is returned as-is; if it is null, the view factory throws NullPointerException
     * the first time the view is requested.
     */
    private ZhongCaiContract.V v;

    public ZhongCaiModule(ZhongCaiContract.V v) {
        this.v = v;
    }

    @ActivityScope
    @Provides
    ZhongCaiContract.V provideZhongCaiView() {
        return v;
    }

    @ActivityScope
    @Provides
    ZhongCaiContract.M provideZhongCaiModel(ZhongCaiModel zhongCaiModel) {
        return zhongCaiModel;
    }

    @ActivityScope
    @Provides
    ZhongCaiContract.P provideZhongCaiPresenter(ZhongCaiPresenter zhongCaiPresenter) {
        return zhongCaiPresenter;
    }
}
