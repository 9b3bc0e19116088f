/*
 * Model with no members of its own; its behaviour comes from YueJuanModel.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai;

import com.eldelia.shoujiyuejuan.inspection.yuejuan.base.YueJuanModel;

import javax.inject.Inject;

/**
 * 包名 com.eldelia.shoujiyuejuan.inspection.yuejuan.zhongcai
 * 描述 仲裁页面model
 */
public class ZhongCaiModel extends YueJuanModel implements ZhongCaiContract.M {
    @Inject
    public ZhongCaiModel() {
    }
}
