/*
 * Drives the login screen by swapping three transition scenes inside flLogin: a main page, a login
 * form and a server address form. Every click goes through onClick, which reads currentScene and
 * the widget fields that toScene re-binds after each swap. Login, tourist login and address
 * changes are then handed to the injected presenter. The V methods toMainPage, showError and
 * toScene are the calls back into this screen. A stored readrule flag records agreement to the
 * privacy policy and user agreement, and the cbRule checkbox gates both login paths.
 */
package com.eldelia.shoujiyuejuan.inspection.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Scene;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.eldelia.basemodellibrary.utils.Utils;
import com.eldelia.shoujiyuejuan.R;
import com.eldelia.shoujiyuejuan.base.BaseActivity;
import com.eldelia.shoujiyuejuan.common.Config;
import com.eldelia.shoujiyuejuan.common.Constant;
import com.eldelia.shoujiyuejuan.common.utils.DesUtils;
import com.eldelia.shoujiyuejuan.common.utils.DeviceTools;
import com.eldelia.shoujiyuejuan.common.utils.SPUtils;
import com.eldelia.shoujiyuejuan.common.utils.ToastUtil;
import com.eldelia.shoujiyuejuan.common.web.RuleWebActivity;
import com.eldelia.shoujiyuejuan.inspection.login.dagger.component.DaggerLoginComponent;
import com.eldelia.shoujiyuejuan.inspection.login.dagger.module.LoginModule;
import com.eldelia.shoujiyuejuan.inspection.main.MainActivity;
import com.eldelia.shoujiyuejuan.utils.DialogFixUtil;
import com.eldelia.shoujiyuejuan.view.Mdialog;
import com.eldelia.skmvp.dagger.component.AppComponent;
import com.eldelia.skmvp.network.utils.StringMap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登陆Activity
 */
public class LoginActivity extends BaseActivity<LoginContract.P> implements LoginContract.V,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private final String TAG = getClass().getName();

    private EditText etUsername;

    private EditText etPassword;

    private CheckBox cbRule;

    /**
     * These hold the typed credentials across the trip to the address form, because toScene nulls
     * etUsername and etPassword and the login scene comes back with new views.
     */
    private String tempUsername;

    private String tempPassword;

    private TextView tvSetting;

    private Button btnLogin;

    /**
     * The scenes are built once in transitionAnimation: mSceneMain wraps the view already in
     * flLogin, and the other two come from layout resources.
     */
    private Scene mSceneMain;
    private Scene mSceneLogin;
    private Scene mSceneSetting;

    /**
     * Holds 0, 1 or 2 as passed to toScene; it decides whether the login button opens the form or
     * submits it.
     */
    private int currentScene;

    private Transition fade;
    private Transition changeBounds;

    //地址配置
    private EditText etIp;
    RadioButton rbHttp;
    RadioButton rbHttps;

    private TextView tvKeFu;

    @BindView(R.id.fl_login)
    FrameLayout flLogin;

    //体验账号
    private TextView tvExperience;

    @BindView(R.id.iv_login_bg)
    ImageView ivLoginBg;

    @Override
    public void registerDagger(AppComponent appComponent) {
        // Builds the login component with a module that holds this view and injects into this
        // activity, which is how mPresenter is filled in.
        DaggerLoginComponent
                .builder()
                .loginModule(new LoginModule(this))
                .build()
                .Inject(this);
    }

    @Override
    public int getContentView() {
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置无标题：必须放在setContentView()方法上面
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_logintest;
    }

    @Override
    public void initBindWidget() {
        // When the readrule flag is false, the agreement dialog appears. Choosing exit ends the
        // whole process with System.exit, while confirming only dismisses the dialog and does not
        // set the flag.
        if (!SPUtils.getBoolean(this, "readrule", false)) {
            Mdialog mdialog = new Mdialog(this, this);
            mdialog.setOnSureListener(v -> {
                mdialog.dismiss();
            });
            mdialog.setOnExitListener(v -> {
                System.exit(0);
            });
            mdialog.show();
        }
        transitionAnimation();
    }

    /**
     * 设置已存储的用户信息(解密后)
     */
    private void setUserInfo() {
        // Both values are stored DES-encrypted under Constant.DES_PASSWORD. If decrypting the user
        // name throws, the password is not filled either and both fields keep their current text.
        String userPath = SPUtils.getString(this, "user_name", "");
        String passPath = SPUtils.getString(this, "user_password", "");
        try {
            etUsername.setText(DesUtils.decrypt(userPath, Constant.DES_PASSWORD));
            etPassword.setText(DesUtils.decrypt(passPath, Constant.DES_PASSWORD));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the background slide-in, builds the three scenes and wires the login button of the
     * starting layout. It must run before toScene, which relies on these scenes and transitions.
     */
    public void transitionAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_in_l2e);
        ivLoginBg.startAnimation(animation);

        // Wraps the view already inside flLogin, so returning to scene 0 shows that same view tree
        // again.
        mSceneMain = new Scene(flLogin, flLogin.findViewById(R.id.container_login));
        mSceneLogin = Scene.getSceneForLayout(flLogin, R.layout.trans_login2, this);
        mSceneSetting = Scene.getSceneForLayout(flLogin, R.layout.trans_login3, this);
        btnLogin = flLogin.findViewById(R.id.btn_login_login);

        flLogin.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        fade = new Fade();
        changeBounds = new ChangeBounds();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_cancel://取消
                // Cancel drops the address edit. toScene(1) reloads the stored credentials, then
                // setTxt puts back what the user had typed; setTxt has to come second because
                // etUsername and etPassword are null until toScene(1) re-binds them.
                toScene(1);
                setTxt();
                break;
            case R.id.btn_login_confirm://确定

                String ip = etIp.getText().toString().trim();
                //过滤中文符号
                Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
                Pattern cat = Pattern.compile("[。；，：“”（）、？《》]");
                Matcher m = p.matcher(ip);
                Matcher matcher = cat.matcher(ip);
                if (m.find() || matcher.find()) {
                    showError("服务器地址不合法，不可包含中文符号");
                    return;
                }
                // The scheme comes from the HTTPS radio button and ip holds the rest of the
                // address; saving and applying them is left to the presenter.
                mPresenter.setIpAddress(rbHttps.isChecked(), ip);
                toScene(1);
                setTxt();
                break;
            case R.id.btn_login_default://默认
                // Resets both the text field and Config.BASE_URL directly, without going through
                // the presenter or leaving the form.
                etIp.setText("http://exam.example/");
                Config.BASE_URL = "http://exam.example/";
                break;
            case R.id.btn_login_login://登录
                // From the main page the first tap only opens the login form; a tap on the form
                // itself submits.
                if (currentScene == 0) {
                    toScene(1);
                } else {
                    // cbRule stays null until setRule has run in a scene, and while it is null the
                    // agreement check is skipped.
                    if (cbRule != null && !cbRule.isChecked()) {
                        showError("请先阅读《隐私政策》与《用户协议》");
                        return;
                    }
                    //调登录接口
                    String username = etUsername.getText().toString().trim();
                    String psd = etPassword.getText().toString().trim();
                    // If the user name or the password is empty, the tap does nothing and no
                    // message is shown.
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(psd)) {
                        StringMap map = new StringMap();
                        map.put("user", username);
                        map.put("pass", psd);
                        map.put("editionNum", Utils.getAppVersion(this));
                        // phonetype is the brand and the model joined with no separator, so brand
                        // "Brand" and model "M1" give "BrandM1".
                        map.put("phonetype", DeviceTools.getDeviceBrand() + DeviceTools.getSystemModel());

                        try {
                            // Any exception thrown while starting the request is caught and shown
                            // as a server configuration error, so it does not propagate out of the
                            // click handler.
                            mPresenter.requestLogin(map);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showError("服务器配置错误，请检查设置");
                        }
                    }
                }
                break;
            case R.id.tv_login_setting://设置
                // Each field is copied only when it is not empty, so an empty field leaves the
                // earlier temp value in place; toScene(2) then nulls the field references.
                if (!TextUtils.isEmpty(etUsername.getText().toString())) {
                    tempUsername = etUsername.getText().toString().trim();
                }
                if (!TextUtils.isEmpty(etPassword.getText())) {
                    tempPassword = etPassword.getText().toString().trim();
                }
                toScene(2);
                break;
            case R.id.tv_login_experience://体验账号
                toExperience();
                break;
            case R.id.tv_login_kefu://客服
                // Opens the support page in RuleWebActivity, with the url and the title passed in
                // the Bundle.
                Bundle bundle = new Bundle();
                bundle.putString("url",
                        "https://usr.example:20701/index.html#/?userId=&kType=YOUR_KTYPE&username=&realname=&schoolname=");
                bundle.putString("title", "AI客服");
                startUseIntent(RuleWebActivity.class, bundle);
                break;
            case R.id.cb_login_rule://阅读隐私政策
                // Unchecking does nothing here; only a check opens the privacy policy page.
                if (!cbRule.isChecked()) {
                    return;
                }
                toReadRule(true);
                break;
            case R.id.iv_login_bg://返回主页
                toScene(0);
                break;
            default:
                break;
        }
    }


    /**
     * Tourist login needs the agreement box ticked just like the normal login. It sends only the
     * app version and the device model, with no credentials, and reports exceptions the same way.
     */
    private void toExperience() {
        if (cbRule != null && !cbRule.isChecked()) {
            showError("请先阅读《隐私政策》与《用户协议》");
            return;
        }

        StringMap map = new StringMap();
        map.put("editionNum", Utils.getAppVersion(this));
        map.put("phonetype", DeviceTools.getDeviceBrand() + DeviceTools.getSystemModel());
        try {
            mPresenter.requestExperience(map);
        } catch (Exception e) {
            e.printStackTrace();
            showError("服务器配置错误，请检查设置");
        }
    }

    /**
     * Marks the agreement as read before opening the page, so readrule becomes true as soon as
     * either link is followed. true picks the privacy policy and false the user agreement.
     */
    private void toReadRule(boolean isPrivacy) {
        Bundle bundle = new Bundle();
        SPUtils.saveBoolean(this, "readrule", true);
        if (isPrivacy) {
            bundle.putString("url", "http://exam.example/Appreport/PrivacyPolicy.html");
        } else {
            bundle.putString("url", "http://exam.example//Appreport/UserAgreement.html");
        }
        startUseIntent(RuleWebActivity.class, bundle);
    }

    /**
     * 手动设置缓存账号密码
     */
    private void setTxt() {
        // Must run after toScene(1), because before that etUsername and etPassword are null.
        etUsername.setText(tempUsername);
        etPassword.setText(tempPassword);
    }

    /**
     * 初始化协议勾选框
     */
    private void setRule() {
        // Looks up the checkbox in the current scene and restores its state from readrule. The
        // change listener is attached only afterwards, in setSpannableText, so this restore is not
        // handled by onCheckedChanged.
        cbRule = flLogin.findViewById(R.id.cb_login_rule);
        cbRule.setChecked(SPUtils.getBoolean(this, "readrule", false));
        setSpannableText();
    }

    @Override
    public void toMainPage() {
        startActivity(new Intent(this, MainActivity.class));
        finishThis();
    }

    /**
     * 显示提示
     *
     * @param Msg
     */
    @Override
    public void showError(String Msg) {
        ToastUtil.showToast(this, Msg);
    }

    /**
     * 切换页面
     * 0：主页
     * 1：登录页
     * 2：设置地址
     */
    @Override
    public void toScene(int to) {
        // The new index is stored first so that onClick sees it. Every widget reference from the
        // old scene is then cleared, because TransitionManager.go replaces flLogin's content and
        // those views no longer belong to the screen.
        currentScene = to;
        Logger.i("当前Scene: " + currentScene);
        if (tvSetting != null) {
            tvSetting.setOnClickListener(null);
            tvSetting = null;
        }
        if (etUsername != null) {
            etUsername.setOnClickListener(null);
            etUsername = null;
        }
        if (etPassword != null) {
            etPassword.setOnClickListener(null);
            etPassword = null;
        }
        if (etIp != null) {
            etIp = null;
        }
        if (rbHttp != null) {
            rbHttp = null;
        }
        if (rbHttps != null) {
            rbHttps = null;
        }
        switch (to) {
            case 0:
                // The main and login scenes use ChangeBounds, while the address scene below uses
                // Fade.
                TransitionManager.go(mSceneMain, changeBounds);
                // The login button is looked up again after each swap because the scene now shows
                // a different view tree.
                btnLogin = flLogin.findViewById(R.id.btn_login_login);
                btnLogin.setOnClickListener(this);
                break;
            case 1:
                TransitionManager.go(mSceneLogin, changeBounds);
                btnLogin = flLogin.findViewById(R.id.btn_login_login);
                //初始化wigite
                setRule();
                tvSetting = flLogin.findViewById(R.id.tv_login_setting);
                tvKeFu = flLogin.findViewById(R.id.tv_login_kefu);
                etUsername = flLogin.findViewById(R.id.et_login_username);
                etPassword = flLogin.findViewById(R.id.et_login_password);
                tvExperience = flLogin.findViewById(R.id.tv_login_experience);
                Logger.i("读取");
                // The support link keeps its layout visibility unless Config.isShowAI is true.
                if (Config.isShowAI) {
                    tvKeFu.setVisibility(View.VISIBLE);
                }
                // Fills the form from storage. When coming back from the address form, setTxt runs
                // afterwards and overrides these values.
                setUserInfo();
                //初始化点击
                btnLogin.setOnClickListener(this);
                tvExperience.setOnClickListener(this);
                tvSetting.setOnClickListener(this);
                tvKeFu.setOnClickListener(this);
                break;
            case 2:
                TransitionManager.go(mSceneSetting, fade);
                //初始化wigite
                setRule();
                etIp = flLogin.findViewById(R.id.et_login_ip);
                Button btnDefault = flLogin.findViewById(R.id.btn_login_default);
                Button btnConfirm = flLogin.findViewById(R.id.btn_login_confirm);
                Button btnCancel = flLogin.findViewById(R.id.btn_login_cancel);
                rbHttp = flLogin.findViewById(R.id.rb_login_http);
                rbHttps = flLogin.findViewById(R.id.rb_login_https);
                String ip = "";
                if (Config.BASE_URL.startsWith("http://")) {
                    rbHttp.setChecked(true);
                    ip = Config.BASE_URL.replace("http://", "");
                }
                if (Config.BASE_URL.startsWith("https://")) {
                    rbHttps.setChecked(true);
                    ip = Config.BASE_URL.replace("https://", "");
                }
                etIp.setText(ip);
                //其他点击
                btnDefault.setOnClickListener(this);
                btnConfirm.setOnClickListener(this);
                btnCancel.setOnClickListener(this);
                break;
        }
    }

    /**
     * The checkbox text has 20 characters: indices 7 to 12 hold the bracketed privacy policy title
     * and 14 to 19 the bracketed user agreement title, matching the spans set below.
     */
    private String content = "我已阅读并同意《隐私政策》与《用户协议》";

    public void setSpannableText() {

        SpannableString spannableString = new SpannableString(content);
        // The span runs from 7 to 13 with an exclusive end, so it covers the privacy policy title
        // with its brackets and opens that page.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                toReadRule(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the linked titles in the accent colour with no underline.
                ds.setColor(getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span starts 6 characters before the end: 20 minus 6 gives 14, so it covers the last
        // six characters, the user agreement title with its brackets.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                toReadRule(false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, content.length() - 6, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the spans receive taps inside the checkbox text. A highlight
        // colour of 0 is fully transparent, so a tapped link is not tinted.
        cbRule.setMovementMethod(LinkMovementMethod.getInstance());
        cbRule.setHighlightColor(0);
        cbRule.setText(spannableString);
        cbRule.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ticking the box asks for confirmation first, and the dialog cannot be cancelled without
        // choosing. Confirming saves readrule as true. Cancelling unchecks the box, which calls
        // this method again with false and so saves readrule as false.
        if (isChecked) {
            DialogFixUtil.fixDialog(this, new AlertDialog.Builder(this)
                    .setTitle(R.string.tip)
                    .setMessage(R.string.tip_agree)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        SPUtils.saveBoolean(LoginActivity.this, "readrule", true);
                    })
                    .setCancelable(false)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        cbRule.setChecked(false);
                    })
                    .show());
        } else {
            SPUtils.saveBoolean(LoginActivity.this, "readrule", false);
        }
    }
}
