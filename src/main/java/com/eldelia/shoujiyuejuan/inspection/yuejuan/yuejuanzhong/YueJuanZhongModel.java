/*
 * Model for the YueJuanZhong screen; it takes all of its behavior from BaseYuJuanModel and has an
 * injectable no-argument constructor.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.yuejuanzhong;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.BaseYuJuanModel;

import javax.inject.Inject;

/**
 * @Description:子类评卷中对应的Model类
 */
public class YueJuanZhongModel extends BaseYuJuanModel implements YueJuanZhongContract.M {

    @Inject
    public YueJuanZhongModel(){}
}
