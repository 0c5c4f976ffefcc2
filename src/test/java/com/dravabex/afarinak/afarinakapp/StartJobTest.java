package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.activity.SplashActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher opens the splash, which fetches the remote configuration and moves on. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Test
    public void launcherShowsSplashThenMovesOnWithFetchedConfiguration() {
        AppDriver driver = new AppDriver();
        Activity splash = driver.start(driver.launcherIntent());

        assertTrue(splash instanceof SplashActivity);
        TextView version = splash.findViewById(R.id.app_splash_version);
        assertEquals("Version ۳.۶.۰.۲", version.getText().toString());

        // The stand-in's settings make the first login optional: a new user goes to the intro.
        driver.runUntil(IntroActivity.class, 10000);
    }
}
