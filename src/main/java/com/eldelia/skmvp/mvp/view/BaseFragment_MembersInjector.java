/*
 * Sets the mPresenter field of a BaseFragment directly, so that injection code outside the class
 * can fill it.
 */
package com.eldelia.skmvp.mvp.view;

import com.eldelia.skmvp.mvp.presenter.IPresenter;

public final class BaseFragment_MembersInjector {

  public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
