/*
 * Empty model whose injectable no-argument constructor lets Dagger build it.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting;

import javax.inject.Inject;

public class YueJuanSettingModel implements YueJuanSettingContract.M {

    @Inject
    public YueJuanSettingModel() {

    }
}
