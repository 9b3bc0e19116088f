/*
 * Tests the 我的 tab for logged-in users against the test server: the profile items, changing the
 * password, sending feedback and reports, logging out, and ChangePwdModel's input checks. openMine
 * selects the fourth bottom tab and waits until the profile has loaded before any view is read.
 * started takes the next started intent and asserts which screen it names, so the test can open
 * that screen itself. Most tests log in, open the tab, follow an entry into its screen, and check
 * the toasts, whether the screen finishes, and the saved preferences.
 */
package com.eldelia.shoujiyuejuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.shoujiyuejuan.inspection.main.MainActivity;
import com.eldelia.shoujiyuejuan.inspection.mine.MineFragment;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdActivity;
import com.eldelia.shoujiyuejuan.inspection.mine.changepwd.ChangePwdModel;
import com.eldelia.shoujiyuejuan.inspection.mine.feedback.FeedbackActivity;
import com.eldelia.shoujiyuejuan.inspection.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The 我的 tab: profile, change password, feedback and report, logout. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppHarness {

    /**
     * Tab index 3 is 我的. The school line fills in only after the profile request returns, so its
     * text is polled until it is non-empty.
     */
    private View openMine(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_main_bottom)).getTabAt(3).select();
        idle();
        View mine = fragment(main, MineFragment.class).requireView();
        waitFor(() -> text(mine, R.id.tv_mine_school).length() > 0);
        return mine;
    }

    /** The next started screen, which must be cls (nextStarted passes over a permission request). */
    private static Intent started(Activity activity, Class<?> cls) {
        Intent next = nextStarted(activity);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void profileShowsTheServersUserItems() {
        // t002's class items are joined with 、, as in 3班、4班.
        View mine = openMine(login("t002", "123456"));
        assertEquals("李老师", text(mine, R.id.tv_mine_name));
        assertEquals("学校：实验中学", text(mine, R.id.tv_mine_school));
        assertEquals("角色：阅卷老师", text(mine, R.id.tv_mine_role));
        assertEquals("高一", text(mine, R.id.nianji));
        assertEquals("3班、4班", text(mine, R.id.banji));
        assertEquals("数学、语文", text(mine, R.id.kemu));
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        MainActivity main = login("t001", "123456");
        openMine(main).findViewById(R.id.tv_mine_changepwd).performClick();
        ChangePwdActivity pwd = open(ChangePwdActivity.class, started(main, ChangePwdActivity.class));
        View root = pwd.getWindow().getDecorView();
        // An empty form is refused at once. The confirmation mismatch below is also asserted
        // without waiting, so both checks run before any request.
        click(pwd, R.id.btn_changepwd_confirm);
        assertEquals("原始密码不能为空！", lastToast());
        type(root, R.id.et_changepwd_oldpwd, "123456");
        type(root, R.id.et_changepwd_newpwd, "654321");
        type(root, R.id.et_changepwd_repwd, "654320");
        click(pwd, R.id.btn_changepwd_confirm);
        assertEquals("两次新密码输入不一致！", lastToast());
        // A wrong old password is refused by the server asynchronously, and the screen stays open
        // for another try.
        type(root, R.id.et_changepwd_oldpwd, "111111");
        type(root, R.id.et_changepwd_repwd, "654321");
        click(pwd, R.id.btn_changepwd_confirm);
        waitFor(() -> "原密码错误".equals(lastToast()));
        assertFalse(pwd.isFinishing());
        // Only the right old password with matching new ones succeeds, and the screen then
        // finishes.
        type(root, R.id.et_changepwd_oldpwd, "123456");
        click(pwd, R.id.btn_changepwd_confirm);
        waitFor(() -> "修改密码成功".equals(lastToast()));
        assertTrue(pwd.isFinishing());

        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, R.id.btn_login_login);
        type(login, R.id.et_login_username, "t001");
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.btn_login_login);
        waitFor(() -> "密码错误".equals(lastToast()));
        // Drains every started intent and requires each to name no component, which proves the
        // refused login opened no screen.
        for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) {
            assertTrue(i.getComponent() == null);
        }
        // The new password now signs in and the profile loads as before.
        assertEquals("张老师", text(openMine(login("t001", "654321")), R.id.tv_mine_name));
    }

    @Test
    public void feedbackAndReportAreSent() {
        MainActivity main = login("t001", "123456");
        View mine = openMine(main);
        // Each row holds the screen title, the toast for empty content, and the thanks toast for
        // feedback and report, in the same order as entries.
        String[][] modes = {
                {"问题反馈", "您还没有填写您的建议或意见哦", "感谢您的反馈！"},
                {"举报", "您还没有填写举报内容哦", "我们已收到您的举报，工作人员将会尽快处理"}};
        int[] entries = {R.id.tv_mine_feedback, R.id.tv_mine_report};
        for (int i = 0; i < 2; i++) {
            mine.findViewById(entries[i]).performClick();
            FeedbackActivity feedback = open(FeedbackActivity.class, started(main, FeedbackActivity.class));
            View root = feedback.getWindow().getDecorView();
            assertEquals(modes[i][0], text(root, R.id.tv_feedback_title));
            // Content of two spaces counts as empty.
            type(root, R.id.et_feedback_content, "  ");
            click(feedback, R.id.btn_feedback_submit);
            assertEquals(modes[i][1], lastToast());
            type(root, R.id.et_feedback_content, "第17题的图片看不清");
            click(feedback, R.id.btn_feedback_submit);
            String thanks = modes[i][2];
            waitFor(() -> thanks.equals(lastToast()));
            assertFalse(feedback.isFinishing());
            // After the thanks, the screen stays open until 1000 ms of main looper time pass, then
            // finishes by itself.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertTrue(feedback.isFinishing());
        }
    }

    @Test
    public void logoutClearsTheSavedLoginAndOpensLogin() {
        MainActivity main = login("t001", "123456");
        openMine(main).findViewById(R.id.btn_mine_logout).performClick();
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        // Defaults of "x" and true are used, so reading "" and false proves that the name,
        // password and auto-login flag were written, not just left absent.
        assertEquals("", SPUtils.getString(app, "user_name", "x"));
        assertEquals("", SPUtils.getString(app, "user_password", "x"));
        assertFalse(SPUtils.getBoolean(app, "is_auto_login", true));
        // the next start asks for the login again instead of signing in by itself
        SplashActivity splash = open(SplashActivity.class, new Intent(app, SplashActivity.class));
        started(splash, LoginActivity.class);
    }

    @Test
    public void passwordFormChecksInOrder() {
        // checkInput reports the first failing check in the order old, new, confirm, match, and
        // returns null when all pass. For example, ("", "", "x") reports the empty old password
        // even though the new one is empty too.
        ChangePwdModel model = new ChangePwdModel();
        assertEquals("原始密码不能为空！", model.checkInput(app, "", "", "x"));
        assertEquals("新密码不能为空！", model.checkInput(app, "a", "", ""));
        assertEquals("确认新密码不能为空！", model.checkInput(app, "a", "b", ""));
        assertEquals("两次新密码输入不一致！", model.checkInput(app, "a", "b", "c"));
        assertNull(model.checkInput(app, "a", "b", "b"));
    }
}
