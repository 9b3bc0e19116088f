/*
 * Base activity for marking screens. It goes full screen, inflates the layout from getLayoutId as
 * its content, passes itself to the application's addActivity, and registers with the default
 * EventBus when hasEvent returns true. Subclasses fill the shared view fields. showGeiFenView
 * switches those fields between the score board and the score-button list using the global
 * Config.isVertical flag, which setOrientationLayout flips and applies.
 */
package com.eldelia.shoujiyuejuan.inspection.weizhengli.base;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.eldelia.basemodellibrary.Activity.BaseActivity;
import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.skmvp.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * 阅卷基类
 */
public abstract class BaseYueJuanActivity extends BaseActivity {

    protected View parentView;
    protected RecyclerView recyclerview_gft;
    protected TextView tijiao_tv;
    protected ImageView geifen_iv;
    protected View viewGeiFenBan;
    /**
     * When true, showGeiFenView leaves the submit text hidden in portrait.
     */
    protected boolean ifAutoSubmit = false;    //自动提交

    @Override
    public void initSetContentView() {
        //隐藏statusbar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        parentView= View.inflate(this,getLayoutId(),null);
        setContentView(parentView);
        ((BaseApplication)getApplicationContext()).addActivity(this);
        // A subclass that overrides hasEvent to return true must declare EventBus subscriber
        // methods, since EventBus rejects registering a class that has none.
        if(hasEvent()){
            //注册紧急情况事件
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 布局Id
     * @return
     */
    protected abstract int getLayoutId();

    //安全退出
    protected void safeExit(){

    }

    /**
     * 试卷展示、给分板切换
     */
    protected void showGeiFenView(){
        if (Config.isVertical) {
            // viewGeiFenBan and recyclerview_gft are used without null checks, so subclasses must
            // set both before this runs. tijiao_tv and geifen_iv may be left null.
            viewGeiFenBan.setVisibility(View.GONE);
            recyclerview_gft.setVisibility(View.VISIBLE);
            if (tijiao_tv != null) {
                if (!ifAutoSubmit) {
                    tijiao_tv.setVisibility(View.VISIBLE);
                }
            }
            if (geifen_iv != null) {
                geifen_iv.setVisibility(View.GONE);
            }
        } else {
            viewGeiFenBan.setVisibility(View.VISIBLE);
            recyclerview_gft.setVisibility(View.GONE);
            if (tijiao_tv != null) {
                tijiao_tv.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置屏幕方向
     */
    protected void setOrientationLayout(boolean isNeedLand) {
        //为false时切换横竖屏
        if (!isNeedLand) {
            // With isNeedLand false the orientation is toggled, so portrait becomes landscape.
            // With true the stored Config orientation is reapplied as is.
            Config.isVertical = !Config.isVertical;
        }
        Logger.i("旋转角度：" + getWindowManager().getDefaultDisplay().getRotation());
        if (Config.isVertical) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 子类若是注册了事件，返回true
     */
    protected boolean hasEvent(){
        return false;
    }

}
