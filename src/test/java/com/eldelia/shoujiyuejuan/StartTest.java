/*
 * Covers the app's start-up path. Tests watch started intents and dialogs through Robolectric
 * shadows. Paths checked: the splash's countdown and picture, a saved login signing in again or
 * being refused, and the update dialog in optional and forced forms. The forced form also covers
 * the install-permission round trip and the download to the install intent. The last two tests
 * check the forced logout when the account signs in elsewhere and the crash handler's restart
 * alarm. started and versionDialog wait for a given intent action, or for a showing 版本更新 dialog
 * other than one already seen, because a forced update shows the dialog again. AlarmThenStop
 * shadows AlarmManager so the crash handler halts right after setting its alarm.
 */
package com.eldelia.shoujiyuejuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.Constant;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.shoujiyuejuan.inspection.main.MainActivity;
import com.eldelia.shoujiyuejuan.inspection.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

/** The app's start: splash, auto-login, the update, the forced logout, the crash handler. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness {

    /** The number on the skip button: "跳过 2", "跳过 1", "跳过 0". */
    private static int secondsLeft(SplashActivity splash) {
        // "跳过 " is three characters, so "跳过 2" parses to 2.
        return Integer.parseInt(((Button) splash.findViewById(R.id.btn_splash_skip)).getText().toString().substring(3));
    }

    @Test
    public void splashShowsPictureCountsDownAndGoesToLogin() {
        SplashActivity splash = splash();
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(secondsLeft(splash) <= 0); // without a tap the countdown runs out first
        ImageView picture = splash.findViewById(R.id.iv_welcome);
        // The layout's picture is replaced by the server's holiday picture.
        waitFor(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.mipmap.bg_login_img);
    }

    @Test
    public void savedLoginSignsInAgainAndSkipGoesToMain() {
        login("t001", "123456");
        assertNotEquals("t001", SPUtils.getString(app, Constant.SP_USERNAME, "")); // stored encrypted
        String token = User.getUserInfo().getToken();
        SplashActivity splash = splash();
        // A changed token shows that the splash signed in again with the saved credentials instead
        // of keeping the old session.
        waitFor(() -> User.getUserInfo() != null && !token.equals(User.getUserInfo().getToken())); // signed in anew
        assertEquals("t001", User.getUserInfo().getUserCode());
        click(splash, R.id.btn_splash_skip);
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(secondsLeft(splash) > 0); // the tap, not the countdown's end
        noSecondScreen(splash);
    }

    @Test
    public void refusedSavedLoginGoesToLoginOnce() {
        login("t001", "123456");
        // Entry 1 of users gets a new password, so the saved credentials are refused.
        reseed(data -> data.getAsJsonArray("users").get(1).getAsJsonObject().addProperty("password", "654321"));
        SplashActivity splash = splash();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals("密码错误", lastToast());
        assertTrue(secondsLeft(splash) > 0); // the refusal, not the countdown's end
        noSecondScreen(splash);
    }

    /** The splash has left: its countdown stopped and opens no second screen. */
    private static void noSecondScreen(SplashActivity splash) {
        // Waits three seconds of wall-clock time, longer than a countdown from 2, then drains
        // every intent the splash started since; each must name no component, so no second screen
        // of the app was opened.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        for (Intent again; (again = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNull(again.getComponent());
        }
    }

    /** The server's data offers version 9.9 (newer than the app's 1.0), type "1" forced. */
    private void offerUpdate(String type) {
        // a new process starts without the last test's FileProvider roots (its files folder changes)
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        reseed(data -> {
            data.addProperty("appEdition", "9.9");
            data.getAsJsonObject("update").addProperty("type", type);
        });
    }

    /** Waits for the activity to start an intent with the action (no screen of the app). */
    private static Intent started(Activity activity, String action) {
        // A one-element array, because the lambda can only store into an effectively final holder.
        Intent[] next = new Intent[1];
        // Intents are drained in order, so any with another action are consumed and passed over.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && action.equals(next[0].getAction()));
        return next[0];
    }

    private static AlertDialog versionDialog(AlertDialog not) {
        AlertDialog[] d = new AlertDialog[1];
        // not excludes a dialog already seen, so a forced update's second showing is told apart
        // from the first; String.valueOf copes with a null title.
        waitFor(() -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != not && d[0] != null
                && d[0].isShowing() && "版本更新".equals(String.valueOf(shadowOf(d[0]).getTitle())));
        return d[0];
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling runs the work the click posted before the test reads its effects.
        idle();
    }

    @Test
    public void optionalUpdateCanBeDeclined() {
        offerUpdate("0");
        SplashActivity splash = splash();
        AlertDialog dialog = versionDialog(null);
        assertEquals("新版本：修复若干问题", shadowOf(dialog).getMessage().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE); // 取消
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void forcedUpdateDownloadsAndInstalls() throws Exception {
        offerUpdate("1");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        SplashActivity splash = splash();
        AlertDialog dialog = versionDialog(null);
        // The forced form hides 取消, leaving upgrading as the only way past the dialog.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        press(dialog, DialogInterface.BUTTON_POSITIVE); // 升级, without the install permission
        assertEquals("请打开安装未知应用权限！", lastToast());
        Intent settings = started(splash, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES); // the system's page for it
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Coming back with the permission still refused shows the dialog again.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null); // back, not allowed
        // This second 升级 opens the settings page once more.
        press(versionDialog(dialog), DialogInterface.BUTTON_POSITIVE); // asked again

        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true); // the user allowed it
        // This is the page the second 升级 opened; coming back from it with the permission allowed
        // starts the download.
        settings = started(splash, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null); // back from the page
        Intent install = started(splash, Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.eldelia.shoujiyuejuan.fileprovider", install.getData().getAuthority());
        // The download reached 100% before the install intent, and the progress panel is hidden
        // again.
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.ptogress_bar)).getProgress());
        assertEquals("100%", ((TextView) splash.findViewById(R.id.progress_text)).getText().toString());
        assertEquals(View.GONE, splash.findViewById(R.id.progress_layout).getVisibility());
        byte[] apk = Files.readAllBytes(Paths.get(Config.DOWNLOAD_FILE, "yunyue.apk"));
        // APK files are zip archives, which begin with "PK".
        assertEquals("PK", new String(apk, 0, 2, StandardCharsets.US_ASCII)); // the server's package
    }

    @Test
    public void cancelledForcedDownloadAsksAgain() {
        offerUpdate("1");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        SplashActivity splash = splash();
        AlertDialog dialog = versionDialog(null);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Cancelling mid-download brings back the version check and the dialog, since the update
        // is forced.
        click(splash, R.id.btn_cancel);
        versionDialog(dialog); // a forced update checks the version again
        assertEquals(View.GONE, splash.findViewById(R.id.progress_layout).getVisibility());
    }

    @Test
    public void sameUserSigningInElsewhereForcesLogout() {
        MainActivity main = login("t001", "123456");
        // The same account signs in on another device: the app's token is no longer valid.
        token("t001", "123456");
        ((TabLayout) main.findViewById(R.id.tab_main_bottom)).getTabAt(2).select(); // 阅卷 asks the server
        AlertDialog[] d = new AlertDialog[1];
        waitFor(() -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
                && "您的账号在其它设备登录，请确认账号安全！".equals(String.valueOf(shadowOf(d[0]).getMessage())));
        // On the refusal the session is cleared and auto-login is turned off; the dialog can be
        // closed only through its button.
        assertNull(User.getUserInfo());
        assertFalse(SPUtils.getBoolean(app, Constant.SP_ISAUTOLOGIN, true));
        assertFalse(shadowOf(d[0]).isCancelable());
        press(d[0], DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** Lets the crash handler run up to the alarm it sets; System.exit would end the test JVM. */
    @Implements(AlarmManager.class)
    public static class AlarmThenStop extends ShadowAlarmManager {
        @Implementation
        @Override
        protected void set(int type, long triggerAtTime, PendingIntent operation) {
            // super records the alarm first, so the throw leaves it in place for the checks after
            // the handler returns.
            super.set(type, triggerAtTime, operation);
            throw new IllegalStateException("alarm set");
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = AlarmThenStop.class)
    public void crashSchedulesRestartAtSplash() {
        login("t001", "123456");
        app.onCreate(); // the app's start installs its crash handler
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Cleared as the default so that only the direct call here reaches the app's handler.
        Thread.setDefaultUncaughtExceptionHandler(null);
        try {
            // The handler is expected to stop at its alarm through the shadow's exception.
            handler.uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
        } catch (IllegalStateException stopped) {
            assertEquals("alarm set", stopped.getMessage());
        }
        // The toast shows the throwable's toString.
        assertEquals("java.lang.RuntimeException: boom", lastToast());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // A wall-clock RTC alarm whose PendingIntent restarts the app at the splash.
        assertEquals(AlarmManager.RTC, alarm.type);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
