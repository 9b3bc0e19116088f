/*
 * Handles uncaught exceptions process-wide: it logs the exception, shows its text in a toast on
 * the current activity, and schedules SplashActivity through AlarmManager before ending the
 * process with System.exit, so the app restarts from the splash screen. exception() renders a
 * Throwable's full stack trace as a string.
 */
package com.eldelia.shoujiyuejuan.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.eldelia.shoujiyuejuan.common.YunYueApplication;
import com.eldelia.shoujiyuejuan.common.utils.ToastUtil;
import com.eldelia.shoujiyuejuan.inspection.splash.SplashActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class UnCeHandler implements Thread.UncaughtExceptionHandler {
    public static final String UNCAUGHT_KEY = "uncaughtException";

    private final Thread.UncaughtExceptionHandler mDefaultHandler;
    private final Context mContext;

    public UnCeHandler(Context context) {
        // Captures whichever default handler is installed at construction time.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        mContext = context;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.e(String.valueOf(ex));
        ToastUtil.showToast(YunYueApplication.getCurrentActivity(), ex.toString());

        Intent intent = new Intent(mContext.getApplicationContext(), SplashActivity.class);
        PendingIntent restartIntent = PendingIntent.getActivity(
                mContext.getApplicationContext(), 0, intent,
                Intent.FLAG_ACTIVITY_NEW_TASK);
        AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // The alarm time is now, so the restart fires as soon as the process has exited; the
        // application context is used so no activity is held.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis(), restartIntent);

        System.exit(0);
    }

    /**
     * Returns null for null input; otherwise the printed stack trace, using the platform default
     * charset.
     */
    public static String exception(Throwable throwable) throws IOException {
        if (throwable == null) return null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            throwable.printStackTrace(new PrintStream(stream));
        } finally {
            stream.close();
        }
        return stream.toString();
    }


    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        return true;
    }
}
