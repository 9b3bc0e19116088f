/*
 * Supplies the SanPing screen's view, model and presenter as their contract interfaces. The view
 * is the instance passed to the constructor, while the model and presenter arrive as parameters
 * built by the graph. @ActivityScope gives one instance of each per component.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingModel;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.sanping.SanPingPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SanPingModule {
    private SanPingContract.V v;

    /**
     * If v is null, the view factory's checkNotNull throws NullPointerException the first time the
     * view is requested.
     */
    public SanPingModule(SanPingContract.V v) {
        this.v = v;
    }

    @ActivityScope
    @Provides
    SanPingContract.V provideSanPingView() {
        return v;
    }

    @ActivityScope
    @Provides
    SanPingContract.M provideSanPingModel(SanPingModel model){
        return model;
    }

    @ActivityScope
    @Provides
    SanPingContract.P provideSanPingPresenter(SanPingPresenter presenter){
        return presenter;
    }

}
