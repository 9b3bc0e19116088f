package com.eldelia.shoujiyuejuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.eldelia.shoujiyuejuan.inspection.splash.SplashActivity;
import com.eldelia.shoujiyuejuan.inspection.weizhengli.yuejuanzhong.YueJuanZhongActivity;
import com.eldelia.shoujiyuejuan.utils.doodle.DoodleView;
import com.eldelia.skmvp.network.RetrofitManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import examserver.ExamServer;

/** Test harness: the replacement server started in-process, the app pointed at it as a user does. */
public abstract class AppHarness {

    protected ExamServer server;
    protected YunYueApplication app;

    @Before
    public void startServer() {
        server = ExamServer.start(0, "stubs/server/data.json");
        app = (YunYueApplication) RuntimeEnvironment.getApplication();
        // A new process starts without the last test's screens' EventBus subscriptions,
        // nor a click ButterKnife still holds back.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        pointAppAtServer();
    }

    /** The address a user saved on the login screen (the app's start reads it back), and the app started anew. */
    private void pointAppAtServer() {
        SPUtils.saveString(app, Constant.SP_BASEURL, server.url());
        Constant.BASE_URL_AI_FLAG = server.url(); // the AI help flag asked of this server too
        RetrofitManager.reset(); // without the last start's Retrofit
        app.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Restarts the server on a copy of the seed data that edit changes, and points the app at it. */
    protected void reseed(Consumer<JsonObject> edit) {
        try {
            JsonObject data = new JsonParser().parse(Files.newBufferedReader(Paths.get("stubs/server/data.json")))
                    .getAsJsonObject();
            edit.accept(data);
            Path copy = Files.createTempFile("data", ".json");
            Files.write(copy, data.toString().getBytes(StandardCharsets.UTF_8));
            server.stop();
            server = ExamServer.start(0, copy.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pointAppAtServer();
    }

    /** Starts the app's first screen, as the launcher does. */
    protected SplashActivity splash() {
        return open(SplashActivity.class, new Intent(app, SplashActivity.class));
    }

    /** Signs in through the login screen, as a user does, and opens the main screen it starts. */
    protected MainActivity login(String user, String pass) {
        // The user accepted the privacy policy before.
        SPUtils.saveBoolean(app, Constant.SP_READ_RULE, true);
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, R.id.btn_login_login);
        type(login, R.id.et_login_username, user);
        type(login, R.id.et_login_password, pass);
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
        return openTask(tea, 0, tag, row);
    }

    /** The same on the subject tab at index subject. */
    protected Intent openTask(TeaTaskActivity tea, int subject, String tag, int row) {
        String f = "f" + subject;
        ViewPager2 pager = tea.findViewById(R.id.viewpager_2);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > subject);
        pager.setCurrentItem(subject, false);
        waitFor(() -> tea.getSupportFragmentManager().findFragmentByTag(f) != null
                && tea.getSupportFragmentManager().findFragmentByTag(f).getView() != null);
        View page = tea.getSupportFragmentManager().findFragmentByTag(f).requireView();
        RadioGroup group = page.findViewById(R.id.marking_group);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The first offered type's rows came (a later reply would replace the chosen type's rows);
        // the tapped row must be one of the chosen type's own.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(tag, group.findViewWithTag(tag).getVisibility() == View.VISIBLE);
        RadioButton type = group.findViewWithTag(tag);
        if (!type.isChecked()) reloaded(list, () -> type.setChecked(true));
        clickRow(list, row);
        return nextStarted(tea);
    }

    /** user's normal marking screen on a 数学 task row of the running (page 0) or finished (page 1) exam. */
    protected YueJuanZhongActivity marking(String user, int page, int row) {
        return open(YueJuanZhongActivity.class, openTask(openExam(login(user, "123456"), page, 0), "normalflag", row));
    }

    /** t001's marking screen on a 数学 row of the running exam, its paper on screen. */
    protected YueJuanZhongActivity marking(int row) {
        YueJuanZhongActivity a = marking("t001", 0, row);
        waitFor(() -> doodle(a) != null);
        return a;
    }

    /** A form post to the server as another client makes it: the reply's body. */
    protected String post(String path, String... kv) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2)
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, c.getResponseCode());
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return s.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The same, for a JSON reply. */
    protected JsonObject call(String path, String... kv) {
        return new JsonParser().parse(post(path, kv)).getAsJsonObject();
    }

    /** The user signs in on another device: that session's token. */
    protected String token(String user, String pass) {
        return call("PhoneBasic/UserLogin", "user", user, "pass", pass).getAsJsonArray("content").get(0)
                .getAsJsonObject().get("token").getAsString();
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

    /** Runs the action, then waits for the list's next reply. */
    protected static void reloaded(RecyclerView list, Runnable action) {
        boolean[] fresh = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                fresh[0] = true;
            }
        });
        action.run();
        waitFor(() -> fresh[0]);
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

    /** Waits for the activity to start a screen of the app (the permission request is passed over). */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        controllers.put(controller.setup().get(), controller);
        return controller.get();
    }

    /** The system's close of a screen that called finish(). */
    protected static void destroy(Activity activity) {
        controllers.remove(activity).pause().stop().destroy();
    }

    /** The screen rebuilt from its saved state, as when the device turns: the new instance. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        ActivityController<T> controller = (ActivityController<T>) controllers.remove(activity);
        controllers.put(controller.recreate().get(), controller);
        idle();
        return controller.get();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the views with these ids under root, joined. */
    protected static String text(View root, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(((TextView) root.findViewById(id)).getText());
        return b.toString();
    }

    /** A marking screen's drawing view, null before the paper's picture is in. */
    protected static DoodleView doodle(Activity a) {
        return (DoodleView) ((ViewGroup) a.findViewById(R.id.photoView_doodle)).getChildAt(0);
    }

    protected static void tap(View v, float x, float y) {
        SystemClock.sleep(400); // a tap of its own, not the second half of a double tap
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The views of this type in v's tree, v included, added to out. */
    protected static <T extends View> List<T> collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    /** A short stroke drawn across v. */
    protected static void stroke(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 3f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + 20 * i, y + 5 * i, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + 100, y + 25, 0));
        idle();
    }

    /** The latest alert dialog's message, null before any. */
    protected static String dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : shadowOf(d).getMessage().toString();
    }

    /** Presses the latest alert dialog's positive button. */
    protected static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
