/*
 * Presenter contract; BaseActivity calls onDestroy when the activity is destroyed.
 */
package com.eldelia.skmvp.mvp.presenter;

public interface IPresenter {

    /** 页面销毁时调用 */
    default void onDestroy() {
    }
}
