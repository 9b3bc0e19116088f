/*
 * Runs the splash screen. It injects its presenter, asks for a background image, the AI flag and
 * an automatic login, and counts down the skip button before handing control to the presenter's
 * skip. The presenter then drives the screen through the view methods here: the update dialog,
 * download progress and errors, and finally toNewPage, which stops the timer, opens the target
 * activity and finishes this one. mustUpdate is set by showVersionDialog. It decides whether a
 * failed download lets the app start or forces a retry or exit, and it is passed on when a
 * download is cancelled. On Android 8.0 and later the install-from-unknown-sources permission is
 * checked before any download.
 */
package com.eldelia.shoujiyuejuan.inspection.splash;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.BaseActivity;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.utils.GlideUtil;
import com.eldelia.shoujiyuejuan.common.utils.timer.BaseTimerTask;
import com.eldelia.shoujiyuejuan.common.utils.timer.ITimerListener;
import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.shoujiyuejuan.inspection.splash.dagger.component.DaggerSplashComponent;
import com.eldelia.shoujiyuejuan.inspection.splash.dagger.module.SplashModule;
import com.eldelia.shoujiyuejuan.utils.DialogFixUtil;
import com.eldelia.skmvp.dagger.component.AppComponent;

import es.dmoral.toasty.MyToast;

import java.text.MessageFormat;
import java.util.Timer;

/**
 * 欢迎页。
 * 检查版本号和权限
 */
public class SplashActivity extends BaseActivity<SplashContract.P> implements ITimerListener,
                                                                              SplashContract.V {

    @BindView(R.id.btn_splash_skip)
    Button btnSkip;
    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;
    @BindView(R.id.progress_text)
    TextView mProgressText;
    @BindView(R.id.ptogress_bar)
    ProgressBar mProgressBar;
    /**
     * Null whenever no countdown is running. Both stopTimer and the final tick null it, and that
     * also keeps a late tick from calling skip a second time.
     */
    private Timer mTimer;
    private boolean mustUpdate = false;//是否强制更新

    /**
     * Decremented once per one-second tick. The button shows 2, 1, then 0, and the tick that drops
     * the value to -1 ends the countdown.
     */
    private int mCount = 2; // 倒计时的时长

    @Override
    public int getContentView() {
        // requestWindowFeature must run before the content view is set, so this hook does the
        // window setup as well as returning the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // When the activity is not the task root it finishes at once, but still returns the layout
        // so the caller gets a valid id.
        if (!isTaskRoot()) {//判断该Activity是不是任务空间的源Activity，“非”也就是说是被系统重新实例化出来
            finish();
            return R.layout.activity_splash;
        }
        return R.layout.activity_splash;
    }

    @Override
    public void registerDagger(AppComponent appComponent) {
        DaggerSplashComponent.builder()
                .splashModule(new SplashModule(this))
                .build()
                .Inject(this);
    }

    @Override
    public void initBindWidget() {
        try {
            // Any exception from these setup calls lands in the catch below, which shows an error
            // toast and sends the user straight to login.
            mPresenter.requestBgImg();
            mPresenter.getIsShowAI();
            initTimer();

            // 每次进入页面将静态用户数据清空
            User.setUserInfo(null);
            // Because the static user was cleared just before this, any user info seen afterwards
            // comes from this login attempt.
            mPresenter.requestLogin();
        } catch (Exception e) {
            e.printStackTrace();
            showError("服务器设置异常，请检查配置");
            toNewPage(LoginActivity.class);
        }
    }

    @Override
    public void onTimer() {
        // Timer ticks arrive on the Timer's own thread, so the button and the count are only
        // touched on the UI thread. btnSkip is null after unbinding, so a tick that arrives after
        // the views are released does nothing.
        runOnUiThread(() -> {
            if (btnSkip != null) {
                btnSkip.setText(MessageFormat.format("跳过 {0}", mCount));
                mCount--;
                // Example: ticks at 0 s, 1 s and 2 s show 2, 1 and 0. After the third tick mCount
                // is -1, which cancels the timer and calls skip.
                if (mCount < 0) {
                    if (null != mTimer) {
                        mTimer.cancel();
                        mTimer = null;
                        // skip is reached only while mTimer is still set, so a countdown already
                        // stopped by a click or by toNewPage cannot trigger a second skip.
                        mPresenter.skip();
                    }
                }
            }
        });
    }

    private void initTimer() {
        mTimer = new Timer();
        BaseTimerTask mTask = new BaseTimerTask(this);
        // The first tick fires immediately (delay 0) and then every 1000 ms. With mCount at 2,
        // skip therefore runs about two seconds after start.
        mTimer.schedule(mTask, 0, 1000);
    }

    @OnClick(R.id.btn_splash_skip)
    public void onViewClicked() {
        // 点击后，倒计时直接跳过
        stopTimer();
        mPresenter.skip();
    }

    private void stopTimer() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 设置背景图
     *
     * @param url 图片地址
     */
    @Override
    public void setBgImg(String url) {
        GlideUtil.loadImage(url, ivWelcome);
    }

    @Override
    public void toNewPage(Class activityClass) {
        // Stopping the timer first keeps a pending tick from calling skip once navigation has
        // begun.
        stopTimer();
        Intent intent = new Intent(SplashActivity.this, activityClass);
        startActivity(intent);
        finishThis();
    }

    @Override
    public void showVersionDialog(String message, boolean mustUpdate) {
        // Stored here because downloadError and onCancelDownload behave differently for a forced
        // update.
        this.mustUpdate = mustUpdate;
        if (mustUpdate) {
            // The forced form has no cancel button, so neither of its buttons leads to startApp.
            // The optional form below adds a cancel button that starts the app.
            DialogFixUtil.fixDialog(this, new AlertDialog.Builder(this).setTitle("版本更新")
                    .setMessage(message)
                    .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 安卓8.0以上检查安装未知应用权限
                            checkIsAndroidO();
                        }
                    })
                    .show());
        } else {
            DialogFixUtil.fixDialog(this, new AlertDialog.Builder(this).setTitle("版本更新")
                    .setMessage(message)
                    .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 安卓8.0以上检查安装未知应用权限
                            checkIsAndroidO();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.startApp();
                        }
                    })
                    .show());
        }
    }

    @Override
    public void showProgress(int progress) {
        // The layout is looked up on every call and made visible, so the first progress report
        // reveals it. The text shows the raw value, e.g. 42 becomes "42%".
        findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
        mProgressBar.setProgress(progress);
        mProgressText.setText(progress + "%");
    }

    @Override
    public void cancelProgress() {
        findViewById(R.id.progress_layout).setVisibility(View.GONE);
    }

    @Override
    public void downloadError() {
        cancelProgress();
        // For an optional update the failure is ignored and the app starts. For a forced update
        // the user must either retry the download or quit the process.
        if (!mustUpdate) {
            // 跳过更新，直接开启下个页面
            mPresenter.startApp();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("下载出错")
                    .setMessage("下载出错了，是否尝试再次下载？")
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 退出应用
                            System.exit(0);
                        }
                    })
                    .setPositiveButton("重新下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mPresenter.downloadApk();
                        }
                    })
                    .show();
        }
    }


    @Override
    public void showError(String message) {
        MyToast.error(message);
    }

    @OnClick(R.id.btn_cancel)
    void onCancelDownload(View view) {
        // The presenter receives the forced-update flag so it can decide what cancelling means.
        mPresenter.cancelDownload(mustUpdate);
    }

    /**
     * Request code that links the settings screen opened in checkIsAndroidO to the result check in
     * onActivityResult.
     */
    private final int INSTALL_PACKAGES_REQUESTCODE = 10001;

    /**
     * 从设置返回：已允许则下载，否则再次询问是否升级
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            // Only the Android 8.0+ branch of checkIsAndroidO starts an activity with this code.
            // If the permission is still off, checkVersion restarts the version check instead of
            // downloading.
            if (getPackageManager().canRequestPackageInstalls()) {
                mPresenter.downloadApk();
            } else {
                mPresenter.checkVersion();
            }
        }
    }

    /**
     * 安卓8.0以上安装未知应用权限检测
     */
    private void checkIsAndroidO() {
        // Below Android 8.0 this code needs no per-app install permission, so the download starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                //下载并安装应用
                mPresenter.downloadApk();
            } else {
                //请求安装未知应用来源的权限（只能在系统设置中打开）
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())), INSTALL_PACKAGES_REQUESTCODE);
                // The toast appears as the settings screen opens, and the outcome is handled in
                // onActivityResult.
                toastInfo("请打开安装未知应用权限！");
            }
        } else {
            mPresenter.downloadApk();
        }
    }
}
