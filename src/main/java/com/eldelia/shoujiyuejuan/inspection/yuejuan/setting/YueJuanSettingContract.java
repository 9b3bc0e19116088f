/*
 * Groups the roles of the marking settings screen: the view shows the stored switches, the
 * quick-score button strip and the score step, and receives the saved Bundle; the presenter builds
 * and toggles the strip and saves the picks and the orientation; the model and Net add nothing of
 * their own.
 */
package com.eldelia.shoujiyuejuan.inspection.yuejuan.setting;

import android.os.Bundle;

import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.mvp.presenter.IPresenter;
import com.eldelia.skmvp.mvp.view.IView;
import com.eldelia.skmvp.network.utils.StringMap;

import java.util.List;

public interface YueJuanSettingContract {

    interface Net{

    }

    interface M extends IModel {

    }

    interface V extends IView {
        /** 初始化设置参数 **/
        void setViewsStatus(boolean isAutoSubmit, int clickModePosition, boolean is_gongji,boolean is_leiJia,boolean isVertical,boolean is_clickScoreMode);

        /**
         * Receives the Bundle that saveConfig builds, holding the picked labels, the unpicked
         * labels and the step.
         */
        void setBundleParams(Bundle bundleParams);
        /** 展示常用分值栏 **/
        void showOftenScoreStrip(List<StringMap> oftenDataList);
        /** 设置偏移分值 **/
        void showOffsetScore(float offsetScore);

    }

    interface P extends IPresenter {
        /** 监听参数发送参数 **/
        void registEvent();
        /** 初始化数据 **/
        void initSetData(Bundle bundle);
        /*** 更新常用分值栏数据*/
        void updateOftenDataList(float offset);
        /** 保存配置 **/
        void saveConfig();
        /** 设置控件的状态 **/
        void setOftenItem(int position);
        /**获取列表 **/
        List<StringMap> getOftenList();
        /** 保存横竖版 **/
        void saveOrientation(int orientation);
    }
}
