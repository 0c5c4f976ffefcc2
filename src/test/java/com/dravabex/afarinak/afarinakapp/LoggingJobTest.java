package com.dravabex.afarinak.afarinakapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dravabex.afarinak.afarinakapp.activity.ContentViewActivity;
import com.dravabex.afarinak.afarinakapp.activity.VideoExo2Activity;
import com.dravabex.afarinak.afarinakapp.log.MyExceptionHandler;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Usage logging: events go through the Room event log and LoggerWorker under WorkManager to the
 * server's track_log; the start reports the connection to last; an uncaught exception is logged
 * before the previous handler gets it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggingJobTest {

    /** The first event of a track_log line. */
    private static JsonObject event(JsonObject line) {
        return line.getAsJsonArray("body").get(0).getAsJsonObject();
    }

    @Test
    public void screenViewReachesTrackLogThroughTheWorker() throws IOException {
        AppDriver driver = new AppDriver();
        driver.start(driver.launcherIntent());

        List<JsonObject> views = JobFixtures.telemetry(driver, "track_log.jsonl", line -> "page_view".equals(event(line).get("action").getAsString()));
        assertEquals("Splash", event(views.get(0)).get("value").getAsString());
        List<JsonObject> connects = JobFixtures.telemetry(driver, "last.jsonl", line -> true);
        assertEquals("last_connect", connects.get(0).getAsJsonObject("body").get("data").getAsString());
    }

    @Test
    public void playerControlEventReachesTrackLogThroughTheWorker() throws Exception {
        AppDriver driver = new AppDriver();
        ContentViewActivity page = driver.openContent(1, false);
        page.findViewById(R.id.detailed_play_button).performClick();
        VideoExo2Activity player = driver.runUntil(VideoExo2Activity.class, 5000);

        // The mute button reports to AppMetrica first, then to the app's own log.
        player.findViewById(R.id.imageViewVolumeOnPlayer).performClick();
        assertEquals(1, JobFixtures.telemetry(driver, "track_log.jsonl", line -> "player_mute_click".equals(event(line).get("action").getAsString())).size());
    }

    @Test
    public void uncaughtExceptionIsLoggedThenHandedOn() throws Exception {
        AppDriver driver = new AppDriver();
        List<Throwable> handedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        try {
            MyExceptionHandler.init();
            MyExceptionHandler.init();
            IllegalStateException crash = new IllegalStateException("player lost");
            Thread thread = new Thread(() -> {
                throw crash;
            });
            thread.start();
            thread.join();

            List<JsonObject> logged = JobFixtures.telemetry(driver, "track_log.jsonl", line -> "exception".equals(event(line).get("action").getAsString()));
            assertEquals("IllegalStateException", event(logged.get(0)).get("value").getAsString());
            assertEquals(1, logged.size());
            assertSame(crash, handedOn.get(0));
            assertEquals(1, handedOn.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
