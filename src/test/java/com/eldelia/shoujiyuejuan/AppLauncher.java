/*
 * Drives the app under Robolectric against a server named by a system property. It saves that
 * address where the app's start reads it, reruns the application's onCreate and starts the
 * launcher activity. Then, for a set number of seconds, it idles the main looper, follows each
 * activity the current screen starts, and prints the visible texts of the showing dialog or screen
 * whenever they change. Given a user, it also signs in on the login screen, one step per round.
 */
package com.eldelia.shoujiyuejuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eldelia.shoujiyuejuan.common.Constant;
import com.eldelia.shoujiyuejuan.common.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app in Robolectric against a running server, as a user does, and prints the screens it
 * reaches: mvn -q test -Dtest=AppLauncher -Dserver=http://127.0.0.1:8080/ [-Duser=t001 -Dpass=123456 -Dseconds=20]
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The address saved in the login screen's 设置, which the app's start reads back.
        String server = System.getProperty("server", "http://127.0.0.1:8080/");
        SPUtils.saveString(app, Constant.SP_BASEURL, server);
        Constant.BASE_URL_AI_FLAG = server; // the AI help flag asked of the same server
        // Robolectric already ran onCreate before the test, so it runs again to read the address
        // just saved.
        app.onCreate();
        // The intent the package declares for the launcher, so the run starts where tapping the
        // app's icon would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = start(launch);
        String user = System.getProperty("user");
        String shown = "";
        // Counts wall-clock seconds, 20 by default, with 100 ms sleeps between rounds: -Dseconds=5
        // gives about 50 rounds.
        for (long end = System.currentTimeMillis() + 1000 * Long.getLong("seconds", 20); System.currentTimeMillis() < end; Thread.sleep(100)) {
            // Runs the main-looper tasks due in the next 100 ms, which delivers replies posted
            // from background threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Reading the next started intent removes it, so each start is followed once; intents
            // without a component are skipped.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = start(next);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
            String now = (top == screen.getWindow().getDecorView() ? "   " : "   dialog: ") + texts(top);
            // Printing only on a change means a steady screen shows once rather than in every
            // round.
            if (!now.equals(shown)) {
                System.out.println(shown = now);
            }
            // A user signs in: accepts the privacy policy, opens the form, ticks the rule, types, 登录.
            if (user != null && screen.getClass().getSimpleName().equals("LoginActivity")) {
                // One step per round, so each click's result gets a round of idling before the
                // next check.
                if (top.findViewById(R.id.btn_tongyi) != null) {
                    top.findViewById(R.id.btn_tongyi).performClick();
                } else if (screen.findViewById(R.id.et_login_username) == null) {
                    screen.findViewById(R.id.btn_login_login).performClick();
                } else if (!((CheckBox) screen.findViewById(R.id.cb_login_rule)).isChecked()) {
                    ((CheckBox) screen.findViewById(R.id.cb_login_rule)).setChecked(true);
                    ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
                } else {
                    ((TextView) screen.findViewById(R.id.et_login_username)).setText(user);
                    ((TextView) screen.findViewById(R.id.et_login_password)).setText(System.getProperty("pass", ""));
                    screen.findViewById(R.id.btn_login_login).performClick();
                    // Clearing user ends the sign-in, so a failed login is not retried and the
                    // rest of the run only watches.
                    user = null;
                }
            }
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Only an explicit component can be started here; asSubclass throws if the class is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== " + cls.getSimpleName());
        // setup takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String texts(View view) {
        // Gone or invisible views add nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // An empty TextView adds nothing; a button reading OK adds "[OK] ".
            return ((TextView) view).getText().length() > 0 ? "[" + ((TextView) view).getText() + "] " : "";
        }
        StringBuilder s = new StringBuilder();
        // Children are visited in order, depth first; a view that is neither a TextView nor a
        // ViewGroup adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }
}
