/*
 * Adapts the module's model method into a Dagger Factory. get() pulls a YueJuanZhongModel from
 * modelProvider and passes it through the module's method. This class does no caching itself; the
 * component wraps it in DoubleCheck, so the model is built once per component.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.dagger.module;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongContract;
import com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong.YueJuanZhongModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class YueJuanZhongModule_ProvideYueJuanZhongModelFactory
    implements Factory<YueJuanZhongContract.M> {
  private final YueJuanZhongModule module;

  private final Provider<YueJuanZhongModel> modelProvider;

  public YueJuanZhongModule_ProvideYueJuanZhongModelFactory(
      YueJuanZhongModule module, Provider<YueJuanZhongModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public YueJuanZhongContract.M get() {
    // modelProvider.get() runs on every call, so without an outer cache each call would produce a
    // fresh model.
    return provideYueJuanZhongModel(module, modelProvider.get());
  }

  public static YueJuanZhongModule_ProvideYueJuanZhongModelFactory create(
      YueJuanZhongModule module, Provider<YueJuanZhongModel> modelProvider) {
    return new YueJuanZhongModule_ProvideYueJuanZhongModelFactory(module, modelProvider);
  }

  /**
   * Static form of the binding, used by get(). If the module method returns null, checkNotNull
   * throws a NullPointerException with the message below, so callers never receive null.
   */
  public static YueJuanZhongContract.M provideYueJuanZhongModel(
      YueJuanZhongModule instance, YueJuanZhongModel model) {
    return Preconditions.checkNotNull(
        instance.provideYueJuanZhongModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
