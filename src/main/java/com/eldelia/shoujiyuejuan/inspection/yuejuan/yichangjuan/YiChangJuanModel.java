/*
 * Model for this screen that inherits all behaviour from YueJuanModel and can be built by Dagger.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.YueJuanModel;

import javax.inject.Inject;

public class YiChangJuanModel extends YueJuanModel implements YiChangJuanContract.M{

    @Inject
    public YiChangJuanModel() {
    }

}
