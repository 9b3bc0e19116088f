/*
 * Sets the mPresenter field of a BaseActivity directly, so that injection code outside the class
 * can fill it.
 */
package com.eldelia.skmvp.mvp.view;

import com.eldelia.skmvp.mvp.presenter.IPresenter;

public final class BaseActivity_MembersInjector {

  public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
