/*
 * Drives MainActivity's setup and its storage permission flow. initBottomTab takes titles from the
 * model and hands them to the view; initFragments does the same with the fragment list.
 * requestPermission asks for WRITE_EXTERNAL_STORAGE with code 18. permissionsResult counts denials
 * in requestTimes to choose between a warning that leads to one more request and a final warning
 * that points to settings. The view is cast to Context and Activity, so it must be an Activity.
 */
package com.eldelia.shoujiyuejuan.inspection.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.eldelia.skmvp.mvp.presenter.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainContract.V,MainContract.M> implements MainContract.P{
    /**
     * 外部存储权限请求码
     */
    private static final int PERMISSIONS_EXTERNAL = 18;

    private String[] titles;
    /**
     * It is 1 before any denial and 2 after the first. It never goes higher, so every later denial
     * repeats the settings warning.
     */
    private int requestTimes=1;//请求权限次数

    @Inject
    public MainPresenter(MainContract.V mView, MainContract.M mModel) {
        super(mView, mModel);
    }

    //初始化底部导航栏
    @Override
    public void initBottomTab() {
        this.titles =mModel.getTitles((Context) mView);
        mView.showBottomTab(titles);
    }

    //添加碎片
    @Override
    public void initFragments() {
        List<Fragment> fragments =mModel.getFragments(titles);
        mView.addFragment(fragments);
    }

    //权限回调
    @Override
    public void permissionsResult(int requestCode, int[] grantResults) {
        //外部存储请求回调
        if (requestCode == PERMISSIONS_EXTERNAL) {
            //判断请求失败的逻辑
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                //第一次拒绝后，再次申请
                if (1 == requestTimes) {
                    // A denial is an empty result array or a first value that is not granted. The
                    // first denial shows a dialog that also asks again.
                    mView.showWaringDialog(true,"请允许权限，否则涂鸦存储与版本更新将无法正常使用");
                    requestTimes = 2;
                } else if (2 == requestTimes) {
                    //拒绝后提示去设置开启
                    mView.showWaringDialog(false,"出现版本更新失败或试卷提交失败请前往设置->应用->鑫考云阅->权限中打开相关权限");
                }
            }
        }
    }

    @Override
    public void requestPermission() {
        if (ContextCompat.checkSelfPermission((Context) mView, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mView, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions((Activity) mView, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, PERMISSIONS_EXTERNAL);
            } else
                ActivityCompat.requestPermissions((Activity) mView, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_EXTERNAL);
        }
    }
}
