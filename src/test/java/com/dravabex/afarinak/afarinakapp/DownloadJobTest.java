package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.DownloadActivity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExo2Activity;
import com.dravabex.afarinak.afarinakapp.controller.DownloadController;
import com.dravabex.afarinak.afarinakapp.model.Content;
import com.dravabex.afarinak.afarinakapp.model.Play;
import com.dravabex.afarinak.afarinakapp.ui.DownloadItemFragment;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;

/**
 * Downloading a content from its page (the gates, the quality dialog, Fetch), the downloads screen
 * (progress, delete, a failed download) and offline play of the finished file.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {

    private final AppDriver driver = new AppDriver();

    /** The view of the tree that shows the given text, or null. */
    private static View find(View view, String text) {
        return AppDriver.find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private DownloadItemFragment onlyRow(DownloadActivity downloads) {
        assertEquals(1, downloads.getSupportFragmentManager().getFragments().size());
        return (DownloadItemFragment) downloads.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void videoDownloadCompletesAndPlaysOffline() throws Exception {
        ContentViewActivity page = driver.openContent(1, true);
        shadowOf(page).clickMenuItem(R.id.download);
        driver.run(500);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "360p (64 KB)").performClick();
        DownloadActivity downloads = driver.runUntil(DownloadActivity.class, 5000);
        DownloadItemFragment row = onlyRow(downloads);
        File subtitle = new File(page.getDir("dl", 0), "1_sub_fa");
        driver.runUntil(() -> row.playButton.getVisibility() == View.VISIBLE && subtitle.length() > 0, 5000);

        File file = new File(page.getDir("dl", 0), "1.mp4");
        String link = Api.get().getVideoQualities(1001).execute().body().getQualities().get(0).getDownloadLink();
        byte[] served = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(link).build()).execute().body().bytes();
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
        // The subtitles of the Play reply, through DownloadService.
        assertTrue(subtitle.length() > 0);

        assertNotNull(find(row.getView(), "The Little Fox"));
        // The progress notification's channel, made on the first progress.
        assertNotNull(NotificationManagerCompat.from(page).getNotificationChannel("download_" + row.downloadId));
        assertEquals(View.VISIBLE, row.playButton.getVisibility());
        row.playButton.performClick();
        VideoExo2Activity player = driver.runUntil(VideoExo2Activity.class, 3000);
        Play play = (Play) player.getIntent().getSerializableExtra("play");
        assertEquals("file://" + file.getAbsolutePath(), play.getLinkStream());
        assertEquals(2, play.getSubtitles().size());
    }

    @Test
    public void downloadGatesFollowDayLimitTotalLimitRepeatAndLogin() throws Exception {
        ContentViewActivity page = driver.openContent(4, true);
        Content other = Api.get().getContent(1).execute().body();
        PrefManager prefs = PrefManager.get();

        // Five downloads today, the stand-in's daily limit: the day is full.
        for (int id = 1; id <= 5; id++) {
            prefs.addOrRemoveDownload(id, other);
        }
        shadowOf(page).clickMenuItem(R.id.download);
        driver.run(300);
        assertTrue(AppDriver.visibleTexts(page).contains("You can download ۵ items a day."));
        assertNull(ShadowDialog.getLatestDialog());

        // Ten in all: the total limit's dialog (unpaid: with the subscription button).
        for (int id = 6; id <= 10; id++) {
            prefs.addOrRemoveDownload(id, other);
        }
        shadowOf(page).clickMenuItem(R.id.download);
        driver.run(300);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        // This content already downloaded: the downloads screen opens once, with its notice.
        prefs.addOrRemoveDownload(11, page.content);
        shadowOf(page).clickMenuItem(R.id.download);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("SHOW_REPEAT_TOAST", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Signed out: a prompt to log in.
        prefs.setToken(null);
        shadowOf(page).clickMenuItem(R.id.download);
        driver.run(300);
        assertTrue(AppDriver.visibleTexts(page).toString(), AppDriver.visibleTexts(page).contains(page.getString(R.string.force_login_dialog_message)));
    }

    @Test
    public void deletingAFinishedAudioDownloadRemovesFileAndRecord() throws Exception {
        ContentViewActivity page = driver.openContent(22, true);
        shadowOf(page).clickMenuItem(R.id.download);
        DownloadActivity downloads = driver.runUntil(DownloadActivity.class, 5000);
        DownloadItemFragment row = onlyRow(downloads);
        driver.runUntil(() -> row.playButton.getVisibility() == View.VISIBLE, 5000);
        File file = new File(page.getDir("dl", 0), "22.mp3");
        assertTrue(file.length() > 0);

        row.cancelButton.performClick();
        driver.run(300);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.yest)).performClick();
        driver.run(500);

        assertFalse(file.exists());
        assertTrue(PrefManager.get().getDownloadList().isEmpty());
        assertTrue(downloads.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.downloads_no_item).getVisibility());
    }

    @Test
    public void aFailedDownloadShowsItsErrorAndOffersResume() throws Exception {
        ContentViewActivity page = driver.openContent(4, true);
        // A link that the server refuses (its signature altered).
        String link = Api.get().getVideoQualities(1004).execute().body().getQualities().get(0).getDownloadLink();
        DownloadController.get().enqueue(page, page.content, link.replace("sig=", "sig=0"), null);
        DownloadActivity downloads = driver.runUntil(DownloadActivity.class, 5000);
        DownloadItemFragment row = onlyRow(downloads);
        driver.runUntil(() -> row.resumeButton.getVisibility() == View.VISIBLE, 5000);

        assertEquals(page.getString(R.string.download_error), row.stateDetailText.getText().toString());
        assertEquals(View.VISIBLE, row.resumeButton.getVisibility());
        assertEquals(View.GONE, row.playButton.getVisibility());
        // The error's notice, on the screen that was on top when it came.
        String notice = "Download of Kite Day failed.";
        assertTrue(AppDriver.visibleTexts(downloads).contains(notice) || AppDriver.visibleTexts(page).contains(notice));
    }
}
