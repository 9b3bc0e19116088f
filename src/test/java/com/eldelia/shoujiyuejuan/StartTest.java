package com.eldelia.shoujiyuejuan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.eldelia.shoujiyuejuan.common.User;
import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
import com.eldelia.shoujiyuejuan.inspection.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.eldelia.shoujiyuejuan.inspection.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness {

    @Test
    public void splashWithoutSavedLoginGoesToLogin() {
        SplashActivity splash = open(SplashActivity.class, new Intent(app, SplashActivity.class));
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginOpensMainWithTabs() {
        MainActivity main = login("t001", "123456");
        TabLayout tabs = main.findViewById(R.id.tab_main_bottom);
        assertEquals(4, tabs.getTabCount());
        assertEquals("t001", User.getUserInfo().getUserCode());
    }
}
