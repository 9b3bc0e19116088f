package com.eldelia.shoujiyuejuan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.eldelia.shoujiyuejuan.inspection.login.LoginActivity;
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
}
