/*
 * Drives the splash screen: it fetches a festival background image, asks the server whether an
 * update exists for the installed version name, and then shows an update dialog or routes to the
 * main or login screen. If the user takes the update, downloadApk saves the APK to a fixed file
 * and hands it to the system installer, while cancelDownload either re-checks or continues
 * depending on whether the update is forced. apkUrl and downloadFile are the state shared between
 * these steps: apkUrl is only set by a successful checkVersion, and onDestroy cancels any running
 * download. requestLogin re-logs in with stored credentials and getIsShowAI sets a global flag;
 * every request is bound to the view's lifecycle.
 */
package com.eldelia.shoujiyuejuan.inspection.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.Constant;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.data.bean.FestivalImg;
import com.eldelia.shoujiyuejuan.data.bean.UserInfo;
import com.eldelia.shoujiyuejuan.data.bean.user.AicustomerFlag;
import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.shoujiyuejuan.inspection.login.LoginContract;
import com.eldelia.shoujiyuejuan.inspection.main.MainActivity;
import com.eldelia.shoujiyuejuan.inspection.splash.bean.AppUpdateBean;
import com.eldelia.skmvp.mvp.presenter.BasePresenter;
import com.eldelia.skmvp.network.RetrofitManager;
import com.eldelia.skmvp.network.download.DownloadFile;
import com.eldelia.skmvp.network.download.DownloadListener;
import com.eldelia.skmvp.network.simpleNet.SkLife;
import com.eldelia.skmvp.network.simpleNet.SkObservable;
import com.eldelia.skmvp.network.utils.StringMap;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter<SplashContract.V,SplashContract.M> implements SplashContract.P {

    /**
     * Active APK download, created by downloadApk and cancelled by onDestroy or cancelDownload;
     * null until a download starts and again after onDestroy.
     */
    private DownloadFile downloadFile;
    /**
     * Download address copied from the first entry of the version-check response; stays null until
     * checkVersion reports an update, so downloadApk depends on that call having run first.
     */
    private String apkUrl;

    @Inject
    public SplashPresenter(SplashContract.V view, SplashContract.M model) {
        super(view, model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the screen can be destroyed without a download ever starting; both
        // fields are cleared so the presenter keeps no reference to the cancelled session.
        if(downloadFile != null){
            downloadFile.cancel();
            downloadFile = null;
            apkUrl = null;
        }
    }

    @Override
    public void requestBgImg() {
        RetrofitManager.create(SplashContract.Net.class)
                .GetFestivalImg()
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(),new SkObservable<FestivalImg>() {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FestivalImg festivalImg) {
                        // Only the first image is used; an unsuccessful response, null content or
                        // an empty list leaves the background unchanged.
                        if(festivalImg.isOk() && festivalImg.getContent() != null && !festivalImg.getContent().isEmpty()){
                            mView.setBgImg(festivalImg.getContent().get(0).getPicImage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged and does not affect navigation.
                        e.printStackTrace();
                    }

                    @Override
                    public void finish() {

                    }
                }) ;
    }

    @Override
    public void skip() {
        // Only exceptions thrown synchronously while building or subscribing the request are
        // caught here, showing an error and routing to login; failures of the request itself
        // arrive in checkVersion's onError instead.
        try {
            checkVersion();
        }catch (Exception e){
            e.printStackTrace();
            mView.showError("服务器配置错误，请检查设置");
            mView.toNewPage(LoginActivity.class);
        }

    }

    @Override
    public void requestLogin() {
        // Stored credentials come from the model; when there are none, no request is made and the
        // method returns without navigating.
        StringMap userInfo = mModel.getUserInfo((Activity) mView);
        if(userInfo == null){
            return;
        }
        RetrofitManager.create(LoginContract.Net.class)
                .login(userInfo)
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(), new SkObservable<UserInfo>() {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void onSuccess(UserInfo userInfo2) {
                        // Only the first account entry is saved, together with the user and pass
                        // values that were sent; an empty list saves nothing and does not
                        // navigate.
                        if(userInfo2.isOk()){
                            List<UserInfo.ContentBean> userInfoList = userInfo2.getContent();
                            if(userInfoList == null || userInfoList.isEmpty()){
                                return;
                            }
                            UserInfo.ContentBean user = userInfoList.get(0);
                            mModel.saveUserInfo((Activity) mView,userInfo.get("user"),userInfo.get("pass") ,user);
                        }else{
                            // A rejected login shows the server's message and falls back to the
                            // login screen.
                            mView.showError(userInfo2.getMsg());
                            mView.toNewPage(LoginActivity.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showError("登录异常，请重新登录");
                        mView.toNewPage(LoginActivity.class);
                    }

                    @Override
                    public void finish() {

                    }
                }) ;
    }

    @Override
    public void startApp() {
        // Routes by whether a logged-in user is cached in User: present goes to MainActivity,
        // absent to LoginActivity.
        if(User.getUserInfo() != null ){
            mView.toNewPage(MainActivity.class);
        }else{
            mView.toNewPage(LoginActivity.class);
        }
    }

    @Override
    public void checkVersion() {
        RetrofitManager.create(SplashContract.Net.class)
                .GetAppEdition(mModel.getVersionName(mView.getContext()))
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(),new SkObservable<AppUpdateBean>() {
                    @Override
                    public void start(Disposable d) {
                        // The loading indicator shown here is dismissed in finish.
                        mView.showLoading();
                    }

                    @Override
                    public void onSuccess(AppUpdateBean appUpdateBean) {
                        if (appUpdateBean.isOk() && appUpdateBean.getContent().size() > 0) {
                            apkUrl = appUpdateBean.getContent().get(0).getApkurl();
                            // Type "1" marks a forced update; apkUrl is stored before the dialog
                            // opens, so a download started from the dialog already has its
                            // address.
                            mView.showVersionDialog(appUpdateBean.getContent().get(0).getContent(), "1".equals(appUpdateBean.getContent().get(0).getType()));
                        } else {
                            // No update, or an unsuccessful response, goes straight into the app
                            // via startApp.
                            startApp();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.toastError("网络异常，请稍后重试！");
                        // A network failure toasts and goes to login rather than main, even when a
                        // user is cached.
                        mView.toNewPage(LoginActivity.class);
                    }

                    @Override
                    public void finish() {
                        mView.cancelLoading();
                    }
                }) ;

    }

    @Override
    public void downloadApk() {
        URL url = null;
        try {
            url = new URL(apkUrl);
            // The listener maps download events onto the view: progress updates, a failure toast,
            // and on success it closes the progress and launches the installer with the saved
            // path.
            downloadFile = new DownloadFile()
                    .setListener(new DownloadListener() {
                            @Override
                            public void onProgress(int pro) {
                                mView.showProgress(pro);
                            }
                            @Override
                            public void onError(Throwable e) {
                                mView.toastError("更新文件下载失败！");
                                mView.downloadError();
                            }
                            @Override
                            public void onSuccess(String filePath) {
                                mView.cancelProgress();
                                mView.toastSuccess("下载成功，正在安装！");
                                installApk(mView.getContext(),filePath);
                            }

                         @Override
                         public void onCancel() {
                             mView.cancelProgress();
                         }
                    })
                    .build(url) ;
            // url.getFile() supplies the path and query of the address; the target is always the
            // same file name under Config.DOWNLOAD_FILE.
            downloadFile.download(url.getFile(), Config.DOWNLOAD_FILE + "/yunyue.apk");
        } catch (MalformedURLException e) {
            // A bad address only shows a toast; no download starts and downloadFile keeps its
            // previous value.
            mView.toastError("下载地址出错了！");
            e.printStackTrace();
        }
    }

    @Override
    public void cancelDownload(boolean isForceUpdate) {
        downloadFile.cancel();
        // A forced update re-runs the version check so the user is asked again instead of entering
        // the app; an optional one proceeds via startApp.
        if(isForceUpdate){
            checkVersion();
        }else{
            startApp();
        }
    }

    /**
     * 安装应用
     *
     * @param context 上下文
     * @param execPath  路径
     */
    public void installApk(Context context, String execPath) {
        // Silently does nothing without a context or a path.
        if (context == null || TextUtils.isEmpty(execPath)) {
            return;
        }
        File file = new File(execPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 file URIs cannot be handed to other apps, so the file is exposed
        // through FileProvider with a temporary read grant; the authority must match a provider
        // declared by the app or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Logger.v("7.0以上，正在安装apk...");
            Uri contentUri = FileProvider.getUriForFile(context, "com.eldelia.shoujiyuejuan.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Logger.v("7.0以下，正在安装apk...");
            // Older versions accept a plain file URI.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    @Override
    public void getIsShowAI() {
        // Uses a separate Retrofit instance with its own base URL instead of the default one.
        RetrofitManager.newRetrofit(Constant.BASE_URL_AI_FLAG)
                .create(SplashContract.Net.class)
                .getAicustomerflag()
                .as(SkLife.asSimple((LifecycleOwner) mView))
                .subscribe(getDisposable(),new SkObservable<AicustomerFlag>() {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AicustomerFlag aicustomerFlag) {
                        // The flag is set only when both success and content equal "1"; it is
                        // never reset to false here, and errors leave it untouched.
                        if("1".equals(aicustomerFlag.getSuccess()) && "1".equals(aicustomerFlag.getContent())){
                            Config.isShowAI = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void finish() {

                    }
                }) ;
    }
}
