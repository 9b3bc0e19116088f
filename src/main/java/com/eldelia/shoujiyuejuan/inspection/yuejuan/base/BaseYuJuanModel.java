/*
 * Injectable model that reuses YueJuanModel unchanged under this contract.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.base;

import javax.inject.Inject;

public class BaseYuJuanModel extends YueJuanModel implements BaseYuJuanContract.M {

    @Inject
    public BaseYuJuanModel() {
    }

}
