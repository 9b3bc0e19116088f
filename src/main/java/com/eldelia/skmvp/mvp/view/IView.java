/*
 * Operations a view offers: its context, a loading indicator, info, error and success toasts, and
 * starting another activity with extras.
 */
package com.eldelia.skmvp.mvp.view;

import android.content.Context;
import android.os.Bundle;

public interface IView {

    Context getContext();

    void showLoading();

    void cancelLoading();

    void toastInfo(String msg);

    void toastError(String msg);

    void toastSuccess(String msg);

    void startUseIntent(Class<?> cls, Bundle bundle);
}
