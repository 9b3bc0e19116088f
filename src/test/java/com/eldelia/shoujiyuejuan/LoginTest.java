/*
 * Tests the login screen and the main shell under Robolectric: the privacy dialog and rule
 * checkbox, refused and empty logins, remembered credentials, the tourist entry, the server
 * address settings, and the 客服 and policy web pages. The form helper marks the policy as accepted
 * and taps 登录 once to reach the form, so most tests start without the dialog. tapLink and
 * checkRule stand in for touches on text spans and on the rule checkbox's dialog. The later tests
 * log in and check the bottom tabs, the storage permission requests and the double-back exit.
 * Saved preferences and Config's static fields connect the screens, so a test that changes
 * Config.isShowAI sets it back when it ends.
 */
package com.eldelia.shoujiyuejuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.Constant;
import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.common.web.RuleWebActivity;
import com.eldelia.shoujiyuejuan.inspection.exam.ExamFragment;
import com.eldelia.shoujiyuejuan.inspection.home.HomeFragment;
import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.shoujiyuejuan.inspection.main.MainActivity;
import com.eldelia.shoujiyuejuan.inspection.mine.MineFragment;
import com.eldelia.shoujiyuejuan.inspection.splash.SplashActivity;
import com.eldelia.shoujiyuejuan.view.Mdialog;
import com.eldelia.skmvp.network.RetrofitManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The login screen (privacy, rule, form, tourist, server address, help pages) and the main shell. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppHarness {

    /** The login screen's form (scene 1), the privacy policy accepted before. */
    private LoginActivity form() {
        // With the accepted flag saved, the screen opens without the privacy dialog, and the first
        // tap on 登录 switches to the form scene.
        SPUtils.saveBoolean(app, Constant.SP_READ_RULE, true);
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        click(login, R.id.btn_login_login);
        return login;
    }

    /** Taps the link whose text is link (the span's offsets must cover it). */
    private static void tapLink(TextView view, String link) {
        // Finds the ClickableSpan whose covered text equals link exactly and calls its onClick
        // directly. The idle that follows lets any started screen or posted work run; if no span
        // matches, the test fails with the missing link's text.
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (link.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                span.onClick(view);
                idle();
                return;
            }
        }
        throw new AssertionError("no link " + link);
    }

    /** Checks the rule box and answers the info dialog it shows. */
    private static void checkRule(CheckBox rule, int button) {
        // Ticking the box pops an AlertDialog, and the button pressed decides whether the tick
        // stays: negative clears it, positive keeps it.
        rule.setChecked(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void privacyDialogAndRuleCheckbox() {
        // No accepted flag is saved, so the screen opens with the privacy Mdialog, and the dialog
        // cannot be cancelled.
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof Mdialog && privacy.isShowing());
        assertFalse(shadowOf(privacy).isCancelable());
        // The link inside the dialog opens a web page whose url extra is the docs address, not the
        // exam address that the checkbox's link uses.
        tapLink(privacy.findViewById(R.id.content), "《隐私政策》");
        assertEquals("http://docs.example/Appreport/PrivacyPolicy.html", nextStarted(login).getStringExtra("url"));
        privacy.findViewById(R.id.btn_tongyi).performClick();
        assertFalse(privacy.isShowing());

        // The first tap on 登录 only switches to the form; the second tap, with the rule unchecked,
        // is refused with a toast and opens nothing.
        click(login, R.id.btn_login_login);
        type(login, R.id.et_login_username, "t001");
        type(login, R.id.et_login_password, "123456");
        CheckBox rule = login.findViewById(R.id.cb_login_rule);
        assertFalse(rule.isChecked());
        click(login, R.id.btn_login_login);
        assertEquals("请先阅读《隐私政策》与《用户协议》", lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        checkRule(rule, DialogInterface.BUTTON_NEGATIVE); // 取消 takes the tick back
        assertFalse(rule.isChecked());
        // The agreement link on the checkbox opens its own url, and by this point the read-rule
        // flag is saved as true.
        tapLink(rule, "《用户协议》");
        assertEquals("http://exam.example//Appreport/UserAgreement.html", nextStarted(login).getStringExtra("url"));
        assertTrue(SPUtils.getBoolean(app, Constant.SP_READ_RULE, false));
        checkRule(rule, DialogInterface.BUTTON_POSITIVE);
        assertTrue(rule.isChecked());
        click(login, R.id.btn_login_login);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void loginRefusalsAndEmptyField() {
        // The server refuses a wrong password with 密码错误 and an unknown code with 无此用户; both come
        // back asynchronously, so they are polled.
        LoginActivity login = form();
        type(login, R.id.et_login_username, "t001");
        type(login, R.id.et_login_password, "654321");
        click(login, R.id.btn_login_login);
        waitFor(() -> "密码错误".equals(lastToast()));
        type(login, R.id.et_login_username, "t009");
        type(login, R.id.et_login_password, "123456");
        click(login, R.id.btn_login_login);
        waitFor(() -> "无此用户".equals(lastToast()));
        // A password of a single space counts as empty: no toast and no started screen follow,
        // which the unchanged toast count proves.
        int toasts = ShadowToast.shownToastCount();
        type(login, R.id.et_login_password, " ");
        click(login, R.id.btn_login_login); // an empty field: nothing at all happens
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginIsRememberedForTheForm() {
        // A successful login saves the auto-login flag and the credentials, and the next form
        // opens with both fields filled in.
        login("t001", "123456");
        assertTrue(SPUtils.getBoolean(app, Constant.SP_ISAUTOLOGIN, false));
        LoginActivity again = form();
        assertEquals("t001", text(again, R.id.et_login_username));
        assertEquals("123456", text(again, R.id.et_login_password));
    }

    @Test
    public void touristLogin() {
        // 同意 dismisses the privacy dialog, but the tourist entry still checks the rule box and
        // refuses until it is ticked.
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tongyi).performClick();
        click(login, R.id.btn_login_login);
        click(login, R.id.tv_login_experience);
        assertEquals("请先阅读《隐私政策》与《用户协议》", lastToast());
        checkRule(login.findViewById(R.id.cb_login_rule), DialogInterface.BUTTON_POSITIVE);
        assertTrue(SPUtils.getBoolean(app, Constant.SP_READ_RULE, false)); // kept for the next start
        click(login, R.id.tv_login_experience);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // A tourist is signed in as t000. Reading the auto-login flag with a default of true and
        // getting false shows that false was saved.
        assertEquals("t000", User.getUserInfo().getUserCode());
        assertFalse(SPUtils.getBoolean(app, Constant.SP_ISAUTOLOGIN, true));
    }

    @Test
    public void serverAddressScene() {
        LoginActivity login = form();
        type(login, R.id.et_login_username, "t002");
        click(login, R.id.tv_login_setting);
        TextView ip = login.findViewById(R.id.et_login_ip);
        assertEquals(server.url().substring("http://".length()), ip.getText().toString());
        assertTrue(((RadioButton) login.findViewById(R.id.rb_login_http)).isChecked());

        // The full-width colon is rejected before anything is saved.
        ip.setText("127.0.0.1：8080");
        click(login, R.id.btn_login_confirm);
        assertEquals("服务器地址不合法，不可包含中文符号", lastToast());
        // 默认 fills in and applies the default address at once, but SP_BASEURL still holds the test
        // server's URL.
        click(login, R.id.btn_login_default);
        assertEquals("http://exam.example/", ip.getText().toString());
        assertEquals("http://exam.example/", Config.BASE_URL);
        assertEquals(server.url(), SPUtils.getString(app, Constant.SP_BASEURL, "")); // 默认 is not saved
        click(login, R.id.btn_login_cancel);
        assertEquals("t002", text(login, R.id.et_login_username));

        click(login, R.id.tv_login_setting);
        ((RadioButton) login.findViewById(R.id.rb_login_https)).setChecked(true);
        ((TextView) login.findViewById(R.id.et_login_ip)).setText("a.b");
        click(login, R.id.btn_login_confirm);
        assertEquals("https://a.b/", SPUtils.getString(app, Constant.SP_BASEURL, ""));
        assertEquals("t002", text(login, R.id.et_login_username));

        // an empty address is saved, and at the next start the splash sends the user back here
        click(login, R.id.tv_login_setting);
        ((TextView) login.findViewById(R.id.et_login_ip)).setText("");
        // An empty address is saved as well. Resetting RetrofitManager and re-running the
        // application's onCreate stand in for a fresh start, so the splash reads the empty
        // address, toasts and routes to login.
        click(login, R.id.btn_login_confirm);
        RetrofitManager.reset();
        app.onCreate();
        SplashActivity splash = splash();
        assertEquals("服务器设置异常，请检查配置", lastToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        click(login, R.id.tv_login_setting);
        ((RadioButton) login.findViewById(R.id.rb_login_https)).setChecked(true);
        // The typed text keeps the server's http scheme. Although https is checked, the saved
        // value equals server.url(): a scheme already in the text is kept, and only the trailing
        // slash is added back.
        String typed = server.url().substring(0, server.url().length() - 1); // the scheme kept, "/" added
        ((TextView) login.findViewById(R.id.et_login_ip)).setText(typed);
        click(login, R.id.btn_login_confirm);
        assertEquals(server.url(), SPUtils.getString(app, Constant.SP_BASEURL, ""));
        assertEquals(server.url(), Config.BASE_URL);
        type(login, R.id.et_login_password, "123456");
        // The password alone is typed, because the username t002 was kept through each settings
        // round, and the login goes to the address just saved.
        click(login, R.id.btn_login_login); // signs in at the address just set
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("t002", User.getUserInfo().getUserCode());
    }

    @Test
    public void helpAndPolicyPagesOpenTheirAddress() {
        // Config.isShowAI is a static field that the aicustomer "1" run sets, so it is set back in
        // finally whatever the outcome, keeping later tests from seeing it.
        try {
            // The splash asks the server's AI flag; with "0" the login screen keeps 客服 hidden.
            assertEquals(LoginActivity.class.getName(), nextStarted(splash()).getComponent().getClassName());
            assertEquals(View.GONE, form().findViewById(R.id.tv_login_kefu).getVisibility());

            // With the server's AI flag at "1", a new splash run turns 客服 visible on the next
            // form.
            reseed(data -> data.addProperty("aicustomer", "1"));
            assertEquals(LoginActivity.class.getName(), nextStarted(splash()).getComponent().getClassName());
            LoginActivity login = form();
            TextView help = login.findViewById(R.id.tv_login_kefu);
            assertEquals(View.VISIBLE, help.getVisibility());
            help.performClick();
            Intent intent = nextStarted(login);
            RuleWebActivity page = open(RuleWebActivity.class, intent);
            assertEquals("AI客服", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
            // The help page's WebView loads exactly the url extra that the 客服 tap put in the
            // intent.
            assertEquals(intent.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

            // The policy link on the checkbox opens the same web screen with an empty title and
            // the exam address.
            tapLink(login.findViewById(R.id.cb_login_rule), "《隐私政策》");
            RuleWebActivity policy = open(RuleWebActivity.class, nextStarted(login));
            assertEquals("", ((TextView) policy.findViewById(R.id.toolbar_title)).getText().toString());
            assertEquals("http://exam.example/Appreport/PrivacyPolicy.html",
                    shadowOf((WebView) policy.findViewById(R.id.web_view)).getLastLoadedUrl());
        } finally {
            Config.isShowAI = false;
        }
    }

    /**
     * Reads each tab's custom view label in tab order, so both the names and the order are
     * compared.
     */
    private static List<String> titles(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_main_bottom);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_bottom_text)).getText().toString());
        }
        return titles;
    }

    @Test
    public void mainTabsFollowTheMenuFlag() {
        MainActivity main = login("t003", "123456");
        // t003's second tab is 学情, where t001's is 讲评, so the tab set depends on the user's menu
        // flag.
        assertEquals(Arrays.asList("首页", "学情", "阅卷", "我的"), titles(main));
        assertEquals(Color.TRANSPARENT, main.getWindow().getStatusBarColor()); // the base screen's status bar
        TabLayout tabs = main.findViewById(R.id.tab_main_bottom);
        Fragment home = fragment(main, HomeFragment.class);
        // Each tab switch is a fragment transaction, and idle lets it run. The same HomeFragment
        // instance is hidden and later shown again, so tabs hide fragments rather than replace
        // them.
        tabs.getTabAt(2).select();
        idle();
        Fragment exam = fragment(main, ExamFragment.class);
        assertTrue(home.isHidden() && !exam.isHidden());
        tabs.getTabAt(3).select();
        idle();
        assertTrue(exam.isHidden() && !fragment(main, MineFragment.class).isHidden());
        tabs.getTabAt(0).select();
        idle();
        assertFalse(home.isHidden());
    }

    /** The user denies in the system's permission dialog. */
    private static void deny(MainActivity main, ShadowActivity.PermissionsRequest asked) {
        // Builds the result the system permission dialog would return, with the requested names
        // and a single DENIED code. It is dispatched under the requestPermissions key so the
        // activity's permission callback runs, and idle lets its dialog appear.
        Intent result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, result);
        idle();
    }

    @Test
    public void storagePermissionAndDoubleBackExit() {
        MainActivity main = login("t001", "123456");
        assertEquals("讲评", titles(main).get(1));
        // Logging in triggers a WRITE_EXTERNAL_STORAGE request. The first denial shows the
        // explanation and asks again with a new request object; the second denial offers 前往设置.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        deny(main, asked);
        assertEquals("请允许权限，否则涂鸦存储与版本更新将无法正常使用", dialog());
        assertNotSame(asked, shadowOf(main).getLastRequestedPermission()); // asked again
        deny(main, shadowOf(main).getLastRequestedPermission());
        assertTrue(dialog().contains("前往设置"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back is consumed and only toasts. A second press right after it finishes the
        // activity and kills the process.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
