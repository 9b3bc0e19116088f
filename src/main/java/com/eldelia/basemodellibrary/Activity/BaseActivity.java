/*
 * Abstract activity that runs four setup hooks in a fixed order when created. It also offers a
 * short toast helper and one loading dialog, built on first use, that is dismissed before the
 * activity is destroyed.
 */
package com.eldelia.basemodellibrary.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hooks run in this order on every creation, so the layout is already set when widget
        // lookup, listeners and data loading run.
        initSetContentView();
        initBindWidget();
        initSetListener();
        initSetData();
    }

    /** 设置布局 */
    public abstract void initSetContentView();

    /** 查找控件 */
    public abstract void initBindWidget();

    /** 设置监听 */
    public abstract void initSetListener();

    /** 加载数据 */
    public abstract void initSetData();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        // The dialog is created once and reused; touching outside it does not close it.
        if (mProgress == null) {
            mProgress = new ProgressDialog(this);
            mProgress.setMessage("加载中...");
            mProgress.setCanceledOnTouchOutside(false);
        }
        // Nothing is shown while the activity is finishing, and a call while the dialog is already
        // visible does nothing.
        if (!mProgress.isShowing() && !isFinishing()) {
            mProgress.show();
        }
    }

    public void hideProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
