/*
 * create() always returns the one shared factory held by a lazily loaded holder class, while get()
 * and newInstance() build a new ZhongCaiModel on every call.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai;

import dagger.internal.Factory;

public final class ZhongCaiModel_Factory implements Factory<ZhongCaiModel> {
  @Override
  public ZhongCaiModel get() {
    return newInstance();
  }

  public static ZhongCaiModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZhongCaiModel newInstance() {
    return new ZhongCaiModel();
  }

  private static final class InstanceHolder {
    private static final ZhongCaiModel_Factory INSTANCE = new ZhongCaiModel_Factory();
  }
}
