package com.eldelia.shoujiyuejuan.inspection.main;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.eldelia.skmvp.mvp.model.IModel;
import com.eldelia.skmvp.mvp.presenter.IPresenter;
import com.eldelia.skmvp.mvp.view.IView;

import java.util.List;

/**
 * Links the main screen's view, presenter and model. Titles, bottom icons and fragments share one
 * index order: home, second page, exam, mine.
 */
public interface MainContract {
    interface V extends IView {
        /**
         * 显示底部选项卡
         *
         * @param titles 选项卡标题
         */
        void showBottomTab(String[] titles);

        /**
         * 添加碎片
         *
         * @param fragments 所有的碎片
         */
        void addFragment(List<Fragment> fragments);

        /**
         * 显示警告提示框
         *
         * @param isAgain 是否需要重新申请权限
         * @param msg     提示信息
         */
        void showWaringDialog(boolean isAgain, String msg);
    }

    interface P extends IPresenter {
        /**
         * 初始化MainActivity的底部的选项卡的标题和图标
         */
        void initBottomTab();

        /**
         * 初始化底部选项卡碎片
         */
        void initFragments();

        /**
         * 权限请求回调
         *
         * @param requestCode  请求码
         * @param grantResults 同意|拒绝权限值
         */
        void permissionsResult(int requestCode, int[] grantResults);

        /**
         * 动态请求权限
         */
        void requestPermission();
    }

    /**
     * getTitles and getFragments must return the same number of entries in the same order, since
     * one tab index selects from both.
     */
    interface M extends IModel {
        /**
         * 模拟所有标题
         *
         * @param context 上下文
         * @return 所有底部导航选项卡的标题
         */
        String[] getTitles(Context context);

        /**
         * 创建碎片
         *
         * @param titles 选项卡标题
         * @return 所有的碎片
         */
        List<Fragment> getFragments(String[] titles);
    }

    interface Net {

    }
}
