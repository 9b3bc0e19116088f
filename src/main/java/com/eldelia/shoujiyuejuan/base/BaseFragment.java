package com.eldelia.shoujiyuejuan.base;

import com.eldelia.skmvp.mvp.presenter.IPresenter;

/**
 * The app's base fragment, a thin subclass of the skmvp one (as BaseActivity is of the skmvp
 * activity).
 */
public abstract class BaseFragment<P extends IPresenter> extends com.eldelia.skmvp.mvp.view.BaseFragment<P> {
}
