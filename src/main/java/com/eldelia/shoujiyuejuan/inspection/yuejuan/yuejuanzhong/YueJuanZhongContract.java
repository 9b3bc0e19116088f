/*
 * Contract grouping the YueJuanZhong model, view, presenter and Net types; each one only extends
 * its BaseYuJuanContract counterpart and adds no members.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.BaseYuJuanContract;

/**
 * @Description:评卷中子界面的Contract类
 */
public interface YueJuanZhongContract {

    interface M extends BaseYuJuanContract.M{

    }

    interface V extends BaseYuJuanContract.V{

    }

    interface P extends BaseYuJuanContract.P{

    }

    interface Net extends BaseYuJuanContract.Net{

    }
}
