/*
 * Factory that builds a new FeedbackModel on every get call. create always returns the one shared
 * factory, held in a holder class that is loaded on first use.
 */
package com.eldelia.shoujiyuejuan.inspection.mine.feedback;

import dagger.internal.Factory;

public final class FeedbackModel_Factory implements Factory<FeedbackModel> {
  @Override
  public FeedbackModel get() {
    return newInstance();
  }

  public static FeedbackModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackModel newInstance() {
    return new FeedbackModel();
  }

  private static final class InstanceHolder {
    private static final FeedbackModel_Factory INSTANCE = new FeedbackModel_Factory();
  }
}
