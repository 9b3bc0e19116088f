/*
 * Contract for this screen: view, model, presenter and Net types that add nothing to the base
 * YueJuanContract ones.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yichangjuan;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.YueJuanContract;

public interface YiChangJuanContract {

    interface V extends YueJuanContract.V{

    }
    interface M extends YueJuanContract.M{

    }
    interface P extends YueJuanContract.P{

    }
    interface Net extends YueJuanContract.Net{

    }

}
