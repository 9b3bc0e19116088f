/*
 * Supplies the view, model and presenter bindings for the YueJuanZhong screen. The view is the
 * object passed to the constructor, while the model and presenter are built by Dagger and handed
 * out as their contract interfaces.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongModel;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongPresenter;
import com.eldelia.skmvp.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class YueJuanZhongModule {
  /**
   * The view is held as given and returned by provideYueJuanZhongView. A null here surfaces later
   * as a NullPointerException in the view factory's null check.
   */
  private YueJuanZhongContract.V v;

  public YueJuanZhongModule(YueJuanZhongContract.V v) {
    this.v = v;
  }

  @ActivityScope
  @Provides
  YueJuanZhongContract.V provideYueJuanZhongView() {
    return v;
  }

  @ActivityScope
  @Provides
  YueJuanZhongContract.M provideYueJuanZhongModel(YueJuanZhongModel model) {
    return model;
  }

  @ActivityScope
  @Provides
  YueJuanZhongContract.P provideYueJuanZhongPresenter(YueJuanZhongPresenter presenter) {
    return presenter;
  }
}
