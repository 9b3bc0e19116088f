/*
 * Produces the report-list binding with no dependencies of its own: get() calls
 * ConditionModule.provideConditionReportInfo, which returns a new empty list, and rejects null.
 */
package com.eldelia.shoujiyuejuan.inspection.condition.dagger.module;

import com.eldelia.shoujiyuejuan.data.bean.ConditionReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ConditionModule_ProvideConditionReportInfoFactory
    implements Factory<List<ConditionReport.ContentBean>> {
  private final ConditionModule module;

  public ConditionModule_ProvideConditionReportInfoFactory(ConditionModule module) {
    this.module = module;
  }

  @Override
  public List<ConditionReport.ContentBean> get() {
    // Without memoization each call would return a different empty list; the component wraps this
    // factory so all consumers share one.
    return provideConditionReportInfo(module);
  }

  public static ConditionModule_ProvideConditionReportInfoFactory create(
      ConditionModule module) {
    return new ConditionModule_ProvideConditionReportInfoFactory(module);
  }

  public static List<ConditionReport.ContentBean> provideConditionReportInfo(
      ConditionModule instance) {
    return Preconditions.checkNotNull(
        instance.provideConditionReportInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
