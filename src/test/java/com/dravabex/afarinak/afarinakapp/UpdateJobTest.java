package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import callbacks.UpdateCheckTask;

import com.dravabex.afarinak.afarinakapp.activity.MainActivity;
import com.dravabex.afarinak.afarinakapp.activity.UpdateActivity;
import com.dravabex.afarinak.afarinakapp.activity.authentication.IntroActivity;
import com.dravabex.afarinak.afarinakapp.controller.MainController;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app update: the controller's check on the first screen finds a newer release on the server,
 * opens the update screen, which downloads the APK through DownloadManager and hands it to the
 * installer; an optional update can be put off, a forced one only exits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FinishedDownloads.class)
public class UpdateJobTest {

    /** Publishes the stand-in's latest release (this build is 3602). */
    private static void publish(int versionCode, int minVersionCode) throws IOException {
        String body = "{\"version_code\":" + versionCode + ",\"min_version_code\":" + minVersionCode + "}";
        Request request = new Request.Builder().url("https://" + System.getProperty("afarinak.server") + "/admin/versions/latest")
                .put(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }

    @After
    public void withdrawRelease() throws IOException {
        publish(3602, 3000);
    }

    /** Runs the app from the launcher until the update screen has handed the APK to the installer. */
    private static UpdateActivity updateFromLauncher(AppDriver driver) {
        driver.start(driver.launcherIntent());
        UpdateActivity update = driver.runUntil(UpdateActivity.class, 10000);
        driver.runUntil(() -> !driver.sentOut.isEmpty(), 10000);
        Intent install = driver.sentOut.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.dravabex.afarinak.afarinakapp.provider/downloads/afarinak-3700.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", RuntimeEnvironment.getApplication().getContentResolver().getType(install.getData()));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(100, update.progressBar2.getProgress());
        return update;
    }

    @Test
    public void optionalUpdateIsInstalledOrPutOff() throws IOException {
        publish(3700, 3000);
        AppDriver driver = new AppDriver();
        UpdateActivity update = updateFromLauncher(driver);

        assertEquals(RemoteConfig.getRemoteString(R.string.update_later), update.dismissButton.getText().toString());
        update.dismissButton.performClick();
        driver.run(200);
        assertTrue(update.isFinishing());
        assertTrue(driver.current() instanceof IntroActivity);
        assertEquals(0, PrefManager.get().getUpdateVersionCode());
    }

    @Test
    public void forcedUpdateOnlyExits() throws IOException {
        publish(3700, 3602);
        AppDriver driver = new AppDriver();
        UpdateActivity update = updateFromLauncher(driver);

        assertEquals(RemoteConfig.getRemoteString(R.string.exit), update.dismissButton.getText().toString());
        assertEquals(3700, PrefManager.get().getUpdateVersionCode());
        update.dismissButton.performClick();
        Intent exit = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("EXIT", false));
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        driver.run(200);
        assertTrue(update.isFinishing());
    }

    /** A stored forced update asked for by a resumed screen and again by the next tick opens one update screen. */
    @Test
    public void storedForcedUpdateOpensOneUpdateScreen() throws IOException {
        publish(3700, 3602);
        AppDriver driver = new AppDriver();
        PrefManager.get().setUpdateVersionCode(3700);
        driver.start(IntroActivity.class);
        new UpdateCheckTask(MainController.get()).run();
        driver.runUntil(() -> !driver.sentOut.isEmpty(), 10000);
        driver.run(2000);
        assertEquals(1, driver.sentOut.size());
    }

    /** A stored forced update reopens the update screen on each screen, until the server withdraws it. */
    @Test
    public void storedForcedUpdateReturnsUntilWithdrawn() {
        AppDriver driver = new AppDriver();
        PrefManager.get().setUpdateVersionCode(3700);
        driver.start(driver.launcherIntent());
        driver.runUntil(IntroActivity.class, 10000);
        driver.runUntil(() -> PrefManager.get().getUpdateVersionCode() == 0, 10000);

        // The update screen asked the server, which offers nothing newer: it cleared the code and closed.
        assertEquals(0, PrefManager.get().getUpdateVersionCode());
        assertTrue(driver.current() instanceof IntroActivity);
        assertTrue(driver.sentOut.isEmpty());
    }
}
