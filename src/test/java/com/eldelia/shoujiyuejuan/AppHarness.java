package com.eldelia.shoujiyuejuan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


import com.eldelia.shoujiyuejuan.common.Constant;
import com.eldelia.shoujiyuejuan.common.YunYueApplication;
import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.inspection.exam.ExamFragment;
import com.eldelia.shoujiyuejuan.inspection.exam.fragment.task.TeaTaskActivity;
import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.shoujiyuejuan.inspection.main.MainActivity;
import com.eldelia.skmvp.network.RetrofitManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import examserver.ExamServer;

/** Test harness: the replacement server started in-process, the app pointed at it as a user does. */
public abstract class AppHarness {

    protected ExamServer server;
    protected YunYueApplication app;

    @Before
    public void startServer() {
        server = ExamServer.start(0, "stubs/server/data.json");
        app = (YunYueApplication) RuntimeEnvironment.getApplication();
        // The address a user saved on the login screen; the app's start reads it back.
        SPUtils.saveString(app, Constant.SP_BASEURL, server.url());
        RetrofitManager.reset(); // a new process starts without the last test's Retrofit
        app.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in through the login screen, as a user does, and opens the main screen it starts. */
    protected MainActivity login(String user, String pass) {
        // The user accepted the privacy policy before.
        SPUtils.saveBoolean(app, Constant.SP_READ_RULE, true);
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, R.id.btn_login_login);
        type(login.getWindow().getDecorView(), R.id.et_login_username, user);
        type(login.getWindow().getDecorView(), R.id.et_login_password, pass);
        click(login, R.id.btn_login_login);
        return open(MainActivity.class, nextStarted(login));
    }

    /** Main tab 阅卷, its 未完成 (page 0) or 已完成 (page 1) list, a row: the exam's task screen. */
    protected TeaTaskActivity openExam(MainActivity main, int page, int row) {
        TabLayout tabs = main.findViewById(R.id.tab_main_bottom);
        tabs.getTabAt(2).select();
        idle();
        Fragment exam = fragment(main, ExamFragment.class);
        ViewPager2 pager = exam.requireView().findViewById(R.id.viewpager_2);
        pager.setCurrentItem(page, false);
        idle();
        Fragment list = exam.getChildFragmentManager().findFragmentByTag("f" + page);
        clickRow(list.requireView().findViewById(R.id.recycler_view), row);
        return open(TeaTaskActivity.class, nextStarted(main));
    }

    /** On the task screen's current subject: the task type whose radio carries tag, then a row. */
    protected Intent openTask(TeaTaskActivity tea, String tag, int row) {
        waitFor(() -> tea.getSupportFragmentManager().findFragmentByTag("f0") != null
                && tea.getSupportFragmentManager().findFragmentByTag("f0").getView() != null);
        View page = tea.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        RadioGroup group = page.findViewById(R.id.marking_group);
        waitFor(() -> group.findViewWithTag(tag).getVisibility() == View.VISIBLE);
        ((RadioButton) group.findViewWithTag(tag)).setChecked(true);
        clickRow(page.findViewById(R.id.recycler_view), row);
        return nextStarted(tea);
    }

    protected static Fragment fragment(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Waits for a list to hold the row, then taps it. */
    protected static void clickRow(RecyclerView list, int row) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row
                && list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds (replies arrive on background threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    /** Waits for the activity to start another one and returns its intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
