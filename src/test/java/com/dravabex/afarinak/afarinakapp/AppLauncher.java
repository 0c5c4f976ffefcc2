package com.dravabex.afarinak.afarinakapp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command (mvn -B test -Dtest=AppLauncher): launches the app from its launcher
 * activity under Robolectric, against the backend stand-in, lets it run to the screen that it lands
 * on, prints that screen (activity and visible texts) and writes a PNG of it to
 * target/app-screen.png. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppDriver driver = new AppDriver();
        driver.start(driver.launcherIntent());
        driver.run(Long.getLong("run.millis", 8000));
        Activity screen = driver.current();
        File png = new File("target/app-screen.png");
        AppDriver.screenshot(screen, png);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppDriver.visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
