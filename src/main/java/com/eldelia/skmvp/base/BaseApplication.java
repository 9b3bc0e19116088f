/*
 * Tracks activities across the app: lifecycle callbacks record the last resumed activity and drop
 * destroyed ones, while BaseActivity adds itself through addActivity so that exit can finish them
 * all.
 */
package com.eldelia.skmvp.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    private static Activity sCurrentActivity;
    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // 记录前台页面；页面销毁后从记录中移除
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Set on every resume; it is not cleared on pause, only when that same activity is
                // destroyed.
                sCurrentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
                if (sCurrentActivity == activity) {
                    sCurrentActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** 当前在前台的页面 */
    public static Activity getCurrentActivity() {
        return sCurrentActivity;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so each activity is listed once.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /** 关闭记录的所有页面，不结束进程 */
    public void exit() {
        // finish only schedules destruction, so onActivityDestroyed runs later and does not modify
        // the list during this loop.
        for (Activity activity : mActivities) {
            activity.finish();
        }
        // Clearing here drops the references at once instead of waiting for each destroy callback.
        mActivities.clear();
    }
}
