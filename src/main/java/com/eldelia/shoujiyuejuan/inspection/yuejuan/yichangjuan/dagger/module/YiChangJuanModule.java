/*
 * Dagger module that supplies the YiChangJuan screen's view, model and presenter under their
 * contract types. The view is the object passed to the constructor, while the model and presenter
 * come in already built by Dagger and are returned unchanged. All three bindings carry
 * @ActivityScope, so a component with that scope reuses one instance of each.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanModel;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan.YiChangJuanPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * @Description:异常卷的Module类，Activity中传入
 */
@Module
public class YiChangJuanModule {

    private YiChangJuanContract.V v;

    public YiChangJuanModule(YiChangJuanContract.V v) {
        this.v = v;
    }

    @ActivityScope
    @Provides
    YiChangJuanContract.V provideYiChangJuanView() {
        return v;
    }

    @ActivityScope
    @Provides
    YiChangJuanContract.M provideYiChangJuanModel(YiChangJuanModel model){
        return model;
    }

    @ActivityScope
    @Provides
    YiChangJuanContract.P provideYiChangJuanPresenter(YiChangJuanPresenter presenter){
        return presenter;
    }
}
