/*
 * Status bar and full-screen setup plus toolbar helpers shared by this app's activities. The
 * window is configured in onCreate, before the superclass runs, using mIsFullScreen to choose
 * between a full-screen, keep-screen-on window and a transparent status bar with dark text.
 * setToolbar, setToolbarTitle and setToolbarHasBack work on toolbar views that the subclass layout
 * has to provide.
 */
package com.eldelia.shoujiyuejuan.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.skmvp.mvp.presenter.IPresenter;

public abstract class BaseActivity<P extends IPresenter> extends com.eldelia.skmvp.mvp.view.BaseActivity<P>{
    /**
     * Defaults to the runtime subclass's fully qualified name, so each activity logs under its own
     * tag.
     */
    protected String TAG = this.getClass().getName();
    /**
     * Read only during onCreate, so a subclass has to set it in a field initializer or constructor
     * for it to take effect.
     */
    protected boolean mIsFullScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because Window.requestFeature throws once content has been
        // added to the window.
        initStatusBar();
        super.onCreate(savedInstanceState);

    }

    private void initStatusBar() {
        Window window = getWindow();
        if (mIsFullScreen) {
            //全屏模式
            //去掉标题栏
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //保持屏幕常亮
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            //API 23及以上可以更改状态栏的文字的颜色
            if (Build.VERSION.SDK_INT >= 23) {
                // In the non-full-screen path nothing changes below API 23; from 23 on, the layout
                // extends under a transparent status bar with dark icons.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //布局延伸到状态栏下面，状态栏文字为深色
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                // 添加Flag把状态栏设为可绘制模式
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // 取消状态栏半透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // 设置状态栏为透明
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    private void setScreen() {
        //API 21及以上，改变状态栏的背景颜色
        if (Build.VERSION.SDK_INT >= 21) {
            //布局延伸到状态栏下面
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //改变状态栏的颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        //API 23及以上可以更改状态栏的文字的颜色
        if (Build.VERSION.SDK_INT >= 23) {
            //状态栏文字为深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The back button is shown first, then the title is set; both need toolbar_back and
     * toolbar_title in the current layout.
     */
    protected void setToolbar(String title,boolean hasBack){
        if (hasBack){
            setToolbarHasBack();
        }
        setToolbarTitle(title);
    }

    protected void setToolbarTitle(String title) {
        ((TextView)findViewById(R.id.toolbar_title)).setText(title);
    }

    protected void setToolbarHasBack() {
        findViewById(R.id.toolbar_back).setVisibility(View.VISIBLE);
        // A click hands off to finishThis from the base activity.
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finishThis());
    }


}
